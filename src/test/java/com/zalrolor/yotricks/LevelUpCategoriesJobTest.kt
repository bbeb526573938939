/*
 * Follows the category path from the dashboard down to the trick lists of one level set. The path
 * goes from the categories page to the yo-yo top categories, then into 1A, and then into Essential
 * Tricks, whose level pager has one tab per level. Along the way it checks the tab titles, which
 * tricks each level lists, and the Core and Elective labels on the rows.
 */
package com.zalrolor.yotricks

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.CategoriesPageFragment
import com.zalrolor.yotricks.views.levelUp.subcategoriesList.TopCategoriesListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelUpCategoriesJobTest {

    @Test
    fun fromTheTopCategoriesToTheLevelTrickLists() {
        StubServer.shared.register("levels9", "levels9@example.com", "pass9word")
        val app = StartApp.launch().get()
        logIn("levels9", "pass9word")
        app.openLevelUpTab()
        // Tab index 3 is the fourth tab, the categories page.
        app.waitView<TabLayout>(R.id.tabLayout).getTabAt(3)!!.view.performClick()
        StartApp.runLooper("the top categories") { if ("Freeskating Tricks" in app.fragment(CategoriesPageFragment::class.java).texts()) Unit else null }

        app.row("Yoyo Tricks").performClick()
        // The wait lasts until "2A" is shown, so the list is loaded fully enough for the order
        // check that follows.
        val yoyo = StartApp.runLooper("the yoyo categories") { app.fragment(TopCategoriesListFragment::class.java).texts().takeIf { "2A" in it } }
        // The filter keeps only these three titles in their screen order. Other rows may come
        // between them, but their relative order must match.
        assertEquals(listOf("First 50 Tricks", "1A", "2A"), yoyo.filter { it in setOf("First 50 Tricks", "1A", "2A") })

        app.row("1A").performClick()
        // The click goes to an inner layout of the row, not to the row view itself.
        app.row("Essential Tricks").findViewById<View>(R.id.constraintLayoutTwo)!!.performClick()
        val pager = app.waitView<ViewPager>(R.id.viewPager)
        val tabs = app.view<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Level 1", "Level 2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The wait requires the pager to be on index 1, the "Level 2" tab, and its list to show
        // Bind.
        StartApp.runLooper("level 2 to show its tricks") { if (pager.currentItem == 1) app.row("Bind") else null }

        tabs.getTabAt(0)!!.view.performClick()
        // Clicking the first tab must move the pager back to index 0 and show the level 1 tricks.
        StartApp.runLooper("level 1 to show its tricks") { if (pager.currentItem == 0) app.row("Breakaway") else null }
        val core = app.row("Sleeper")
        // A shared parent means Sleeper and Breakaway are rows of the same RecyclerView, the level
        // 1 list.
        assertTrue(core.parent === app.row("Breakaway").parent)
        // Only shown TextViews count, so a label that is present but hidden does not satisfy the
        // check.
        assertTrue("Core" in StartApp.views(core).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() })
        assertTrue("Elective" in StartApp.views(app.row("Breakaway")).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() })
        // The title of the support action bar is the name of the chosen subcategory.
        assertEquals("Essential Tricks", (app as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.title)
        logOut()
    }
}
