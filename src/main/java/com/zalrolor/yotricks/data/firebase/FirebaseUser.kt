/*
 * Stores the signed-in user's id in a Firestore document, keyed by that id, in the users
 * collection.
 */
package com.zalrolor.yotricks.data.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class FirebaseUser {

    val db: FirebaseFirestore = Firebase.firestore

    suspend fun createUser() {
        val uid = FirebaseAuth().uid()
        // If no user is signed in, nothing is written.
        uid?.let { id ->
            val data = hashMapOf(
                "id" to id
            )
            // Merging keeps any other fields already stored on the document.
            db.collection("users")
                .document(id)
                .set(data, SetOptions.merge())
        }

    }

}
