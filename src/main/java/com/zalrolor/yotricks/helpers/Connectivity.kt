/*
 * Checks network connectivity through the application context and shows a fixed alert when there
 * is none. The check needs MainApplication.ctx to be set, since the !! throws a
 * NullPointerException otherwise.
 */
package com.zalrolor.yotricks.helpers

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import com.zalrolor.yotricks.MainApplication

object Connectivity {

    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            MainApplication.ctx!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, which is not equal to true, so the result is
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun showNotInternetError(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("No Internet Connection")
            .setMessage("Please check your internet connection and try again.")
            .setPositiveButton("Got it") { _, _ -> }
            .show()
    }
}
