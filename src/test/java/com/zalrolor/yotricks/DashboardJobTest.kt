/*
 * Runs the level-up dashboard end to end for a logged-in user. The test seeds a stub-server
 * account with one favourite and one mastered trick, starts the app and logs in, then checks the
 * header numbers, each of the four pages, the search field and the toy filter. Every action goes
 * through the screen and is followed by a StartApp.runLooper wait for the expected text, so each
 * check runs after the app's asynchronous loads and page switches. It ends with logOut so the
 * session and stored user are gone before the next test.
 */
package com.zalrolor.yotricks

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.CategoriesPageFragment
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.FavoritesPageFragment
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.MasteredPageFragment
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.RoutinesPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @Test
    fun theDashboardShowsTheProfileItsTabsSearchAndFilter() {
        // Later checks depend on this seed: trick 101 must appear on the favourites page and trick
        // 102 on the mastered page, and the 15 XP is what the header numbers come from.
        StubServer.shared.register("dash9", "dash9@example.com", "pass9word").apply {
            favorites += 101 // Sleeper
            mastered[102] = 15 // Forward Pass
        }
        val app = StartApp.launch().get()
        logIn("dash9", "pass9word")
        app.openLevelUpTab()
        StartApp.runLooper("the dashboard header") { app.view<TextView>(R.id.nickNameText)?.takeIf { it.text == "dash9" } }
        // The single 15 XP mastery gives these values: 15 experience and 1 trick learned, still
        // level 1. It is 15% of the way, with 85 left, which is consistent with 15 + 85 = 100 XP
        // for the level.
        assertEquals(listOf("Beginner", "LV 1", "85", "15%", "15", "1"),
            listOf(R.id.levelDescriptionText, R.id.currentLevelText, R.id.nextLevelValueText, R.id.percentCompletedText,
                R.id.userExperienceValue, R.id.userTricksLearnedValue).map { app.view<TextView>(it)!!.text.toString() })

        val tabs = app.view<TabLayout>(R.id.tabLayout)!!
        val pager = app.view<ViewPager>(R.id.viewPager)!!
        assertEquals(4, tabs.tabCount)
        // The pairs are in tab order, so index i is both the tab and the pager item that must show
        // that text.
        listOf(FavoritesPageFragment::class.java to "Sleeper", MasteredPageFragment::class.java to "Forward Pass",
            RoutinesPageFragment::class.java to "You have no routines yet.", CategoriesPageFragment::class.java to "Yoyo Tricks")
            .forEachIndexed { i, (page, text) ->
                tabs.getTabAt(i)!!.view.performClick()
                // The wait checks the pager position as well as the text, because a text from a
                // page that is already loaded could match before the click has switched pages.
                StartApp.runLooper("page $i to show \"$text\"") { if (pager.currentItem == i && text in app.fragment(page).texts()) Unit else null }
            }
        // Returns to the favourites page before the search and filter steps.
        tabs.getTabAt(0)!!.view.performClick()

        app.tap(R.id.action_search)
        // The SearchView exists only after the search action is tapped, so it is looked up among
        // the shown views rather than by id.
        val search = StartApp.runLooper("the search field") { app.shownViews().filterIsInstance<SearchView>().firstOrNull() }
        search.setQuery("forw", false)
        // A single query filters several pages at once. With "forw", Sleeper drops out of the
        // favourites page while Forward Pass stays on the mastered page.
        StartApp.runLooper("the lists to be searched") {
            if ("Sleeper" !in app.fragment(FavoritesPageFragment::class.java).texts() &&
                "Forward Pass" in app.fragment(MasteredPageFragment::class.java).texts()) Unit else null
        }
        // An empty query restores the unfiltered lists.
        search.setQuery("", false)
        StartApp.runLooper("the favourites to come back") { if ("Sleeper" in app.fragment(FavoritesPageFragment::class.java).texts()) Unit else null }

        app.tap(R.id.filterButton)
        // The filter opens as a dialog. Choosing Kendama there is stored in UserSettings at once,
        // which the next line checks.
        StartApp.runLooper("the filter sheet") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.kendamaText) }.performClick()
        assertEquals(SkillToy.Kendama, UserSettings.getTricksTypeFilter(app))
        // With the kendama filter, yo-yo content disappears: Sleeper leaves the favourites page,
        // and the categories page shows Basics but no longer Yoyo Tricks.
        StartApp.runLooper("kendama lists") {
            val categories = app.fragment(CategoriesPageFragment::class.java).texts()
            if ("Sleeper" !in app.fragment(FavoritesPageFragment::class.java).texts() && "Basics" in categories && "Yoyo Tricks" !in categories) Unit else null
        }
        app.tap(R.id.filterButton)
        // takeIf isShowing skips the earlier filter sheet, which is still the latest dialog until
        // the new one opens.
        StartApp.runLooper("the filter sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.allText) }.performClick()
        StartApp.runLooper("all lists") { if ("Sleeper" in app.fragment(FavoritesPageFragment::class.java).texts()) Unit else null }
        // Choosing All clears the stored filter back to null and also closes the sheet, as the
        // next assertion shows.
        assertEquals(null, UserSettings.getTricksTypeFilter(app))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        logOut()
    }
}
