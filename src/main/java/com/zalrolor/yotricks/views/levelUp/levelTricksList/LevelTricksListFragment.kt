/*
 * Shows a level's tricks as tabbed pages. It reads a title, a starting tab index and up to three
 * subcategory ids from its arguments, sets the action bar title, passes the non-zero ids to a
 * pager adapter, and links the tab strip to the pager. A tab can only be selected after this link,
 * because that is when the tabs are created from the adapter.
 */
package com.zalrolor.yotricks.views.levelUp.levelTricksList

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.databinding.FragmentLevelsBinding
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.LevelTricksViewPagerAdapter

class LevelTricksListFragment : Fragment(R.layout.fragment_levels) {

    private val binding: FragmentLevelsBinding by viewBinding(FragmentLevelsBinding::bind)

    /**
     * Argument keys. Every reader falls back to 0 when the arguments are absent or a key is
     * missing.
     */
    companion object {
        const val BUNDLE_LEVEL = "BUNDLE_LEVEL"
        const val BUNDLE_SUBCATEGORY_LEVEL_1 = "BUNDLE_SUBCATEGORY_LEVEL_1"
        const val BUNDLE_SUBCATEGORY_LEVEL_2 = "BUNDLE_SUBCATEGORY_LEVEL_2"
        const val BUNDLE_SUBCATEGORY_LEVEL_3 = "BUNDLE_SUBCATEGORY_LEVEL_3"
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = arguments?.getString(BUNDLE_FRAGMENT_TITLE)
        setupViewPager()
    }

    private fun setupViewPager() {
        val levelSub1 = retrieveSubcategoryLevel1Id()
        val levelSub2 = retrieveSubcategoryLevel2Id()
        val levelSub3 = retrieveSubcategoryLevel3Id()
        // Only non-zero subcategory ids count, so ids 5, 0, 9 give two tabs, showing 5 and 9.
        val tabs = numberOfTabs()

        binding.viewPager.adapter = LevelTricksViewPagerAdapter(
            childFragmentManager,
            tabs,
            listOf(levelSub1, levelSub2, levelSub3).filter { it != 0 })
        // Builds the tabs from the pager's adapter, so the adapter has to be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // BUNDLE_LEVEL is used as a zero-based tab index, so a level of 1 opens the second tab.
        val currentTab = binding.tabLayout.getTabAt(retrieveLevel())
        binding.tabLayout.selectTab(currentTab)

    }

    private fun retrieveLevel() : Int {
        return arguments?.getInt(BUNDLE_LEVEL) ?: 0
    }

    private fun retrieveSubcategoryLevel1Id() : Int {
        return arguments?.getInt(BUNDLE_SUBCATEGORY_LEVEL_1) ?: 0
    }

    private fun retrieveSubcategoryLevel2Id() : Int {
        return arguments?.getInt(BUNDLE_SUBCATEGORY_LEVEL_2) ?: 0
    }

    private fun retrieveSubcategoryLevel3Id() : Int {
        return arguments?.getInt(BUNDLE_SUBCATEGORY_LEVEL_3) ?: 0
    }

    /**
     * Filters the same three ids as the list given to the adapter, so this count always equals
     * that list's size.
     */
    private fun numberOfTabs(): Int {
        return listOf(retrieveSubcategoryLevel1Id(),
            retrieveSubcategoryLevel2Id(),
            retrieveSubcategoryLevel3Id())
            .filter { it != 0 }
            .count()
    }
}
