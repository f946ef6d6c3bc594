/*
 * Request-manager factory for Glide's RequestManagerRetriever. Each build call returns a new
 * ImageRequestManager constructed from the same Glide instance, lifecycle, tree node and context
 * it receives.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import ld.fire.tv.fireremote.firestick.cast.utils.ImageRequestManager;

public final class a_2 implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        return new ImageRequestManager(glide, lifecycle, requestManagerTreeNode, context);
    }
}
