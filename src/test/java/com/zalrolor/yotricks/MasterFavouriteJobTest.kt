/*
 * Masters and favourites a trick from the latest-tricks list, starting from a stub account that is
 * just short of the next level. The test checks the toasts, the level-up dialog, the server's
 * records and the trick rows and user row in Room. It then shows that an offline tap is refused
 * without changing anything, and that a logged-out user who tries to master a trick is sent to the
 * login screen.
 */
package com.zalrolor.yotricks

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.widget.CheckBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MasterFavouriteJobTest {

    /**
     * Reads one trick back from Room. single fails unless exactly one row comes back.
     */
    private fun trick(id: Int) = runBlocking { DatabaseManager.db.tricksDao().getTrickByIds(listOf(id)) }.single()

    @Test
    fun masterAndFavouriteLatestTricks() {
        val server = StubServer.shared
        // Trick 999 with 90 XP puts the user 10 short of the total at which Bind's 25 XP causes a
        // level-up.
        val user = server.register("master9", "master9@example.com", "pass9word").apply { mastered[999] = 90 }
        logIn("master9", "pass9word")
        val app = StartApp.launch().get()
        // With trick data stored the start's refresh goes on behind the screen; it ends before the taps
        serverIdle(server)

        // Bind (104) gives 25 XP: 90 + 25 passes level 1
        app.row("Bind").findViewById<CheckBox>(R.id.learnedCheckBox)!!.performClick()
        assertEquals("Trick Mastered", ShadowToast.getTextOfLatestToast())
        dialog("You've Leveled Up!")
        // The server now has both mastered keys: the seeded 999 and the new 104.
        assertEquals(setOf(999, 104), user.mastered.keys)
        assertTrue(trick(104).isMastered)
        // The user row in Room is updated after the toast, so the test waits for level 2 before
        // reading it.
        val stored = StartApp.runLooper("the new level in Room") { runBlocking { DatabaseManager.db.userDao().getUser() }?.takeIf { it.level == 2 } }
        // 90 + 25 = 115 experience and 2 tricks learned. The stored 85 left and 15.0 percent are
        // consistent with 15 XP into a 100 XP level.
        assertEquals(listOf(115, 2, 85, 15.0), listOf(stored.experience, stored.numberOfTricksLearned, stored.nextLevelExperienceLeft, stored.nextLevelPercentComplete))

        app.row("Bind").findViewById<CheckBox>(R.id.favoriteCheckBox)!!.performClick()
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast())
        StartApp.runLooper("the favourite on the server") { if (104 in user.favorites) Unit else null }
        assertTrue(trick(104).isFavorite)

        // Offline the tap is refused and the box shows its state again
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so it can be restored after the offline step.
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val learned = app.row("Bind").findViewById<CheckBox>(R.id.learnedCheckBox)!!
        // With no active network, the tap is answered by the dialog instead of a server call.
        learned.performClick()
        dialog("No Internet Connection").dismiss()
        // The box stays checked, so the refused unmastering leaves the row showing the mastered
        // state.
        assertTrue(learned.isChecked)
        connectivity.setActiveNetworkInfo(network)
        // The server's records are unchanged by the offline tap.
        assertEquals(setOf(999, 104), user.mastered.keys)

        // Logged out, trick detail asks to log in and leads to the level-up tab
        logOut()
        app.row("Bind").performClick()
        // Opens the trick detail from the row, then taps its master action while logged out.
        app.waitView<CheckBox>(R.id.masterTrickAction).performClick()
        val loginNeeded = dialog("Level Up! Login Needed")
        // The master action is left unchecked after the login prompt appears.
        assertEquals(false, app.view<CheckBox>(R.id.masterTrickAction)!!.isChecked)
        loginNeeded.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitText("Sign Up")
        assertEquals(R.id.nav_graph_section_level_up, app.view<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId)
    }
}
