/*
 * Checks when the rate-this-app prompt appears. The test writes the prompt's launch count and
 * install date straight into its shared preferences, then starts activities. The prompt must stay
 * away when there are too few launches or the install is too recent, and appear when both limits
 * are met. Choosing "Later" must close it.
 */
package com.zalrolor.yotricks

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import org.robolectric.RuntimeEnvironment
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StartApp.Companion.runLooper
import com.zalrolor.yotricks.stubserver.StartApp.Companion.views
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatePromptJobTest {
    /**
     * The preferences file from which the prompt reads its launch count and install date.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rate_this_app", Context.MODE_PRIVATE)

    /** The rate dialog on show, if any. */
    private fun rateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { d ->
        d.isShowing && views(d.window!!.decorView).any { it is TextView && it.text.toString() == "Rate this app" }
    }

    /**
     * Backdates the install date by the given number of days from the current clock.
     */
    private fun installedDaysAgo(days: Long) = prefs.edit { putLong("install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) }

    @Test
    fun ratePrompt() {
        StubServer.shared
        // installed 4 days ago, launched 3 times: the 4th launch is short of 5 launches
        installedDaysAgo(4)
        // Three stored launches plus this start make four.
        prefs.edit { putInt("launch_times", 3) }
        StartApp.launch()
        // One looper pass gives the start time to show any dialog before the check.
        runLooper("the latest tab") { Unit }
        assertEquals(null, rateDialog())

        // the 5th launch asks for a rating; "Later" puts it off
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = runLooper("the rate dialog") { rateDialog() }
        // The neutral button is the "Later" choice.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        runLooper("the rate dialog to close") { if (rateDialog() == null) Unit else null }

        // enough launches, but installed only 2 days ago: not yet
        installedDaysAgo(2)
        // The launch count is still high enough, so only the two-day install age keeps the prompt
        // away; four days of age passed the same age check.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runLooper("the latest tab") { Unit }
        assertEquals(null, rateDialog())
    }
}
