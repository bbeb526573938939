// Stands in for Firebase App Indexing's FirebaseAppIndex: keeps the Indexables of the last update
// in `lastUpdate`, where a caller can read them.
package com.google.firebase.appindexing

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAppIndex private constructor() {

    @Volatile
    var lastUpdate: List<Indexable> = listOf()

    fun update(vararg indexables: Indexable): Task<Void> {
        lastUpdate = indexables.toList()
        Log.i("FirebaseAppIndex", "updated ${indexables.size} indexables")
        // Completes at once here. Firebase's task completes later.
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseAppIndex()
        fun getInstance() = instance
    }
}

/** What a builder was given: its type ("Sticker", "StickerPack") and each property set on it. */
data class Indexable(val type: String, val properties: Map<String, Any>)
