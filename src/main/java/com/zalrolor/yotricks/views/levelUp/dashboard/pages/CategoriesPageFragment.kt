/*
 * Lists level-up categories and, on a tap, navigates to the screen that fits the category's slug.
 * onViewCreated sets up the RecyclerView with the tap listener, then gets CategoriesViewModel and
 * observes its top categories. When exactly one top category remains, the fragment observes that
 * category's subcategories instead. It keeps that LiveData in a field so the next emission can
 * detach it. The listener picks its destination by slug: first-50-tricks opens the trick list, the
 * yoyo slug opens top categories, and any other slug opens subcategories.
 */
package com.zalrolor.yotricks.views.levelUp.dashboard.pages

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.databinding.FragmentDashboardCategoriesBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.LevelUpCategoryRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemLevelUpCategoryListener

class CategoriesPageFragment : Fragment(R.layout.fragment_dashboard_categories) {
    private val binding by viewBinding(FragmentDashboardCategoriesBinding::bind)
    private lateinit var categoriesViewModel: CategoriesViewModel
    /**
     * The subcategory LiveData being observed now; null until a single top category has been seen.
     */
    private var subcategories: LiveData<List<LevelUpCategory>>? = null

    private var listListener: ItemLevelUpCategoryListener =
        object : ItemLevelUpCategoryListener {
            override fun onItemTapped(item: LevelUpCategory) {
                // when takes the first matching branch, so a first-50-tricks slug is checked
                // before the yoyo slug.
                when (item.slug) {
                    "first-50-tricks" -> {
                        // If the fragment has no view, for example after it was destroyed, the
                        // safe calls skip navigation.
                        view?.findNavController()?.navigateSafe(
                            R.id.action_dashboard_to_tricks_list,
                            bundleOf(
                                "BUNDLE_LEVEL" to 0,
                                "BUNDLE_SUBCATEGORY_LEVEL_1" to item.subcategoryIds.getOrNull(0),
                                "BUNDLE_SUBCATEGORY_LEVEL_2" to item.subcategoryIds.getOrNull(1),
                                "BUNDLE_SUBCATEGORY_LEVEL_3" to item.subcategoryIds.getOrNull(2),
                                "BUNDLE_FRAGMENT_TITLE" to item.name
                            )
                        )
                    }
                    SkillToy.Yoyo.slug() -> {
                        view?.findNavController()?.navigateSafe(
                            R.id.action_dashboard_to_top_categories,
                            bundleOf(
                                "BUNDLE_PARENT_CATEGORY_ID" to item.id,
                                "BUNDLE_FRAGMENT_TITLE" to item.name
                            )
                        )
                    }
                    else -> {
                        view?.findNavController()?.navigateSafe(
                            R.id.action_dashboard_to_subcategories,
                            bundleOf(
                                "BUNDLE_PARENT_CATEGORY_ID" to item.id,
                                "BUNDLE_FRAGMENT_TITLE" to item.name
                            )
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before observing starts, because the observers cast it to
        // LevelUpCategoryRecyclerViewAdapter.
        with(binding.categoriesList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            adapter = LevelUpCategoryRecyclerViewAdapter(listListener)

            // Data arrives asynchronously, so restoring the scroll position waits until the
            // adapter has items.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // Fetch observable data
        categoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]
        observeViewModel(categoriesViewModel)
    }

    private fun observeViewModel(viewModel: CategoriesViewModel) {
        // With exactly one top category after filtering, its subcategories are shown in its place.
        // Each emission drops the subcategory observer of the one before, so only the current
        // list writes to the adapter.
        viewModel.getObservableLevelUpCategories().observe(viewLifecycleOwner) { levelUpCategories ->
            subcategories?.removeObservers(viewLifecycleOwner)
            // Any other count, zero included, shows the top categories directly, so an empty
            // result clears the list.
            if (levelUpCategories.size == 1) {
                // Fetch subcategories
                subcategories = viewModel.getObservableLevelUpSubcategories(levelUpCategories.first().id)
                // The non-null assertion holds because the field was assigned on the line before.
                subcategories!!.observe(viewLifecycleOwner) { levelUpSubcategories ->
                    (binding.categoriesList.adapter as LevelUpCategoryRecyclerViewAdapter)
                        .updateDataSet(levelUpSubcategories)
                }
            } else {
                (binding.categoriesList.adapter as LevelUpCategoryRecyclerViewAdapter)
                    .updateDataSet(levelUpCategories)
            }
        }
    }
}
