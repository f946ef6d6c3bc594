/*
 * Wraps Glide's RequestBuilder without changing it, so the app's Glide API can return its own
 * request type.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request type of the app's Glide API (what Glide's annotation processor would generate): a RequestBuilder
 * made by ImageRequestManager.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so only code in this package creates requests; all four arguments pass
     * unchanged to RequestBuilder.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
