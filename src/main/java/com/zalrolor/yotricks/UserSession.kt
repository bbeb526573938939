/*
 * Keeps the login flag, access token and user id in the private "global" shared preferences,
 * reached through MainApplication.ctx. That context must be non-null before any call, or the !!
 * throws. Setters write with apply(), so later reads in the same process see the change at once
 * while the disk write finishes in the background. logout clears all three entries, signs out of
 * Firebase and calls UserRepository.removeUserInfo, all on an IO coroutine.
 */
package com.zalrolor.yotricks

import android.content.Context
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.data.firebase.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UserSession {

    fun setUserLoggedIn() {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        // with() on a nullable editor: the safe calls inside turn the block into a no-op when no
        // editor is returned.
        with(sharedPreferences?.edit()) {
            this?.putBoolean(SharedPreferencesKey.IsUserLoggedIn.key, true)
            this?.apply()
        }
    }
    fun setUserLoggedOut() {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        with(sharedPreferences?.edit()) {
            this?.putBoolean(SharedPreferencesKey.IsUserLoggedIn.key, false)
            this?.apply()
        }
    }
    fun isUserLoggedIn(): Boolean {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        // Defaults to false when the key was never written, so a fresh install reads as logged
        // out.
        return sharedPreferences?.getBoolean(SharedPreferencesKey.IsUserLoggedIn.key, false) ?: false
    }

    fun setAccessToken(token: String) {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        with(sharedPreferences?.edit()) {
            this?.putString(SharedPreferencesKey.AccessToken.key, token)
            this?.apply()
        }
    }

    fun removeAccessToken() {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        with(sharedPreferences?.edit()) {
            this?.remove(SharedPreferencesKey.AccessToken.key)
            this?.apply()
        }
    }

    /**
     * Returns the stored token, or an empty string when none has been set or it was removed.
     */
    fun accessToken(): String =
        MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
            ?.getString(SharedPreferencesKey.AccessToken.key, "")
            ?: ""

    fun setUserId(id: Int) {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        with(sharedPreferences?.edit()) {
            this?.putInt(SharedPreferencesKey.UserId.key, id)
            this?.apply()
        }
    }

    fun removeUserId() {
        val sharedPreferences = MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
        with(sharedPreferences?.edit()) {
            this?.remove(SharedPreferencesKey.UserId.key)
            this?.apply()
        }
    }

    /**
     * Returns -1 when no id is stored, for example after removeUserId.
     */
    fun userId(): Int =
        MainApplication
            .ctx!!
            .getSharedPreferences("global", Context.MODE_PRIVATE)
            ?.getInt(SharedPreferencesKey.UserId.key, -1)
            ?: -1

    fun logout() {
        // Runs on GlobalScope, so logout returns before the entries are cleared. An
        // isUserLoggedIn() read made straight afterwards may still see true.
        GlobalScope.launch(Dispatchers.IO) {
            setUserLoggedOut()
            removeAccessToken()
            removeUserId()
            FirebaseAuth().logout()
            UserRepository.removeUserInfo()
        }
    }

    /**
     * Delegates straight to logout, so it is just as asynchronous.
     */
    fun forceLogout() {
        logout()
    }
}
