/*
 * Drives the app under Robolectric against the shared StubServer: it launches through the splash,
 * opens a trick from the latest list, checks its header, its related-content rows and the
 * activities they start, then drives the shared ExoPlayerViewModel through play, pause, speed,
 * quality and the full-screen dialog before opening a related trick with the left-handed setting
 * on. A second test feeds JSON straight to TrickDeserializer to check which product a trick gets.
 * Each wait goes through StartApp.runLooper, which runs the main looper until its lambda gives
 * non-null, so each lookup returns null until what it needs is ready.
 */
package com.zalrolor.yotricks.views

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.VideoQuality
import com.zalrolor.yotricks.components.exoplayer.ExoPlayerViewModel
import com.zalrolor.yotricks.components.exoplayer.FullScreenVideoDialog
import com.zalrolor.yotricks.components.webview.activities.RawWebviewActivity
import com.zalrolor.yotricks.components.webview.activities.WebviewActivity
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.latest.LatestFragment
import com.zalrolor.yotricks.views.trickDetail.TrickDetailFragment
import com.zalrolor.yotricks.data.API.deserializers.TrickDeserializer
import com.zalrolor.yotricks.data.models.Trick
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class TrickDetailJobTest {

    /**
     * Both !! throw rather than give null. So even inside a runLooper wait, this needs the
     * navigation host and its current child fragment to exist already, and callers only soften the
     * result with a safe cast.
     */
    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Gives the visible, non-blank texts of v and all its descendants in depth-first order, parent
     * before children, so first() is the topmost label of a row.
     */
    private fun texts(v: View) = StartApp.views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /**
     * Throws if the fragment has no view or the id is absent, so the waits below check view !=
     * null before calling it.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Scrolls first so the row gets laid out, then waits, because a row off screen has no view
     * holder until the looper has run layout.
     */
    private fun RecyclerView.rowAt(pos: Int): View {
        scrollToPosition(pos)
        return StartApp.runLooper("row $pos") { findViewHolderForAdapterPosition(pos) }.itemView
    }

    /**
     * Fails unless the player has a media item with a URI loaded.
     */
    private fun uri(player: ExoPlayerViewModel) = player.player.currentMediaItem!!.playbackProperties!!.uri.toString()

    @Test
    fun trickDetailShowsItsLinksAndDrivesThePlayer() {
        val server = StubServer.shared
        val main = StartApp.launch().get()
        // Waits for the list to hold six items, so that row 4 exists; the asserts below expect
        // that row to be the trick Bind.
        val latest = StartApp.runLooper("the latest list") { ((shown(main) as? LatestFragment)?.view as? RecyclerView)?.takeIf { it.adapter!!.itemCount == 6 } }
        latest.rowAt(4).performClick()
        // The detail counts as ready only once its download action is shown, and the checks that
        // follow rely on that.
        val bind = StartApp.runLooper("the trick detail") { (shown(main) as? TrickDetailFragment)?.takeIf { it.view != null && it.v<View>(R.id.downloadAction).isShown } }
        assertEquals("Bind", main.supportActionBar!!.title)
        assertEquals("25xp", bind.v<TextView>(R.id.trickExperienceText).text)
        assertTrue(bind.v<View>(R.id.masterTrickAction).isShown && bind.v<View>(R.id.favoriteTrickAction).isShown)

        // A related product (recommended), the related tricks, then the community
        val rows = bind.v<RecyclerView>(R.id.trickDetailRecycleView)
        // Returns Unit rather than true because runLooper stops on any non-null value; null keeps
        // it waiting.
        StartApp.runLooper("the related trick") { if (rows.adapter!!.itemCount == 6) Unit else null }
        // Rows 0, 2 and 4 are section headers; rows 1, 3 and 5 are the entries clicked below.
        assertEquals(listOf("Recommended Yoyo", "Unresponsive Bearing", "Related Tricks", "Sleeper", "Communities", "Join the community on Discord"),
            (0 until 6).map { texts(rows.rowAt(it)).first() })
        rows.rowAt(1).performClick()
        // nextStartedActivity also takes the intent off Robolectric's queue, so the next check
        // sees only activities started after this.
        shadowOf(main).nextStartedActivity.let {
            assertEquals(RawWebviewActivity::class.java.name, it.component!!.className)
            assertEquals("${server.baseUrl}?p=802", it.getStringExtra("EXTRA_WEBVIEW_URL"))
        }
        rows.rowAt(5).performClick()
        assertEquals(WebviewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The player gets the stub's video at the chosen quality; play, pause, speed
        val player = ViewModelProvider(main).get(ExoPlayerViewModel::class.java)
        // The 360 file is the one the player loads before the quality toggle.
        assertEquals("${server.baseUrl}videos/v1b4d-360.mp4", uri(player))
        bind.v<View>(R.id.thumbnailImage).performClick()
        assertTrue(player.player.playWhenReady)
        // While it plays, the window keeps the screen on through this flag.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The same control toggles, so a click while playing pauses.
        bind.v<View>(R.id.exo_play).performClick()
        assertFalse(player.player.playWhenReady)
        bind.v<View>(R.id.exo_speed).performClick()
        // Calls the popup's item listener directly with the x050 item in place of a tap on that
        // entry.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.x050)) }
        assertEquals(0.5f, player.player.playbackParameters.speed)
        assertEquals("x0.5", bind.v<TextView>(R.id.exo_speed).text)

        // The quality toggle switches the source and the setting
        bind.v<View>(R.id.videoQualityAction).performClick()
        // Each click flips both the stored setting and the loaded file; the second click puts the
        // setting back to Standard.
        assertEquals(VideoQuality.High, UserSettings.getVideoQuality(main))
        assertEquals("${server.baseUrl}videos/v1b4d-720.mp4", uri(player))
        bind.v<View>(R.id.videoQualityAction).performClick()
        assertEquals(VideoQuality.Standard, UserSettings.getVideoQuality(main))

        // Full screen takes the player and gives it back when closed
        bind.v<View>(R.id.exo_fullscreen_button).performClick()
        // The dialog joins the detail's own fragment manager and is ready once its view exists.
        val dialog = StartApp.runLooper("the full-screen dialog") {
            bind.parentFragmentManager.fragments.filterIsInstance<FullScreenVideoDialog>().firstOrNull()?.takeIf { it.view != null }
        }
        // assertSame shows that the one player moves into the dialog's view rather than a second
        // player being made.
        assertSame(player.player, dialog.v<PlayerView>(R.id.dialogPlayerView).player)
        dialog.v<View>(R.id.exo_fullscreen_button).performClick()
        // isDialogOpened turning false marks the dismissal; only then is the player back in the
        // detail's view.
        StartApp.runLooper("the dialog to close") { if (!player.isDialogOpened()) Unit else null }
        assertSame(player.player, bind.v<PlayerView>(R.id.exoPlayerView).player)

        // A related trick opens in turn; a left-handed user gets it mirrored, in full screen too
        UserSettings.setLeftHanded(main, true)
        try {
            rows.rowAt(3).performClick()
            // it !== bind skips the previous detail, which stays the primary fragment until the
            // navigation completes.
            val sleeper = StartApp.runLooper("the related trick") { (shown(main) as? TrickDetailFragment)?.takeIf { it !== bind && it.view != null && it.v<View>(R.id.downloadAction).isShown } }
            assertEquals("Sleeper", main.supportActionBar!!.title)
            assertTrue(player.isMirrored)
            // Mirroring flips the video surface horizontally through scaleX -1.
            assertEquals(-1f, sleeper.v<PlayerView>(R.id.exoPlayerView).videoSurfaceView!!.scaleX)
            // Stored as listed last (under Binds), without a product: no product rows
            val sleeperRows = sleeper.v<RecyclerView>(R.id.trickDetailRecycleView)
            assertEquals(listOf("Related Tricks", "Forward Pass"), (0 until 2).map { texts(sleeperRows.rowAt(it)).first() })
            sleeper.v<View>(R.id.exo_fullscreen_button).performClick()
            val mirrored = StartApp.runLooper("the mirrored dialog") {
                sleeper.parentFragmentManager.fragments.filterIsInstance<FullScreenVideoDialog>().firstOrNull()?.takeIf { it.view != null }
            }
            // The full-screen dialog applies the same mirroring to its own surface.
            assertEquals(-1f, mirrored.v<PlayerView>(R.id.dialogPlayerView).videoSurfaceView!!.scaleX)
            mirrored.v<View>(R.id.exo_fullscreen_button).performClick()
            // Waits for the close so the player is back in the detail before the finally block
            // runs.
            StartApp.runLooper("the dialog to close") { if (!player.isDialogOpened()) Unit else null }
        } finally {
            UserSettings.setLeftHanded(main, false)
        }
    }

    @Test
    fun aTrickHasItsOwnYoyoOrARecommendedOneOrNoProduct() {
        // Only the trick deserializer is registered, so this test needs no app, server or looper.
        val gson = GsonBuilder().registerTypeAdapter(Trick::class.java, TrickDeserializer()).create()
        // The product fields passed in start with a comma, so an empty string gives a trick with
        // no product.
        fun trick(product: String) = gson.fromJson("""{"PostID": 1, "Title": "Sleeper"$product}""", Trick::class.java)
        // A trick with its own ProductID keeps it and its title, and hasUsedYoyo is true; the
        // related product is left aside.
        trick(""", "ProductID": 801, "ProductTitle": "Starter Yoyo", "ProductRelatedID": 802, "ProductRelatedTitle": "Bearing"""").let {
            assertEquals(801 to "Starter Yoyo", it.productId to it.productTitle)
            assertTrue(it.hasUsedYoyo)
        }
        // Without its own product, the related one fills productId and productTitle, and
        // hasUsedYoyo is false.
        trick(""", "ProductRelatedID": 802, "ProductRelatedTitle": "Bearing"""").let {
            assertEquals(802 to "Bearing", it.productId to it.productTitle)
            assertFalse(it.hasUsedYoyo)
        }
        // With neither, productId stays null.
        assertNull(trick("").productId)
    }
}
