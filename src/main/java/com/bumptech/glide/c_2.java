package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * A single-method factory. Each call to build supplies a RequestOptions.
 */
public interface c_2 {
    @NonNull
    RequestOptions build();
}
