/*
 * Wraps FirebaseRemoteConfig behind a lazily created singleton. Defaults load from an XML
 * resource, fetchAndActivate pulls and applies server values, and the real-time listener activates
 * each update before reporting the changed keys. The typed getters read whatever config is
 * currently active.
 */
package best.ldyt.apm_firebase

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** The app's one Remote Config wrapper: values are the active config, or the defaults set here before a fetch. */
class RemoteConfigManager private constructor() {

    /**
     * Looked up on each use rather than stored, so it always reaches the default app's instance.
     */
    private val remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

    fun localDefaultsAsync(xmlResId: Int) {
        remoteConfig.setDefaultsAsync(xmlResId)
    }

    /**
     * Exactly one callback runs per call, and onError may receive null when the failed task
     * carries no exception.
     */
    fun fetchAndActivate(onSuccess: () -> Unit, onError: (Exception?) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) onSuccess() else onError(task.exception)
        }
    }

    fun addOnConfigUpdateListener(onUpdate: (Set<String>) -> Unit, onError: (Exception?) -> Unit) {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Updated values take effect only once activated.
                remoteConfig.activate().addOnCompleteListener { onUpdate(configUpdate.updatedKeys) }
            }

            override fun onError(error: FirebaseRemoteConfigException) = onError(error)
        })
    }

    fun getString(key: String): String = remoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getDouble(key: String): Double = remoteConfig.getDouble(key)

    fun getLong(key: String): Long = remoteConfig.getLong(key)

    companion object {
        val instance: RemoteConfigManager by lazy { RemoteConfigManager() }
    }
}
