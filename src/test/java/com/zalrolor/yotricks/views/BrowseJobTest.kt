/*
 * Walks the Browse tab against the stub data: top categories, toolbar search, drilling down
 * through subcategories to a trick list, and handing a trick's video to YouTube. The screen in
 * view is found as the primary navigation fragment of the nav host. Rows are read only once the
 * adapter and the laid-out children both match the expected count. Each step waits on the looper
 * for the next fragment, with identity checks so an older BrowseFragment is not taken for the new
 * one.
 */
package com.zalrolor.yotricks.views

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.browse.BrowseFragment
import com.zalrolor.yotricks.views.trickDetail.TrickDetailFragment
import com.zalrolor.yotricks.views.trickList.TrickListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseJobTest {

    /**
     * The activity's primary navigation fragment is the nav host, and its own primary child is the
     * destination on screen.
     */
    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Visible, non-blank texts under a view in the order views() yields them, so first() gives a
     * row's leading label.
     */
    private fun texts(v: View) = StartApp.views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /**
     * Fails at once if the id is missing, instead of returning null.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /** The first text of each row of [list], once it shows [count] rows. */
    private fun rows(list: RecyclerView, count: Int): List<String> {
        // Checking itemCount and childCount together ensures the rows are both bound and laid out
        // before holders are looked up.
        StartApp.runLooper("$count rows") { if (list.isShown && list.adapter!!.itemCount == count && list.childCount == count) Unit else null }
        return (0 until count).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView).first() }
    }

    /**
     * Clicks the first laid-out row that shows the title among its texts; rows not laid out are
     * not searched.
     */
    private fun tap(list: RecyclerView, title: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }.performClick()

    @Test
    fun browseCategoriesToTrickListAndSearchTricks() {
        StubServer.shared
        val main = StartApp.launch().get()
        main.findViewById<View>(R.id.nav_graph_section_browse)!!.performClick()
        val browse = StartApp.runLooper("the browse tab") { (shown(main) as? BrowseFragment)?.takeIf { it.view != null } }
        val categories = browse.v<RecyclerView>(R.id.categoriesList)
        assertEquals(listOf("Yoyo Tricks", "Kendama Tricks", "Kicks", "Juggling Tricks", "Diabolo Tricks", "Freeskating Tricks"), rows(categories, 6))

        // Search from the toolbar: a title matches whatever its case; no match lists nothing; clearing brings the categories back
        val search = StartApp.runLooper("the search menu") {
            main.findViewById<Toolbar>(R.id.mainToolbar)!!.menu.findItem(R.id.action_search)?.actionView as? SearchView
        }
        val tricks = browse.v<RecyclerView>(R.id.tricksList)
        // The upper-case query still finds Loop the Loop, so matching ignores case.
        search.setQuery("LOOP", false)
        assertEquals(listOf("Loop the Loop"), rows(tricks, 1))
        // Search results replace the category list while a query is active.
        assertEquals(View.GONE, categories.visibility)
        search.setQuery("zz", false)
        StartApp.runLooper("no match") { if (tricks.adapter!!.itemCount == 0) Unit else null }
        // A blank query counts as cleared: the categories return and the results are hidden.
        search.setQuery(" ", false)
        assertEquals(View.VISIBLE, categories.visibility)
        assertEquals(View.GONE, tricks.visibility)
        search.setQuery("cup", false)
        assertEquals(listOf("Big Cup"), rows(tricks, 1))
        tap(tricks, "Big Cup")
        // A trick found by search opens the same detail screen as one picked from a list.
        StartApp.runLooper("the searched trick") { shown(main) as? TrickDetailFragment }
        assertEquals("Big Cup", main.supportActionBar!!.title)
        main.onBackPressed()
        val top = StartApp.runLooper("back on browse") { (shown(main) as? BrowseFragment)?.takeIf { it.view != null } }
        StartApp.runLooper("the categories again") { if (top.v<RecyclerView>(R.id.categoriesList).isShown) Unit else null }

        // Categories, subcategories, then a category's trick list
        tap(top.v(R.id.categoriesList), "Yoyo Tricks")
        // The next level is also a BrowseFragment, so the previous one is ruled out by identity.
        val yoyo = StartApp.runLooper("the yoyo categories") { (shown(main) as? BrowseFragment)?.takeIf { it !== top && it.view != null } }
        assertEquals("Yoyo Tricks", main.supportActionBar!!.title)
        assertEquals(listOf("Beginner", "Slacks"), rows(yoyo.v(R.id.categoriesList), 2))
        tap(yoyo.v(R.id.categoriesList), "Beginner")
        val beginner = StartApp.runLooper("the beginner categories") { (shown(main) as? BrowseFragment)?.takeIf { it !== yoyo && it.view != null } }
        assertEquals(listOf("Basics", "Binds"), rows(beginner.v(R.id.categoriesList), 2))
        tap(beginner.v(R.id.categoriesList), "Basics")
        val basics = StartApp.runLooper("the basics tricks") { (shown(main) as? TrickListFragment)?.takeIf { it.view != null } }
        assertEquals("Basics", main.supportActionBar!!.title)
        assertEquals(listOf("Sleeper", "Forward Pass", "Breakaway"), rows(basics.v(R.id.tricksList), 3))

        // A trick with only a YouTube id hands over to YouTube
        tap(basics.v(R.id.tricksList), "Breakaway")
        val breakaway = StartApp.runLooper("the breakaway detail") { (shown(main) as? TrickDetailFragment)?.takeIf { it.view != null } }
        // Waiting for the download button makes sure the trick has loaded before the thumbnail is
        // tapped.
        StartApp.runLooper("the trick") { if (breakaway.v<View>(R.id.downloadAction).isShown) Unit else null }
        breakaway.v<View>(R.id.thumbnailImage).performClick()
        val youTube = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, youTube.action)
        // The intent uses the vnd.youtube scheme with the trick's id, so a YouTube app can take
        // it.
        assertEquals("vnd.youtube:bRkAw4yT3st", youTube.dataString)
    }
}
