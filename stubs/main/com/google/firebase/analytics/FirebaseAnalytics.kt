// Stands in for Firebase Analytics: logs the events it is given.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /**
     * Only writes the event to the log; Firebase Analytics would queue it for upload.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name ${params?.keySet()?.associateWith { params.get(it) }}")
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val CONTENT_TYPE = "content_type"
    }

    companion object {
        private val instance = FirebaseAnalytics()
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context) = instance
    }
}
