/*
 * Checks the Latest tab: a news header with the newest news post, then a tricks header with three
 * tricks, six rows in all. Tapping a news row or a trick row must open the matching detail screen
 * with the right title and id argument. rowAt scrolls to a position and waits until its holder
 * exists, so rows below the fold can be read and clicked.
 */
package com.zalrolor.yotricks.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.latest.LatestFragment
import com.zalrolor.yotricks.views.newDetail.NewDetailFragment
import com.zalrolor.yotricks.views.trickDetail.TrickDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LatestJobTest {

    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun texts(v: View) = StartApp.views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /**
     * Scrolls first so an off-screen position can get a holder, then runs the looper until
     * findViewHolderForAdapterPosition returns one.
     */
    private fun RecyclerView.rowAt(pos: Int): RecyclerView.ViewHolder {
        scrollToPosition(pos)
        return StartApp.runLooper("row $pos") { findViewHolderForAdapterPosition(pos) }
    }

    @Test
    fun latestListsNewestNewsAndLatestTricksAndOpensThem() {
        StubServer.shared
        val main = StartApp.launch().get()
        val list = StartApp.runLooper("the latest list") { (shown(main) as? LatestFragment)?.view as? RecyclerView }
        // Both news and tricks have arrived once the adapter holds six rows.
        StartApp.runLooper("news and tricks") { if (list.adapter!!.itemCount == 6) Unit else null }

        // The newest post of the app's news category (the newer shop post is not one), then the yo-yo feed in its order
        assertEquals(listOf("News & Announcements", "Spring Contest Recap", "Latest Tricks", "Loop the Loop", "Bind", "Forward Pass"),
            (0 until 6).map { texts(list.rowAt(it).itemView).first() })

        list.rowAt(1).itemView.performClick()
        val news = StartApp.runLooper("the news detail") { shown(main) as? NewDetailFragment }
        assertEquals("Spring Contest Recap", main.supportActionBar!!.title)
        // The news detail receives post id 901 in its arguments.
        assertEquals(901, news.requireArguments().getInt("BUNDLE_FRAGMENT_NEW_ID"))

        main.onBackPressed()
        // The list is looked up again after going back, because the earlier view may have been
        // replaced.
        val latest = StartApp.runLooper("back on latest") { (shown(main) as? LatestFragment)?.view as? RecyclerView }
        StartApp.runLooper("rows again") { if (latest.adapter!!.itemCount == 6) Unit else null }
        latest.rowAt(4).itemView.performClick()
        val trick = StartApp.runLooper("the trick detail") { shown(main) as? TrickDetailFragment }
        assertEquals("Bind", main.supportActionBar!!.title)
        // Row 4 opens trick 104, Bind.
        assertEquals(104, trick.requireArguments().getInt("BUNDLE_TRICK_ID"))
    }
}
