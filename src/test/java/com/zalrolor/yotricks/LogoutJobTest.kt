/*
 * Logs out through the profile settings menu and checks that the app returns to the onboarding
 * screen. It then checks that the stored user is removed from Room, that the session reads as
 * logged out, and that FirebaseAuth has no uid. A second launch must again show the login button
 * on the level-up tab, so the logout outlasts a restart.
 */
package com.zalrolor.yotricks

import android.view.View
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.openProfileSettings
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shownOrNull
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.firebase.FirebaseAuth
import com.zalrolor.yotricks.stubserver.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    @Test
    fun logOutFromProfileSettings() {
        val main = openProfileSettings("job10logout")
        // clickMenuItem fires the options item on the activity as if the user had chosen it.
        shadowOf(main.get()).clickMenuItem(R.id.action_logout)
        StartApp.runLooper("the onboarding") { shownOrNull<View>(main, R.id.loginButton) }
        StartApp.runLooper("the stored user to go") { if (runBlocking { DatabaseManager.db.userDao().getUser() } == null) Unit else null }
        assertFalse(UserSession.isUserLoggedIn())
        // After logout the session holds an empty access token and user id -1.
        assertEquals("" to -1, UserSession.accessToken() to UserSession.userId())
        assertNull(FirebaseAuth().uid())

        // the next start asks for login again on the level-up tab
        val next = StartApp.launch()
        // Clicks the level-up item of the bottom navigation in the newly launched activity.
        next.get().findViewById<View>(R.id.nav_graph_section_level_up)!!.performClick()
        StartApp.runLooper("the onboarding on the next start") { shownOrNull<View>(next, R.id.loginButton) }
    }
}
