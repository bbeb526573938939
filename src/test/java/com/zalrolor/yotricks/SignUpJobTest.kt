/*
 * Covers signing up from the onboarding screens, and how registration errors are told apart. The
 * first test wraps the stub server's register route through reflection on its private http server
 * and handle method. This lets it count requests while the stub still answers them. It then walks
 * through empty fields, backslash and email-format errors, a name clash and a successful sign-up.
 * The second test calls the repository directly and checks which error each failed registration
 * maps to.
 */
package com.zalrolor.yotricks

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {

    @Test
    fun signUpFromTheOnboarding() {
        val server = StubServer.shared
        // Counts the registrations the app sends, then hands them to the stub as usual
        val http = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer
        val handle = StubServer::class.java.getDeclaredMethod("handle", HttpExchange::class.java).apply { isAccessible = true }
        val registrations = AtomicInteger()
        // Each request to this path is counted, then passed to the stub's private handle method,
        // so the stub's answer is unchanged.
        http.createContext("/wp-json/wp/v2/users/register") { registrations.incrementAndGet(); handle.invoke(server, it) }
        try {
            val app = StartApp.launch().get()
            app.openLevelUpTab()
            app.waitText("Sign Up")
            app.tap(R.id.signUpButton)
            app.waitView<TextView>(R.id.signupButton)
            fun errors() = listOf(R.id.userNameLayout, R.id.emailLayout, R.id.passwordLayout).map { app.view<TextInputLayout>(it)!!.error?.toString() }

            app.tap(R.id.signupButton)
            // Submitting an empty form gives the same error on all three fields.
            assertEquals(List(3) { "Field can't be empty" }, errors())
            app.type(R.id.userNameEditText, "sign\\up9")
            app.type(R.id.emailEditText, "signup9.example.com")
            app.type(R.id.passwordEditText, "pass\\9")
            app.tap(R.id.signupButton)
            assertEquals(listOf("Username cannot contain backslashes", "Please enter a valid email address", "Password cannot contain backslashes"), errors())

            app.type(R.id.userNameEditText, "tester")
            app.type(R.id.emailEditText, "signup9@example.com")
            app.type(R.id.passwordEditText, "pass9word")
            app.tap(R.id.signupButton)
            // All three fields are valid now, so the errors clear and the request is sent; the
            // stub reports the name as taken.
            assertEquals(List(3) { null }, errors())
            val taken = dialog("User Already Exist")
            assertEquals("An account with that Username or Email already exists, please user another.", taken.texts()[1])
            taken.dismiss()
            // Only this submit reached the server, because the two invalid ones were stopped on
            // the device.
            assertEquals(1, registrations.get())

            app.type(R.id.userNameEditText, "signup9")
            app.tap(R.id.signupButton)
            StartApp.runLooper("the dashboard header") { app.view<TextView>(R.id.nickNameText)?.takeIf { it.text == "signup9" } }
            assertTrue(UserSession.isUserLoggedIn())
            assertEquals(listOf("signup9@example.com"), server.users.filter { it.username == "signup9" }.map { it.email })
            // The successful sign-up is the second request, which brings the count to 2.
            assertEquals(2, registrations.get())
            logOut()
        } finally {
            // Removing the route in finally keeps the counter off the shared server even when an
            // assertion fails.
            http.removeContext("/wp-json/wp/v2/users/register")
        }
    }

    @Test
    fun registrationErrorsAreToldApart() = runBlocking {
        StubServer.shared
        // The first call clashes with the existing tester account and maps to UserAlreadyExists;
        // the second refusal maps to Unknown.
        val taken = IdentityRepository.register("tester", "other9@example.com", "pass9word") as Err
        val refused = IdentityRepository.register("refused9", "refused9-at-example.com", "pass9word") as Err
        assertEquals(listOf(YTError.UserAlreadyExists, YTError.Unknown), listOf(taken.error, refused.error))
    }
}
