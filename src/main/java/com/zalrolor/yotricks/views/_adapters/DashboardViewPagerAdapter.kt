package com.zalrolor.yotricks.views._adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zalrolor.yotricks.views.levelUp.dashboard.pages.CategoriesPageFragment
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.FavoritesPageFragment
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.MasteredPageFragment
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.RoutinesPageFragment

/**
 * Dashboard pages in tab icon order: favourites, mastered, routines, categories. The tabs show
 * icons only, so there are no page titles.
 */
class DashboardViewPagerAdapter(
    fm: FragmentManager,
    private val numberOfTabs: Int
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
     */
    override fun getCount() = numberOfTabs

    /**
     * Every position from 3 upward gives CategoriesPageFragment, so a numberOfTabs above 4 repeats
     * that page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FavoritesPageFragment()
        1 -> MasteredPageFragment()
        2 -> RoutinesPageFragment()
        else -> CategoriesPageFragment()
    }
}
