/*
 * Shows a grid of the subcategories under one parent category, whose id and title arrive in the
 * fragment arguments. onViewCreated sets up the grid and adapter first. It then gets a
 * SubcategoriesViewModel built for that parent id and observes its list. Each list it emits
 * replaces the adapter's data. Tapping an item packs its level, up to three subcategory ids and
 * its name into a bundle and navigates to the tricks list.
 */
package com.zalrolor.yotricks.views.levelUp.subcategoriesList

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.databinding.FragmentSubcategoriesBinding
import com.zalrolor.yotricks.helpers.Utils
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.SubcategoriesListRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.SubcategoriesRecyclerDecorator
import com.zalrolor.yotricks.views._viewHolders.ItemSubcategoryListener

class SubcategoriesListFragment :
    Fragment(R.layout.fragment_subcategories) {

    private val binding by viewBinding(FragmentSubcategoriesBinding::bind)
    private lateinit var subcategoriesViewModel: SubcategoriesViewModel
    private lateinit var animationController: LayoutAnimationController

    /**
     * getOrNull pads missing levels with null, so a subcategory with ids [4, 9] sends 4 and 9 for
     * levels 1 and 2 and null for level 3.
     */
    private val listListener = object : ItemSubcategoryListener {
        override fun onItemTapped(subCategory: LevelUpCategory, level: Int) {
            val bundleVars = bundleOf(
                Pair("BUNDLE_LEVEL", level),
                Pair("BUNDLE_SUBCATEGORY_LEVEL_1", subCategory.subcategoryIds.getOrNull(0)),
                Pair("BUNDLE_SUBCATEGORY_LEVEL_2", subCategory.subcategoryIds.getOrNull(1)),
                Pair("BUNDLE_SUBCATEGORY_LEVEL_3", subCategory.subcategoryIds.getOrNull(2)),
                Pair(BUNDLE_FRAGMENT_TITLE, subCategory.name)
            )
            // Navigation only happens while the fragment still has a view; a tap arriving after
            // the view is gone is dropped.
            view?.let {
                Navigation.findNavController(it).navigateSafe(
                    R.id.action_subcategories_to_tricks_list,
                    bundleVars,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            arguments?.getString(BUNDLE_FRAGMENT_TITLE)
        animationController = AnimationUtils.loadLayoutAnimation(context, R.anim.grid_layout_animation_from_bottom)
        binding.subcategoriesList.apply {
            // Low-density screens get a single column with wider spacing
            val columnSpan = if (Utils.getScreenDeviceDensity(context) <= 320) 1 else 2
            val decoratorSpaceValue = if (Utils.getScreenDeviceDensity(context) <= 320) 20f else 10f

            // The span count chosen above is also passed to the decorator below, so spacing and
            // columns stay in step.
            layoutManager = GridLayoutManager(context, columnSpan, RecyclerView.VERTICAL, false)
            val spacing = Utils.getDpToPx(context, decoratorSpaceValue)
            addItemDecoration(
                SubcategoriesRecyclerDecorator(
                    spanCount = columnSpan,
                    spacing = spacing,
                )
            )
            adapter = SubcategoriesListRecyclerViewAdapter(listListener)
            // The RecyclerView keeps its saved scroll state until the adapter has items, so the
            // position survives the wait for the first LiveData emission.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // The adapter must already be set before observing, because the observer casts it to
        // SubcategoriesListRecyclerViewAdapter.
        val categoryId = retrieveParentCategoryId()
        val factory = SubcategoriesViewModelFactory(categoryId)
        // The factory only takes effect when no ViewModel exists yet for this fragment, so a
        // retained ViewModel keeps the parent id it was first built with.
        subcategoriesViewModel =
            ViewModelProvider(this, factory).get(SubcategoriesViewModel::class.java)

        observeViewModel()
    }

    /**
     * Both missing arguments and a missing key give 0, since Bundle.getInt defaults to 0.
     */
    private fun retrieveParentCategoryId(): Int =
        arguments?.getInt(BUNDLE_PARENT_CATEGORY_ID) ?: 0

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        subcategoriesViewModel.subcategoriesLiveData.observe(viewLifecycleOwner) { subCategories ->
            (binding.subcategoriesList.adapter as SubcategoriesListRecyclerViewAdapter)
                .updateDataSet(subCategories)
        }
    }

    companion object {
        /**
         * Key under which the parent category id is read from the fragment arguments.
         */
        const val BUNDLE_PARENT_CATEGORY_ID = "BUNDLE_PARENT_CATEGORY_ID"
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
    }
}
