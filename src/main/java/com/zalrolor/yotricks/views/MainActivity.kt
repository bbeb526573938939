/*
 * Hosts the app's bottom navigation. Each of its five tabs has its own navigation graph, and a
 * helper wires them into one container. The helper returns LiveData of the active tab's
 * NavController. The activity stores it for back handling and observes it to rebind the toolbar
 * whenever the tab changes. The selected tab survives recreation through the saved-state bundle.
 * The activity also serves as the listener for a logged-out prompt, which switches tabs, and for
 * video playback, which keeps the screen on.
 */
package com.zalrolor.yotricks.views

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.components.exoplayer.ExoPlayerViewModel
import com.zalrolor.yotricks.databinding.ActivityMainBinding
import com.zalrolor.yotricks.helpers.hideKeyboard
import com.zalrolor.yotricks.helpers.setupWithNavController
import com.zalrolor.yotricks.views.trickDetail.TrickDetailFragment
import com.google.android.material.navigation.NavigationBarView
import com.kobakei.ratethisapp.RateThisApp

class MainActivity : AppCompatActivity(),
    TrickDetailFragment.NotLoggedInInteractionListener,
    ExoPlayerViewModel.OnVideoInteractionListener {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the bottom bar's selected item id,
         * read back in onCreate.
         */
        const val BUNDLE_SELECTED_MENU_ITEM = "SELECTED_MENU_ITEM"
    }

    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var binding: ActivityMainBinding

    /**
     * Stays null until onCreate assigns it, so onBackPressed reads it with safe calls.
     */
    var currentController: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.mainToolbar)

        //  Set up Bottom Navigation
        val navGraphIds = listOf(
            R.navigation.nav_graph_section_latest,
            R.navigation.nav_graph_section_level_up,
            R.navigation.nav_graph_section_browse,
            R.navigation.nav_graph_section_shop,
            R.navigation.nav_graph_section_settings
        )

        // The returned LiveData is kept in currentController before being observed with this
        // activity as lifecycle owner, so updates stop when the activity is destroyed.
        binding.bottomNavView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        ).also { currentController = it }.observe(this) { navController ->
            appBarConfiguration = AppBarConfiguration(setOf(
                    navController.graph.startDestination,
                    R.id.navigation_level_up_onboarding,
            ), fallbackOnNavigateUpListener = {
                false
            })

            binding.mainToolbar.setupWithNavController(navController, appBarConfiguration)
            // Any open keyboard is dismissed each time the active tab's controller changes.
            hideKeyboard()
        }

        // Get selected item
        val selectedItemId = savedInstanceState?.getInt(BUNDLE_SELECTED_MENU_ITEM) ?:
            R.id.navigation_latest // default item

        binding.bottomNavView.selectedItemId = selectedItemId
        binding.bottomNavView.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED


        // app rate
        if (savedInstanceState == null) {
            val config = RateThisApp.Config(3, 5)
            RateThisApp.init(config)
            RateThisApp.onCreate(this)
            RateThisApp.showRateDialogIfNeeded(this)
        }
    } // end onCreate()

    /**
     * If no controller has been emitted yet, both sides of the first comparison are null and
     * therefore equal, so the activity finishes.
     */
    override fun onBackPressed() {
        // if on root screen or already home screen
        if (currentController?.value?.currentDestination?.id ==
            currentController?.value?.graph?.startDestination ||
            currentController?.value?.currentDestination?.id == R.id.navigation_level_up_onboarding) {
            this.finish()
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save selected item
        outState.putInt(BUNDLE_SELECTED_MENU_ITEM, binding.bottomNavView.selectedItemId)
    }

    /**
     * When user taps the level up button while logged out, take them to the level up tab
     */
    override fun showLevelUp() {
        binding.bottomNavView.selectedItemId = R.id.nav_graph_section_level_up
    }

    /**
     * Paired with videoStopPlaying, which clears the same window flag, so the screen can sleep
     * again once playback ends.
     */
    override fun videoStartPlaying() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun videoStopPlaying() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
