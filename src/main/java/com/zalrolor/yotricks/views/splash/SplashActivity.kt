package com.zalrolor.yotricks.views.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.data.firebase.FirebaseAuth
import com.zalrolor.yotricks.views.MainActivity

/**
 * Default splash screen activity. Initializes the application and navigates to the main
 * activity once the data has finished loading.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        MainApplication()

        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        // Temporary download files are cleared on every launch before any data is loaded.
        TrickDownloadManager.removeTemp()
        // A session that still counts as logged in while the auth uid is null is out of sync, so
        // the session is cleared and the user is told before loading starts.
        if (UserSession.isUserLoggedIn() && FirebaseAuth().uid() == null) {
            UserSession.forceLogout()
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(R.string.login_again_required_title)
            alertDialogBuilder.setMessage(R.string.login_again_required_message)
            // Loading is deferred until the dialog is acknowledged, so the main activity cannot
            // open over the dialog; Back or an outside tap cannot close it without the button.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(R.string.gotIt) { _, _ ->
                observeViewModel()
                splashViewModel.loadData()
            }
            val dialog = alertDialogBuilder.create()
            dialog.show()
        } else {
            observeViewModel()
            splashViewModel.loadData()
        }
    }

    private fun observeViewModel() {
        // Only a true value navigates; finish() removes the splash from the back stack so Back
        // does not return to it.
        splashViewModel.hasFinishedLoadingData.observe(this) { loadingFinished ->
            if (loadingFinished) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
