/*
 * Signs in to Firebase Authentication with a custom token and then makes sure a Firestore user
 * document exists through FirebaseUser; uid and logout act on the same default auth instance.
 */
package com.zalrolor.yotricks.data.firebase

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.YTError
import com.zalrolor.yotricks.YTResult
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

class FirebaseAuth {

    private var auth: com.google.firebase.auth.FirebaseAuth = Firebase.auth

    fun uid(): String? {
        return auth.currentUser?.uid
    }

    suspend fun authenticate(token: String): YTResult<Boolean> {
        val authResult = auth.signInWithCustomToken(token).await()
        return if (authResult.user == null) {
            Err(YTError.Unknown)
        } else {
            val user = FirebaseUser()
            // FirebaseUser reads the uid again from the shared default auth, so this only works
            // after sign-in has set a current user.
            user.createUser()
            Ok(true)
        }
    }

    fun logout() {
        auth.signOut()
    }

}
