/*
 * Logs in from the level-up tab through the login form, against a stub server with one registered
 * account. The test checks the inline errors for the empty fields, the refusal dialog for a wrong
 * password, and then a successful login. After that login the dashboard header must show the user,
 * and the session and FirebaseAuth must carry the stub user's id.
 */
package com.zalrolor.yotricks

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zalrolor.yotricks.data.firebase.FirebaseAuth
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Test
    fun logInFromTheLevelUpTab() {
        val user = StubServer.shared.register("login9", "login9@example.com", "pass9word")
        val app = StartApp.launch().get()
        app.openLevelUpTab()
        app.waitText("Sign Up")
        // On the sign-up screen this button opens the login form, which is recognised by its
        // forgot-password link.
        app.tap(R.id.loginButton)
        app.waitView<TextView>(R.id.forgotPasswordText)

        // The first tap has both fields empty, but only the username error is checked here.
        app.tap(R.id.loginButton)
        assertEquals("Field can't be empty", app.view<TextInputLayout>(R.id.userNameLayout)!!.error)
        app.type(R.id.userNameEditText, "login9")
        app.tap(R.id.loginButton)
        // With a username entered, its error clears and the password field gets the empty-field
        // error.
        assertEquals(null, app.view<TextInputLayout>(R.id.userNameLayout)!!.error)
        assertEquals("Field can't be empty", app.view<TextInputLayout>(R.id.passwordLayout)!!.error)

        app.type(R.id.passwordEditText, "wrong")
        app.tap(R.id.loginButton)
        // A wrong password does reach the server, which refuses it with this dialog, and the
        // session stays logged out.
        val refused = dialog("Impossible to Login")
        assertEquals("There is no account matching these credentials. Did you forget your password?", refused.texts()[1])
        refused.dismiss()
        assertFalse(UserSession.isUserLoggedIn())

        app.type(R.id.passwordEditText, "pass9word")
        app.tap(R.id.loginButton)
        // Success is observed on screen: the dashboard header shows the typed username.
        StartApp.runLooper("the dashboard header") { app.view<TextView>(R.id.nickNameText)?.takeIf { it.text == "login9" } }
        assertEquals("LV 1", app.view<TextView>(R.id.currentLevelText)!!.text)
        assertTrue(UserSession.isUserLoggedIn())
        assertEquals(user.id, UserSession.userId())
        // FirebaseAuth reports the same stub user id, as a string.
        assertEquals("${user.id}", FirebaseAuth().uid())
        logOut()
    }
}
