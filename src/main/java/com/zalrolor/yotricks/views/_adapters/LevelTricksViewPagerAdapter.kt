/*
 * Supplies one page fragment per level tab. Each fragment receives its level id as the LEVEL_ID
 * argument, and tab titles count from 1.
 */
package com.zalrolor.yotricks.views._adapters

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zalrolor.yotricks.views.levelUp.levelTricksList.pages.LevelTricksPageFragment

class LevelTricksViewPagerAdapter(
    private val fm: FragmentManager,
    private val numberOfTabs: Int,
    private var levelsIds: List<Int>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = numberOfTabs

    override fun getItem(position: Int): Fragment {
        // position indexes levelsIds, so numberOfTabs must not exceed its size, or this throws
        // IndexOutOfBoundsException.
        val levelId = levelsIds[position]

        val fragment = LevelTricksPageFragment()

        val bundle = Bundle()
        bundle.putInt(LevelTricksPageFragment.LEVEL_ID, levelId)
        fragment.arguments = bundle

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // After the base adapter's handling, the fragment is also removed from the manager at once
        // with commitNowAllowingStateLoss. That call runs even after the manager has saved its
        // state.
        fm.beginTransaction().remove(obj as Fragment).commitNowAllowingStateLoss()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return "Level ${position + 1}"
    }
}
