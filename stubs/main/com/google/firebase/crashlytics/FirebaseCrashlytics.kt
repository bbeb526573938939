// Stands in for Firebase Crashlytics: logs what it is given.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        Log.i(TAG, "collection enabled: $enabled")
    }

    fun setCustomKey(key: String, value: Any) {
        Log.i(TAG, "custom key $key = $value")
    }

    /**
     * Only logs it; Crashlytics would report it as a non-fatal.
     */
    fun recordException(throwable: Throwable) {
        Log.e(TAG, "recorded exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()
        fun getInstance() = instance
    }
}
