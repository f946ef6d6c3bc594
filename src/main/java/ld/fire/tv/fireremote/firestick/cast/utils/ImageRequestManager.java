/*
 * Narrows the return types of Glide's request manager, so fluent calls yield this subclass and
 * GlideRequest instead of the base types. Each override delegates to the superclass and casts its
 * result. The request casts hold because the superclass builds every typed request through as(),
 * which here creates a GlideRequest. The manager casts hold because the default-option setters
 * return this. setRequestOptions wraps plain RequestOptions in GlideOptions, so the stored
 * defaults always have the generated options type.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.Lifecycle;

import java.io.File;
import java.net.URL;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Merges the given options into the existing defaults; the cast works because the
        // superclass returns this same manager.
        return (ImageRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Replaces the existing defaults instead of merging them; the cast again relies on the
        // superclass returning this.
        return (ImageRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options that are already GlideOptions are stored directly; any other RequestOptions are
        // copied into a fresh GlideOptions through apply, so later requests see the generated
        // type.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (ImageRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request (asBitmap, asDrawable, asFile, asGif and each load overload) is
        // created here, so building a GlideRequest is what makes their casts valid.
        return new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest asFile() {
        return (GlideRequest) super.asFile();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager clearOnStop() {
        return (ImageRequestManager) super.clearOnStop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest download(@Nullable Object model) {
        return (GlideRequest) super.download(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest downloadOnly() {
        // Goes through as(File.class) with download-only options, so the result is a GlideRequest
        // over File rather than a decoded image.
        return (GlideRequest) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest load(@Nullable URL url) {
        // Kept to narrow the return type of the deprecated base overload that takes a URL.
        return (GlideRequest) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable Object model) {
        // Fallback for model types without a dedicated overload; Glide picks the loader from the
        // model's runtime class.
        return (GlideRequest) super.load(model);
    }
}
