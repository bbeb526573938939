/*
 * Hosts the browse screen: one list of categories and one list of tricks, both fed by a
 * BrowseViewModel built from the parent category slug in the arguments. onViewCreated sets the
 * title, creates the view model, attaches adapters to both lists and only then starts observing,
 * so LiveData updates land in adapters already in place. The search box sends each query to the
 * view model and switches the visible list: categories for a blank query, tricks otherwise.
 * Category taps open a sub-browse or trick-list destination with slug and title. Trick taps open
 * the detail screen, and learn or favorite taps go to FavoritesTricksManager with the flag
 * inverted.
 */
package com.zalrolor.yotricks.views.browse

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrolor.yotricks.FavoritesTricksManager
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentBrowseBinding
import com.zalrolor.yotricks.helpers.hideKeyboard
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.CategoriesRecyclerViewAdapter
import com.zalrolor.yotricks.views._adapters.TricksRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemBrowseCategoryListener
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener

class BrowseFragment : Fragment(R.layout.fragment_browse) {

    private val binding by viewBinding(FragmentBrowseBinding::bind)
    private lateinit var browseViewModel: BrowseViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the search item
        // would never appear.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).supportActionBar?.title =
            arguments?.getString(BUNDLE_FRAGMENT_TITLE) ?: "Browse"

        // Gather search params: Category slug data
        val categorySlug = retrieveParentCategorySlug()
        // The slug is null when there are no arguments; the factory hands it to the view model.
        val viewModelFactory = BrowseViewModelFactory(categorySlug)
        browseViewModel = ViewModelProvider(this, viewModelFactory)[BrowseViewModel::class.java]

        binding.categoriesList.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            adapter = CategoriesRecyclerViewAdapter(categoriesListListener)
        }

        binding.tricksList.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            val isLoggedIn = UserSession.isUserLoggedIn()
            // Login state is read once here; each tricks update in observeViewModel passes the
            // current value again.
            adapter = TricksRecyclerViewAdapter(isLoggedIn, false, itemListener)
        }

        // Default state of inline-search
        binding.categoriesList.visibility = View.VISIBLE
        binding.tricksList.visibility = View.GONE

        observeViewModel()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search menu is inflated only when no title argument exists. Screens opened with a
        // title, as categoriesListListener does, get no search.
        val hideMenu = arguments?.getString(BUNDLE_FRAGMENT_TITLE) != null
        if (!hideMenu) {
            inflater.inflate(R.menu.browse_menu, menu)
            val item = menu.findItem(R.id.action_search)
            val searchView = item.actionView as SearchView

            // Search text style
            val textView = item.actionView?.findViewById<View>(R.id.search_src_text) as EditText
            textView.setTextColor(resources.getColor(R.color.text))
            textView.setHintTextColor(resources.getColor(R.color.text))

            searchView.setOnQueryTextListener(searchListener)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    // Helpers

    private fun retrieveParentCategorySlug(): String? {
        return arguments?.getString(BUNDLE_PARENT_CATEGORY_SLUG)
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // touch the binding only while the view exists.
        browseViewModel.browseCategories.observe(viewLifecycleOwner) {
            val adapter = binding.categoriesList.adapter as CategoriesRecyclerViewAdapter
            adapter.updateDataSet(it)
        }

        browseViewModel.tricks.observe(viewLifecycleOwner) {
            val adapter = binding.tricksList.adapter as TricksRecyclerViewAdapter
            adapter.updateDataSet(it, UserSession.isUserLoggedIn())
        }
    }


    // Listeners

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting only hides the keyboard, since filtering already runs on every keystroke;
            // returning true marks the event handled.
            hideKeyboard()
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null query becomes an empty string. A blank one such as two spaces is still sent
            // unchanged, but the categories list comes back.
            browseViewModel.onSearchQuery(newText ?: "")

            if (newText.isNullOrBlank()) {
                binding.categoriesList.visibility = View.VISIBLE
                binding.tricksList.visibility = View.GONE
            } else {
                binding.categoriesList.visibility = View.GONE
                binding.tricksList.visibility = View.VISIBLE
            }

            return true
        }
    }

    private val categoriesListListener: ItemBrowseCategoryListener =
        object : ItemBrowseCategoryListener {
            override fun onItemTapped(item: BrowseCategory) {
                // Both branches build the same bundle; only the navigation destination differs.
                if (item.hasSubcategories) {
                    val bundle = bundleOf(
                        BUNDLE_PARENT_CATEGORY_SLUG to item.slug,
                        BUNDLE_FRAGMENT_TITLE to item.title
                    )
                    // The let skips navigation when the fragment has no view.
                    view?.let { Navigation.findNavController(it).navigateSafe(R.id.action_browse_to_subbrowse, bundle) }
                } else {
                    val bundle = bundleOf(
                        BUNDLE_PARENT_CATEGORY_SLUG to item.slug,
                        BUNDLE_FRAGMENT_TITLE to item.title
                    )
                    view?.let { Navigation.findNavController(it).navigateSafe(R.id.action_browse_to_trick_list, bundle) }
                }
            }
        }

    private val itemListener = object : ItemTrickListener {
        override fun onItemTapped(item: Trick) {
            val bundle = bundleOf(
                "BUNDLE_TRICK_ID" to item.id,
                BUNDLE_FRAGMENT_TITLE to item.title
            )
            view?.let {
                // Hides the search keyboard before leaving so it does not stay open over the
                // detail screen.
                hideKeyboard()
                Navigation.findNavController(it).navigateSafe(R.id.action_browse_to_trick_detail, bundle)
            }
        }

        override fun onLearnTapped(item: Trick) {
            // Sends the inverted current state: isMastered false requests true, together with the
            // trick's experience. context!! requires the fragment to be attached.
            FavoritesTricksManager.markAsMastered(context!!, item.id, !item.isMastered, item.experience)
        }

        override fun onFavoriteTapped(item: Trick) {
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }
    }

    companion object {
        /**
         * The same keys are read in onViewCreated and onCreateOptionsMenu and written by
         * categoriesListListener and itemListener.
         */
        const val BUNDLE_PARENT_CATEGORY_SLUG = "BUNDLE_PARENT_CATEGORY_SLUG"
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
    }
}
