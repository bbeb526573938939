// Stands in for Firebase Auth: signs in the user a custom token `uid:<uid>` names and keeps the
// session in the app's shared preferences, so that it outlives a restart as the real SDK's does.
package com.google.firebase.auth

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zalrolor.yotricks.MainApplication

class FirebaseAuth private constructor() {

    private val prefs get() = MainApplication.ctx!!.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE)

    val currentUser: FirebaseUser? get() = prefs.getString("uid", null)?.let { FirebaseUser(it) }

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        // Only "uid:" followed by digits passes. No server checks the token.
        val uid = Regex("uid:(\\d+)").matchEntire(token)?.groupValues?.get(1)
            ?: return Tasks.forException(FirebaseAuthException("Invalid custom token"))
        prefs.edit().putString("uid", uid).apply()
        return Tasks.forResult(AuthResult(FirebaseUser(uid)))
    }

    fun signOut() {
        prefs.edit().remove("uid").apply()
    }

    companion object {
        private val instance = FirebaseAuth()
        fun getInstance() = instance
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)

class FirebaseAuthException(message: String) : Exception(message)
