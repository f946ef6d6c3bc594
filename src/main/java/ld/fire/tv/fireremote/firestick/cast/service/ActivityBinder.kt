/*
 * Binder that carries an Activity reference, set through setContext.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.app.Activity
import android.os.Binder

class ActivityBinder : Binder() {

    internal var activity: Activity? = null


    fun setContext(activity: Activity){
        this.activity = activity

    }
}
