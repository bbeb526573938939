/*
 * Shows the user's favorite tricks in a vertical list, or an empty-state view with a button that
 * opens a fixed trick list when there are none. onViewCreated sets up the RecyclerView and
 * adapter, then gets the UserViewModel scoped to the activity, asks it to load favorites, and
 * observes its favoriteTricks LiveData. Each emission switches between the empty view and the list
 * and, when there are tricks, passes them to the adapter. Tapping a row opens trick detail. Learn
 * and favorite taps send the opposite of the item's current flag to FavoritesTricksManager.
 */
package com.zalrolor.yotricks.views.levelUp.dashboard.pages

import android.os.Bundle
import android.view.View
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
import com.zalrolor.yotricks.databinding.FragmentDashboardFavoritesBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.TricksRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener
import com.zalrolor.yotricks.views.levelUp.dashboard.UserViewModel

class FavoritesPageFragment : Fragment(R.layout.fragment_dashboard_favorites) {

    // VIEWBINDING
    // ================================================================================
    private val binding by viewBinding(FragmentDashboardFavoritesBinding::bind)

    // VIEWMODEL
    // ================================================================================
    private lateinit var favoritesViewModel: UserViewModel

    // LISTENERS
    // ================================================================================
    private var itemListener = object : ItemTrickListener {
        // Passes the trick id and title to the detail destination. After the view is destroyed,
        // view is null and the tap does nothing.
        override fun onItemTapped(item: Trick) {
            val bundle = bundleOf(
                "BUNDLE_TRICK_ID" to item.id,
                "BUNDLE_FRAGMENT_TITLE" to item.title
            )
            view?.let { Navigation.findNavController(it).navigateSafe(R.id.action_dashboard_to_trick_detail, bundle) }
        }

        override fun onLearnTapped(item: Trick) {
            // Sends the negation of isMastered, so a mastered trick becomes unmastered and the
            // reverse. The force-unwrapped context means the fragment must still be attached.
            FavoritesTricksManager.markAsMastered(
                context!!,
                item.id,
                !item.isMastered,
                item.experience
            )
        }

        override fun onFavoriteTapped(item: Trick) {
            // Same toggle pattern: isFavorite true sends false, false sends true.
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }
    }

    // Opens the "First 50 Tricks" list
    private var getStartedListener = View.OnClickListener {
        // A fixed level, three subcategory ids and a title are handed to the tricks list
        // destination.
        val bundle = bundleOf(
            "BUNDLE_LEVEL" to 0,
            "BUNDLE_SUBCATEGORY_LEVEL_1" to 1068,
            "BUNDLE_SUBCATEGORY_LEVEL_2" to 1069,
            "BUNDLE_SUBCATEGORY_LEVEL_3" to 1070,
            "BUNDLE_FRAGMENT_TITLE" to "First 50 Tricks",
        )
        view?.let {
            Navigation.findNavController(it)
                .navigateSafe(R.id.action_dashboard_to_tricks_list, bundle)
        }
    }

    // FRAGMENT LIFECYCLE
    // ================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tricksList.layoutManager = LinearLayoutManager(binding.tricksList.context)
        binding.tricksList.addItemDecoration(
            DividerItemDecoration(binding.tricksList.context, DividerItemDecoration.VERTICAL_LIST)
        )
        binding.tricksList.adapter = TricksRecyclerViewAdapter(
            UserSession.isUserLoggedIn(), false, itemListener
        ).also {
            // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items,
            // because the data arrives later from LiveData.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        binding.getStartedButton.setOnClickListener(getStartedListener)

        // Scoping to requireActivity() lets both dashboard pages share one UserViewModel instance.
        // Calling load before observe is harmless, because LiveData gives its latest value to a
        // new observer.
        favoritesViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        favoritesViewModel.loadFavorites()
        observeViewModel()
    }

    // PRIVATE METHODS
    // ================================================================================
    private fun observeViewModel() {
        // viewLifecycleOwner stops updates once the view is destroyed, so binding is never touched
        // afterwards.
        favoritesViewModel.favoriteTricks.observe(viewLifecycleOwner, { tricks ->
            binding.emptyFavouritesView.visibility = if (tricks.isEmpty()) View.VISIBLE else View.GONE
            binding.tricksList.visibility = if (tricks.isEmpty()) View.GONE else View.VISIBLE
            // An empty emission only hides the list and leaves the adapter's old rows in place.
            // For example, 3 favorites then an empty list shows the empty view while the hidden
            // list still holds 3. Login state is read again on each update.
            if (tricks.isNotEmpty()) {
                (binding.tricksList.adapter as TricksRecyclerViewAdapter).updateDataSet(
                    tricks,
                    UserSession.isUserLoggedIn()
                )
            }
        })
    }
}
