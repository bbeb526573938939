/*
 * Shows the tricks of one browse category in a list and routes taps on its rows to navigation or
 * to the favorites manager. When the view is created, the fragment sets the action bar title from
 * its arguments and builds the list with a divider and an adapter that takes the current login
 * state. It then subscribes to the view model's LiveData for the category slug from its arguments,
 * and each emission replaces the adapter's data. A slug argument is required.
 */
package com.zalrolor.yotricks.views.trickList

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.FavoritesTricksManager
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentTrickListBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.TricksRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener

/**
 * A fragment showing a list of tricks corresponding to the `parentCategory` argument.
 *
 */
class TrickListFragment : Fragment(R.layout.fragment_trick_list) {
    /**
     * A row tap opens the detail screen with the trick's id and title. The learn and favorite
     * buttons pass the inverse of the trick's current flag, so each tap toggles it.
     */
    private var itemListener: ItemTrickListener = object : ItemTrickListener {
        override fun onItemTapped(item: Trick) {
            val bundle = bundleOf(
                "BUNDLE_TRICK_ID" to item.id,
                BUNDLE_FRAGMENT_TITLE to item.title
            )
            // `view` is null once the fragment's view has been destroyed, and navigation is
            // skipped in that case.
            view?.let { view ->
                Navigation.findNavController(view).navigateSafe(R.id.action_trick_list_to_trick_detail, bundle)
            }
        }

        override fun onLearnTapped(item: Trick) {
            FavoritesTricksManager.markAsMastered(requireContext(), item.id, !item.isMastered, item.experience)
        }

        override fun onFavoriteTapped(item: Trick) {
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }
    }
    private lateinit var trickListViewModel: TrickListViewModel

    private val binding by viewBinding(FragmentTrickListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.run {
            title = arguments?.getString(BUNDLE_FRAGMENT_TITLE)
        }

        with(binding.tricksList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            adapter = TricksRecyclerViewAdapter(
                UserSession.isUserLoggedIn(),
                false,
                itemListener
            )
            // PREVENT_WHEN_EMPTY holds back the restored scroll position until the adapter has
            // items, which happens only after the first LiveData emission.
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        trickListViewModel = ViewModelProvider(this).get(TrickListViewModel::class.java)
        observeViewModel(trickListViewModel, retrieveParentCategorySlug())
    }

    private fun retrieveParentCategorySlug(): String? = arguments?.getString(BUNDLE_PARENT_CATEGORY_SLUG)

    private fun observeViewModel(viewModel: TrickListViewModel, parentCategorySlug: String?) {
        // `!!` throws if the fragment was opened without a slug argument. Observing through
        // `viewLifecycleOwner` stops the callbacks once the view is destroyed, so `binding` is not
        // read after that.
        viewModel.getObservableBrowseTricks(parentCategorySlug!!).observe(viewLifecycleOwner) { tricks ->
            val adapter = binding.tricksList.adapter as TricksRecyclerViewAdapter
            adapter.updateDataSet(tricks, UserSession.isUserLoggedIn())
        }
    }

    companion object {
        /**
         * This key is also used in the bundle passed to the detail screen, which reads its title
         * from it.
         */
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
        const val BUNDLE_PARENT_CATEGORY_SLUG = "BUNDLE_PARENT_CATEGORY_SLUG"
    }
}
