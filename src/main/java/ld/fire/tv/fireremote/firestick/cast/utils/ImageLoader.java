/*
 * Static facade over the Glide image library in which each method forwards straight to the
 * matching Glide static call. The with overloads cast Glide's request manager to
 * ImageRequestManager so callers receive that type. Getting the singleton, cache folders and
 * request managers is for normal use, while init, tearDown, isInitialized and
 * enableHardwareBitmaps are marked for tests.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class ImageLoader {
    @NonNull
    public static com.bumptech.glide.Glide get(@NonNull Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(com.bumptech.glide.Glide glide) {
        com.bumptech.glide.Glide.init(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void isInitialized() {
        com.bumptech.glide.Glide.isInitialized();
    }

    @VisibleForTesting
    @SuppressLint({"VisibleForTests"})
    public static void tearDown() {
        com.bumptech.glide.Glide.tearDown();
    }

    private ImageLoader() {
    }

    @VisibleForTesting
    @SuppressLint({"VisibleForTests"})
    public static void enableHardwareBitmaps() {
        com.bumptech.glide.Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        return (ImageRequestManager) com.bumptech.glide.Glide.with(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }

    @VisibleForTesting
    @SuppressLint({"VisibleForTests"})
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        com.bumptech.glide.Glide.init(context, builder);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager with(@NonNull Activity activity) {
        return (ImageRequestManager) com.bumptech.glide.Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull FragmentActivity activity) {
        // Ties requests to the activity's lifecycle, so they pause when it stops and are cleared
        // when it is destroyed.
        return (ImageRequestManager) com.bumptech.glide.Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Fragment fragment) {
        // Scopes requests to the fragment's lifecycle, which can end before its activity's does.
        return (ImageRequestManager) com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull View view) {
        // Glide searches upward from the view for an owning fragment or activity and uses its
        // lifecycle.
        return (ImageRequestManager) com.bumptech.glide.Glide.with(view);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager with(@NonNull android.app.Fragment fragment) {
        return (ImageRequestManager) com.bumptech.glide.Glide.with(fragment);
    }
}
