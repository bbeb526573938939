/*
 * Walks the forgot-password form, reached from the login form, against a stub server that has one
 * registered account. The test checks three cases in order: an empty field gives an inline error,
 * an unknown address is refused with an error dialog, and a known address brings up the "Email
 * Sent" dialog. Confirming that dialog returns to the login form.
 */
package com.zalrolor.yotricks

import android.content.DialogInterface
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    @Test
    fun askForAPasswordResetFromTheLogin() {
        StubServer.shared.register("forgot9", "forgot9@example.com", "pass9word")
        val app = StartApp.launch().get()
        app.openLevelUpTab()
        app.waitText("Sign Up")
        app.tap(R.id.loginButton)
        app.tap(R.id.forgotPasswordText)
        app.waitView<TextView>(R.id.forgotButton)

        // With an empty field, the tap only sets the inline error on the field layout. No dialog
        // is awaited.
        app.tap(R.id.forgotButton)
        assertEquals("Field can't be empty", app.view<TextInputLayout>(R.id.fieldLayout)!!.error)

        app.type(R.id.fieldEditText, "nobody9@example.com")
        app.tap(R.id.forgotButton)
        // Once the field has text the inline error is cleared, and the server's refusal comes back
        // as a dialog instead.
        assertEquals(null, app.view<TextInputLayout>(R.id.fieldLayout)!!.error)
        val unknown = dialog("There isn't any account registered with that email/username.")
        assertEquals("Something Went Wrong", unknown.texts()[0])
        unknown.dismiss()

        app.type(R.id.fieldEditText, "forgot9@example.com")
        app.tap(R.id.forgotButton)
        val sent = dialog("Email Sent")
        assertEquals("An email has been sent to your inbox with instructions to reset your password.", sent.texts()[1])
        // The positive button of the "Email Sent" dialog leads back to the login form, which the
        // wait for forgotPasswordText confirms.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitView<TextView>(R.id.forgotPasswordText)
    }
}
