/*
 * Robolectric test of the change password screen reached from profile settings. Each invalid input
 * must show its message on the matching TextInputLayout and leave the stub server's password
 * unchanged. A valid pair must be saved and must return to profile settings.
 */
package com.zalrolor.yotricks

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.logOut
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.openProfileSettings
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shown
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shownOrNull
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    @Test
    fun changePassword() {
        val main = openProfileSettings("job10password")
        val user = StubServer.shared.users.first { it.username == "job10password" }
        shadowOf(main.get()).clickMenuItem(R.id.action_change_password)
        // Waits for the password field, since the screen opens only after the menu click is
        // processed.
        val password = StartApp.runLooper("the change password screen") { shownOrNull<EditText>(main, R.id.passwordEditText) }
        val repeat = shown<EditText>(main, R.id.repeatPasswordEditText)

        // each rule refuses with its message and sends nothing
        for ((typed, error) in listOf(
            ("" to "x") to (R.id.passwordLayout to "Field can't be empty"),
            ("a\\b" to "a\\b") to (R.id.passwordLayout to "Password cannot contain backslashes"),
            ("newsecret" to " ") to (R.id.repeatPasswordLayout to "Field can't be empty"),
            ("newsecret" to "newsecrets") to (R.id.repeatPasswordLayout to "Passwords don't match"),
        )) {
            password.setText(typed.first)
            repeat.setText(typed.second)
            shown<android.view.View>(main, R.id.resetButton).performClick()
            // Each case names the layout that must carry the message: a repeat made of only a
            // space still counts as empty, and a one-letter difference is a mismatch.
            assertEquals(error.second, shown<TextInputLayout>(main, error.first).error)
            assertEquals("secret1", user.password)
        }

        // a good one is sent trimmed and the screen goes back to profile settings
        password.setText("newsecret ")
        // This differs from the first field only by its trailing space, so the two must match
        // after trimming.
        repeat.setText("newsecret")
        shown<android.view.View>(main, R.id.resetButton).performClick()
        // Waits until the username field of profile settings is shown again.
        StartApp.runLooper("back to profile settings") { shownOrNull<EditText>(main, R.id.usernameEditText) }
        assertEquals("newsecret", user.password)
        logOut()
    }
}
