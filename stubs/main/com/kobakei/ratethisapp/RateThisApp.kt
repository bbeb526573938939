// Stands in for the RateThisApp library: counts launches and keeps the install date in shared
// preferences, and asks for a rating once both thresholds of the Config are passed.
package com.kobakei.ratethisapp

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zalrolor.yotricks.helpers.IntentUtils
import java.util.concurrent.TimeUnit

object RateThisApp {
    private const val KEY_INSTALL_DATE = "install_date"
    private const val KEY_LAUNCH_TIMES = "launch_times"
    // Set once the user rated or declined; the dialog is not shown again.
    private const val KEY_OPT_OUT = "opt_out"

    private var config = Config(7, 10)

    class Config(val criteriaInstallDays: Int, val criteriaLaunchTimes: Int)

    fun init(config: Config) {
        this.config = config
    }

    fun onCreate(context: Context) {
        val prefs = prefs(context)
        prefs.edit()
            .putLong(KEY_INSTALL_DATE, prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis()))
            .putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1)
            .apply()
    }

    /** Returns whether the dialog was shown. "Later" leaves it to be shown at a later launch. */
    fun showRateDialogIfNeeded(context: Context): Boolean {
        val prefs = prefs(context)
        val installedFor = System.currentTimeMillis() - prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis())
        if (prefs.getBoolean(KEY_OPT_OUT, false) ||
            prefs.getInt(KEY_LAUNCH_TIMES, 0) < config.criteriaLaunchTimes ||
            installedFor < TimeUnit.DAYS.toMillis(config.criteriaInstallDays.toLong())
        ) {
            return false
        }
        AlertDialog.Builder(context)
            .setTitle("Rate this app")
            .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
            .setPositiveButton("Rate now") { _, _ ->
                prefs.edit().putBoolean(KEY_OPT_OUT, true).apply()
                IntentUtils.openGooglePlayApp(context)
            }
            .setNeutralButton("Later") { _, _ -> }
            .setNegativeButton("No, thanks") { _, _ -> prefs.edit().putBoolean(KEY_OPT_OUT, true).apply() }
            .show()
        return true
    }

    private fun prefs(context: Context) = context.getSharedPreferences("rate_this_app", Context.MODE_PRIVATE)
}
