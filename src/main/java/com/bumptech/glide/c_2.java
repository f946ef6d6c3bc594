package com.bumptech.glide;

import androidx.annotation.NonNull;

/**
 * A single-method factory. Each call to build supplies a g0.k.
 */
public interface c_2 {
    @NonNull
    g0.k build();
}
