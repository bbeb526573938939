/*
 * Shows the user's mastered tricks in a vertical list, or an empty-state view whose button opens a
 * fixed trick list. onViewCreated configures the RecyclerView, then gets the activity-scoped
 * UserViewModel, calls loadMastered, and observes masteredTricks. Each emission switches
 * visibility and, if the list is not empty, refreshes the adapter. Row taps go to trick detail.
 * Learn and favorite taps send the inverted flag to FavoritesTricksManager.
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
import com.zalrolor.yotricks.databinding.FragmentDashboardMasteredBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.TricksRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener
import com.zalrolor.yotricks.views.levelUp.dashboard.UserViewModel

class MasteredPageFragment : Fragment(R.layout.fragment_dashboard_mastered) {

    // VIEWBINDING
    // ================================================================================
    private val binding by viewBinding(FragmentDashboardMasteredBinding::bind)

    // VIEWMODEL
    // ================================================================================
    private lateinit var masteredViewModel: UserViewModel

    // LISTENERS
    // ================================================================================
    private var itemListener = object : ItemTrickListener {
        // The id and title are put in the bundle for the detail screen. If the view is already
        // gone, no navigation happens.
        override fun onItemTapped(item: Trick) {
            val bundle = bundleOf(
                "BUNDLE_TRICK_ID" to item.id,
                "BUNDLE_FRAGMENT_TITLE" to item.title
            )
            view?.let { Navigation.findNavController(it).navigateSafe(R.id.action_dashboard_to_trick_detail, bundle) }
        }

        override fun onLearnTapped(item: Trick) {
            // Sends !isMastered, so tapping a mastered trick here unmarks it. The context!!
            // requires the fragment to be attached.
            FavoritesTricksManager.markAsMastered(
                context!!,
                item.id,
                !item.isMastered,
                item.experience
            )
        }

        override fun onFavoriteTapped(item: Trick) {
            // Flips the favorite flag: a favorited trick sends false.
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }
    }

    // Opens the "First 50 Tricks" list
    private var getStartedListener = View.OnClickListener {
        // The tricks list destination receives level 0, three fixed subcategory ids and a display
        // title.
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
            // The adapter starts empty, so scroll restoration waits until rows arrive.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        binding.getStartedButton.setOnClickListener(getStartedListener)

        // The UserViewModel comes from the activity's store rather than this fragment's, so it
        // outlives page switches and is shared with the favorites page. Because LiveData replays
        // its current value, observing after loadMastered still delivers the result.
        masteredViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        masteredViewModel.loadMastered()
        observeViewModel()
    }

    // PRIVATE METHODS
    // ================================================================================
    private fun observeViewModel() {
        // Tied to the view's lifecycle, so no callbacks reach a destroyed binding.
        masteredViewModel.masteredTricks.observe(viewLifecycleOwner, { tricks ->
            binding.emptyMasteredView.visibility = if (tricks.isEmpty()) View.VISIBLE else View.GONE
            binding.tricksList.visibility = if (tricks.isEmpty()) View.GONE else View.VISIBLE
            // With an empty list the adapter is not cleared, only hidden. For example, 2 mastered
            // then 0 leaves 2 stale rows behind the empty view. The current login state is passed
            // on each update.
            if (tricks.isNotEmpty()) {
                (binding.tricksList.adapter as TricksRecyclerViewAdapter).updateDataSet(
                    tricks,
                    UserSession.isUserLoggedIn()
                )
            }
        })
    }
}
