/*
 * Robolectric tests of keeping the session up to date at app start, and of token renewal against
 * the stub server. The first test logs in, changes the nickname on the server, and waits for a
 * launch to store the new profile and a new access token. It then wipes the Firebase Auth
 * preferences and starts SplashActivity again, expecting a log-in-again dialog, a full logout and
 * no next screen until the dialog's button is tapped. The second test checks that a rejected
 * renewal reports Unauthorized and leaves the stored token as it was.
 */
package com.zalrolor.yotricks

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.MainActivity
import com.zalrolor.yotricks.views.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionUpkeepJobTest {

    @Test
    fun everyStartRefreshesTheSessionOrAsksToLogInAgain() {
        val user = StubServer.shared.register("upkeep9", "upkeep9@example.com", "pass9word")
        logIn("upkeep9", "pass9word")
        // Kept so the wait below can tell that the launch replaced the token rather than keeping
        // it.
        val token = UserSession.accessToken()
        // Changed on the server-side user after log-in, so only a profile fetch on the next start
        // can bring this nickname into the local database.
        user.nickname = "Upkeep Nine"
        StartApp.launch()
        StartApp.runLooper("the profile and the token to be refreshed") {
            val stored = runBlocking { DatabaseManager.db.userDao().getUser() }
            // Yields Unit only when the new nickname is stored and the token differs, and null
            // otherwise, so the looper keeps running until both hold.
            if (stored?.nickname == "Upkeep Nine" && UserSession.accessToken() != token) Unit else null
        }

        // The Firebase Auth session is lost while the app's session still counts as logged in
        MainApplication.ctx!!.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE).edit().clear().commit()
        val starts = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the started-activity queue so that later reads see only what the second start
        // opens.
        while (starts.nextStartedActivity != null) Unit // what the first start opened
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val res = splash.get().resources
        val loginAgain = dialog(res.getString(R.string.login_again_required_title))
        assertEquals(res.getString(R.string.login_again_required_message), loginAgain.texts()[1])
        // The dialog is not enough on its own: the logged-in flag, the token and the stored user
        // must all be cleared first.
        StartApp.runLooper("the logout") {
            val stored = runBlocking { DatabaseManager.db.userDao().getUser() }
            if (!UserSession.isUserLoggedIn() && UserSession.accessToken() == "" && stored == null) Unit else null
        }
        assertEquals(null, starts.nextStartedActivity)
        // Back leaves the dialog up: only its button goes on
        loginAgain.onBackPressed()
        assertTrue(loginAgain.isShowing)
        loginAgain.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = StartApp.runLooper("the splash to go on") { starts.nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aRejectedTokenRenewalIsUnauthorized() {
        // Evaluated only for its first-access initialization, so that it happens before the
        // renewal call.
        StubServer.shared
        UserSession.setAccessToken("expired-token")
        val renewal = runBlocking { IdentityRepository.renewToken() }
        assertEquals(YTError.Unauthorized, (renewal as Err).error)
        // The token is kept as it was, and setting it alone never made the user count as logged
        // in.
        assertEquals("expired-token", UserSession.accessToken())
        assertFalse(UserSession.isUserLoggedIn())
    }
}
