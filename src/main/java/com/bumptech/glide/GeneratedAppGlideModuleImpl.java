/*
 * Bridges Glide to the app's module. Each configuration hook is forwarded to one MyAppGlideModule
 * instance, no modules are excluded, and the request manager factory is a new a_2 on each call.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.manager.RequestManagerRetriever;
import java.util.Collections;
import java.util.Set;
import ld.fire.tv.fireremote.firestick.cast.utils.MyAppGlideModule;

/**
 * What Glide's annotation processor writes for the app's @GlideModule (no annotation processing runs here): Glide
 * finds this class by name and gets MyAppGlideModule and the app's request manager factory (a_2) from it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * Glide builds this class reflectively through a constructor that takes a Context, so that
     * signature has to stay.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules from the manifest is left to the app module.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new a_2();
    }
}
