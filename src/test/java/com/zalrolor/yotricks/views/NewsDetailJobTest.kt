/*
 * Checks the news detail screen, and how news dates are parsed. The UI test opens the second
 * Latest row. It checks the title, the text, the shared ExoPlayer's stream URL and playback on a
 * thumbnail tap, the Learn more link opening the web view activity, and the Other News list.
 * Opening another post from that list must detach the player from the first post's view and show
 * the new post without a video. The date test parses dates through NewDeserializer and reads back
 * the hour and minute.
 */
package com.zalrolor.yotricks.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.components.exoplayer.ExoPlayerViewModel
import com.zalrolor.yotricks.components.webview.activities.RawWebviewActivity
import com.zalrolor.yotricks.data.API.deserializers.NewDeserializer
import com.zalrolor.yotricks.data.NewRepository
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.latest.LatestFragment
import com.zalrolor.yotricks.views.newDetail.NewDetailFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.GsonBuilder
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsDetailJobTest {

    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun texts(v: View) = StartApp.views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    @Test
    fun newsDetailShowsItsTextVideoLinkAndOtherNews() {
        val server = StubServer.shared
        val main = StartApp.launch().get()
        // News and Rumble videos are fetched side by side at the splash: a post gets its video at the next sync
        runBlocking { NewRepository.fetchNews() }
        // More than one child means the row at position 1 is laid out and can be clicked.
        val list = StartApp.runLooper("the latest list") { ((shown(main) as? LatestFragment)?.view as? RecyclerView)?.takeIf { it.childCount > 1 } }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A non-empty title shows the post has been bound, not just that the fragment was created.
        val news = StartApp.runLooper("the news detail") { (shown(main) as? NewDetailFragment)?.takeIf { it.v<TextView>(R.id.newTitleTextView).text.isNotEmpty() } }

        assertEquals("Spring Contest Recap", news.v<TextView>(R.id.newTitleTextView).text)
        assertEquals("Watch the best runs from this spring's contest and learn the tricks behind them.", news.v<TextView>(R.id.newContentTextView).text)
        // The player comes from an activity-scoped ViewModel, so every detail screen shares it.
        val player = ViewModelProvider(main).get(ExoPlayerViewModel::class.java).player
        assertEquals("${server.baseUrl}videos/vnw01-360.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        news.v<View>(R.id.thumbnailImageView).performClick()
        // Tapping the thumbnail starts playback and shows the player view.
        assertTrue(player.playWhenReady)
        assertEquals(View.VISIBLE, news.v<View>(R.id.exoPlayerView).visibility)

        val learnMore = news.v<TextView>(R.id.learnMoreButton)
        assertEquals("Learn more", learnMore.text)
        learnMore.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(RawWebviewActivity::class.java.name, web.component!!.className)
        // The link opens the post's ?p=901 address on the stub inside the app's own web view
        // activity.
        assertEquals("${server.baseUrl}?p=901", web.getStringExtra("EXTRA_WEBVIEW_URL"))

        val others = news.v<RecyclerView>(R.id.otherNewsRecyclerView)
        StartApp.runLooper("other news") { if (others.childCount == 3) Unit else null }
        // Three children: the Other News header and two posts; the post being shown is not among
        // them.
        assertEquals(listOf("Other News", "New Kendama Lessons", "Welcome to Level Up"), (0 until 3).map { texts(others.getChildAt(it)).first() })
        // Kept before navigating, so its player can be checked after the fragment's view is gone.
        val firstPlayerView = news.v<PlayerView>(R.id.exoPlayerView)
        others.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The identity check against news makes sure the new fragment is waited for, not the old
        // one.
        val other = StartApp.runLooper("the other post") { (shown(main) as? NewDetailFragment)?.takeIf { it !== news && it.view != null && it.v<TextView>(R.id.newTitleTextView).text.isNotEmpty() } }
        // The shared player lets go of the first post's view
        StartApp.runLooper("the first post's view to go") { if (news.view == null) Unit else null }
        // A null player on the old view shows the shared player was detached from it.
        assertNull(firstPlayerView.player)
        assertEquals("Welcome to Level Up", main.supportActionBar!!.title)
        assertEquals("Sign up to save favourites, master tricks and level up.", other.v<TextView>(R.id.newContentTextView).text)
        // No video: the play icon goes and the link text falls back to the default
        assertEquals(View.GONE, other.v<View>(R.id.playIcon).visibility)
        // Learn More with a capital M differs from the first post's Learn more, so this is the
        // fallback text.
        assertEquals("Learn More", other.v<TextView>(R.id.learnMoreButton).text)
    }

    @Test
    fun newsDatesAreReadOnTheTwentyFourHourClock() {
        val gson = GsonBuilder().registerTypeAdapter(New::class.java, NewDeserializer()).create()
        // Builds a minimal post JSON around the date and reads back hour of day and minute in the
        // default time zone.
        fun hourOf(date: String) = Calendar.getInstance().apply {
            time = gson.fromJson("""{"id": 1, "date": "$date", "title": {"rendered": "t"}, "meta": {}}""", New::class.java).date!!
        }.let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }
        // Noon, just after midnight and an evening hour must each come back unchanged on the
        // 24-hour clock, for example 00:05 as hour 0, minute 5.
        assertEquals(12 to 30, hourOf("2024-05-02T12:30:00"))
        assertEquals(0 to 5, hourOf("2024-05-02T00:05:00"))
        assertEquals(18 to 45, hourOf("2024-03-30T18:45:00"))
    }
}
