package ld.fire.tv.fireremote.firestick.cast.utils;

import com.bumptech.glide.request.RequestOptions;

/** The options type of the app's Glide API (what Glide's annotation processor would generate). */
public final class GlideOptions extends RequestOptions {
}
