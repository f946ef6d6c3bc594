/*
 * Declares the mirror's Koin singletons: the two settings stores, the MJPEG module under a name,
 * and a manager that holds that module.
 */
package com.drarovex.mirror

import com.drarovex.mirror.common.model.StreamingModulesManager
import com.drarovex.mirror.common.settings.AppSettings
import com.drarovex.mirror.settings.MjpegSettings2
import com.drarovex.mirror.settings.SettingsDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/** Koin definitions of the mirror module. */
class MirrorModule {
    val module: Module = module {
        single { AppSettings() }
        // bind makes get() for MjpegSettings2 resolve to this same SettingsDataStore.
        single { SettingsDataStore() } bind MjpegSettings2::class
        // MirrorService fetches this by the same name string, so the two have to match.
        single(named("MjpegStreamingModule")) { MjpegStreamingModule(androidContext(), get()) }
        single { StreamingModulesManager(listOf(get(named("MjpegStreamingModule"))), get()) }
    }
}
