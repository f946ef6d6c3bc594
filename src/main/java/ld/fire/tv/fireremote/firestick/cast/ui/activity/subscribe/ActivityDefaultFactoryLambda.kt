/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for places that expect a
 * zero-argument factory producer.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 自定义一个函数来创建 ViewModelFactory
class ActivityDefaultFactoryLambda(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
