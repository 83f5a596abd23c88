// Stand-in for the in-app feedback SDK's entry object, which no registry serves. It shows no
// intercept and sends nothing: properties are kept in memory, evaluations and displays are dropped,
// and a project's initialisation reports at once, with no results.
// Only the members the app calls are here.
package com.pririmex.digital

import android.app.Activity
import android.app.Application

class Pririmex {
    val properties = Properties()

    fun initializeProject(brandId: String?, projectId: String?, application: Application, callback: IPririmexProjectInitializationCallback) {
        callback.run(emptyMap())
    }

    fun evaluateIntercept(interceptId: String, callback: Any?) {}

    fun displayIntercept(activity: Activity, interceptId: String) {}

    /** The custom properties that intercepts are targeted against. */
    class Properties {
        val values = mutableMapOf<String, String?>()

        fun setString(key: String, value: String?) {
            values[key] = value
        }
    }
}
