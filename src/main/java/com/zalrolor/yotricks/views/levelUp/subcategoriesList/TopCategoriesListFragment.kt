/*
 * Shows the child categories of one parent category as a vertical list and routes taps to one of
 * two navigation destinations. onViewCreated sets the action bar title from the arguments, builds
 * the RecyclerView with a divider and adapter, and then subscribes to the view model's LiveData,
 * keyed by the parent id. Each emission replaces the adapter's data set. A tap builds a Bundle
 * from the tapped item and sends it on with the item's name under BUNDLE_FRAGMENT_TITLE.
 */
package com.zalrolor.yotricks.views.levelUp.subcategoriesList

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.databinding.FragmentDashboardCategoriesBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.LevelUpCategoryRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemLevelUpCategoryListener
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.CategoriesViewModel

class TopCategoriesListFragment : Fragment(R.layout.fragment_dashboard_categories) {
    
    /**
     * The binding wraps the already inflated layout, so it is read only from onViewCreated and
     * from an observer tied to the view lifecycle.
     */
    private val binding: FragmentDashboardCategoriesBinding by viewBinding(FragmentDashboardCategoriesBinding::bind)
    private lateinit var topCategoriesViewModel: CategoriesViewModel
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.apply {
                // A missing argument or missing key sets a null title.
                title = arguments?.getString(BUNDLE_FRAGMENT_TITLE)
            }
        }
        
        binding.categoriesList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL_LIST
                )
            )
            adapter = LevelUpCategoryRecyclerViewAdapter(listListener)
            // With PREVENT_WHEN_EMPTY, a saved scroll position waits for the first non-empty data
            // set instead of being applied to an empty list.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        
        // Scoping to this fragment keeps one view model per fragment instance across view
        // re-creation, such as when returning from the back stack.
        topCategoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]
        
        // Observing from here only after the adapter is installed matters: the observer casts the
        // list's adapter to LevelUpCategoryRecyclerViewAdapter, which would fail if data arrived
        // before the adapter was set.
        observeViewModel(topCategoriesViewModel, retrieveParentCategoryId())
    }
    
    private fun retrieveParentCategoryId(): Int {
        // Both absent arguments and an absent key yield 0, because getInt defaults to 0.
        return arguments?.getInt(BUNDLE_PARENT_CATEGORY_ID) ?: 0
    }
    
    /**
     * The listener is created with the fragment, so it reads view only at tap time, and a tap
     * after the view is gone navigates nowhere.
     */
    private var listListener = object : ItemLevelUpCategoryListener {
        override fun onItemTapped(item: LevelUpCategory) {
            // The starter category opens its trick list directly; others open their subcategories
            if (item.slug == "first-50-tricks") {
                // getOrNull pads short lists with null: subcategoryIds [4, 9] gives level 1 = 4,
                // level 2 = 9, level 3 = null.
                val bundle = bundleOf(
                    "BUNDLE_LEVEL" to 0,
                    "BUNDLE_SUBCATEGORY_LEVEL_1" to item.subcategoryIds.getOrNull(0),
                    "BUNDLE_SUBCATEGORY_LEVEL_2" to item.subcategoryIds.getOrNull(1),
                    "BUNDLE_SUBCATEGORY_LEVEL_3" to item.subcategoryIds.getOrNull(2),
                    BUNDLE_FRAGMENT_TITLE to item.name
                )
                view?.let {
                    Navigation.findNavController(it).navigateSafe(
                        R.id.action_top_categories_to_trick_list,
                        bundle
                    )
                }
            } else {
                val bundle = bundleOf(
                    BUNDLE_PARENT_CATEGORY_ID to item.id,
                    BUNDLE_FRAGMENT_TITLE to item.name
                )
                view?.let {
                    Navigation.findNavController(it).navigateSafe(
                        R.id.action_top_categories_to_subcategories,
                        bundle
                    )
                }
            }
        }
    }
    
    private fun observeViewModel(
        viewModel: CategoriesViewModel,
        parentLevelUpCategoryId: Int
    ) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // each new view re-subscribes.
        viewModel.getObservableLevelUpSubcategories(parentLevelUpCategoryId)
            .observe(viewLifecycleOwner) { subcategories ->
                (binding.categoriesList.adapter as LevelUpCategoryRecyclerViewAdapter).updateDataSet(subcategories)
            }
    }
    
    companion object {
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
        const val BUNDLE_PARENT_CATEGORY_ID = "BUNDLE_PARENT_CATEGORY_ID"
    }
}
