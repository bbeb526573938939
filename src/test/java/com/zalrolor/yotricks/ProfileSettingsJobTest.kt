/*
 * Tests the profile settings screen reached from the dashboard, and the server refusals behind its
 * save. The UI test covers four cases: a blank nickname saves nothing, malformed and taken e-mails
 * are refused with a dialog, and a valid edit updates both the stub server and Room. A second test
 * calls UserRepository.updateSelfUserInfo directly and checks how each refusal maps to a YTError,
 * including the logout on a lost session. The companion helpers, also used by LogoutJobTest, log
 * in, open the screen and look up shown views, dialog texts and the progress dialog.
 */
package com.zalrolor.yotricks

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsJobTest {

    @Test
    fun editAndSaveProfile() {
        val server = StubServer.shared
        val main = openProfileSettings("job10profile")
        val nick = shown<EditText>(main, R.id.usernameEditText)
        val email = shown<EditText>(main, R.id.emailEditText)
        // The save button is taken with findViewById because it is hidden until something is
        // edited.
        val save = main.get().findViewById<View>(R.id.saveButton)!!
        assertEquals("job10profile", nick.text.toString())
        assertEquals("job10profile@example.com", email.text.toString())
        assertFalse(save.isShown)
        // This is the stub server's record of the account, checked after each save attempt.
        val user = server.users.first { it.username == "job10profile" }

        // a blank field saves nothing
        nick.setText(" ")
        // Editing a field is enough to make the save button appear.
        assertTrue(save.isShown)
        save.performClick()
        // A single looper pass gives a possible save time to begin before the checks run.
        StartApp.runLooper("a moment") { Unit }
        // No progress dialog and an unchanged nickname on the server show that the blank entry was
        // not sent.
        assertNull(progress(main, "Update profile"))
        assertEquals("job10profile", user.nickname)

        // a malformed and a taken e-mail are refused with the error dialog
        nick.setText("Spinner")
        // Each bad address must bring up the error dialog and leave the server's e-mail unchanged.
        for (bad in listOf("spinner-at-example.com", "tester@example.com")) {
            email.setText(bad)
            save.performClick()
            // The dialog is recognised by its "Got it" text, since the latest dialog may be an
            // unrelated one.
            val dialog = StartApp.runLooper("the error dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it).contains("Got it") } }
            assertTrue(texts(dialog).contains("Something Went Wrong"))
            dialog.dismiss()
            assertEquals("job10profile@example.com", user.email)
        }

        email.setText("spinner@example.com")
        save.performClick()
        StartApp.runLooper("the saved toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Profile updated" } }
        // The toast can appear before the progress dialog closes, so the test also waits for the
        // close.
        StartApp.runLooper("the progress dialog to close") { if (progress(main, "Update profile") == null) Unit else null }
        assertEquals("Spinner" to "spinner@example.com", user.nickname to user.email)
        // The user row in Room gets the same new values as the server.
        val stored = runBlocking { DatabaseManager.db.userDao().getUser()!! }
        assertEquals("Spinner" to "spinner@example.com", stored.nickname to stored.email)
        // After a successful save the button hides again.
        StartApp.runLooper("the save button to hide") { if (save.isShown) null else Unit }
        logOut()
    }

    /** updateSelfUserInfo tells the server's two e-mail refusals apart and turns a lost session into a logout. */
    @Test
    fun updateSelfUserInfoMapsServerRefusals() = runBlocking {
        StubServer.shared.register("job10errors", "job10errors@example.com", "secret1")
        // A real login through the repository gives the session a token for the calls below.
        assertTrue(IdentityRepository.login("job10errors", "secret1") is Ok)
        assertEquals(YTError.InvalidEmail, (UserRepository.updateSelfUserInfo("x", "no-at-sign") as Err).error)
        // An upper-case variant of the address is still refused as taken, so the check on e-mails
        // already in use ignores case.
        assertEquals(YTError.EmailAlreadyInUse, (UserRepository.updateSelfUserInfo("x", "TESTER@example.com") as Err).error)
        // Replacing the token makes the next call unauthorised.
        UserSession.setAccessToken("expired")
        assertEquals(YTError.Unauthorized, (UserRepository.updateSelfUserInfo("x", "x@example.com") as Err).error)
        // The forced logout is asynchronous, so the token is awaited until it becomes empty.
        StartApp.runLooper("the forced logout") { if (UserSession.accessToken() == "") Unit else null }
        assertFalse(UserSession.isUserLoggedIn())
    }

    /**
     * Shared with LogoutJobTest through imports of the companion members.
     */
    companion object {
        /** Registers [name] on the stub, logs in as the app does, starts the app and opens profile settings from the dashboard. */
        fun openProfileSettings(name: String): ActivityController<MainActivity> {
            StubServer.shared.register(name, "$name@example.com", "secret1")
            // The login happens before launch, so the app starts already logged in.
            assertTrue(runBlocking { IdentityRepository.login(name, "secret1") } is Ok)
            val main = StartApp.launch()
            main.get().findViewById<View>(R.id.nav_graph_section_level_up)!!.performClick()
            // profileButton appears only once the dashboard has loaded for the logged-in user.
            StartApp.runLooper("the dashboard") { shownOrNull<View>(main, R.id.profileButton) }.performClick()
            StartApp.runLooper("profile settings to show the user") {
                // The username field is waited on until it is filled, so the user's info has
                // reached the form.
                shownOrNull<EditText>(main, R.id.usernameEditText)?.takeIf { it.text.isNotEmpty() }
            }
            return main
        }

        /** Logs out through the session and waits until the stored user is gone. */
        fun logOut() {
            UserSession.logout()
            // Waits for both the stored user row to be gone and the session to report logged out.
            StartApp.runLooper("the logout") { if (runBlocking { DatabaseManager.db.userDao().getUser() } == null && !UserSession.isUserLoggedIn()) Unit else null }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> shownOrNull(main: ActivityController<MainActivity>, id: Int): T? =
            StartApp.views(main.get().window.decorView).firstOrNull { it.id == id && it.isShown } as T?

        fun <T : View> shown(main: ActivityController<MainActivity>, id: Int): T = shownOrNull(main, id)!!

        /** The progress dialog [tag] shown over the screens of the bottom tabs, if any. */
        fun progress(main: ActivityController<MainActivity>, tag: String) =
            main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it.tag == tag }

        /**
         * Buttons are TextViews too, so their labels, such as "Got it", are included. Views are
         * included whether shown or not.
         */
        fun texts(dialog: Dialog) = StartApp.views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }
}
