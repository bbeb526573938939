/*
 * Shows the latest tricks and the latest news item together in one list. Both of the view model's
 * LiveData sources are observed against the view lifecycle. Each update hands the adapter both
 * current values and the current login state at once. Tapping a news item or a trick navigates to
 * its detail screen with an argument bundle, while the learn and favorite buttons toggle the
 * trick's state through FavoritesTricksManager.
 */
package com.zalrolor.yotricks.views.latest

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
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentLatestBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.LatestRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemBasicListener
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener

class LatestFragment : Fragment(R.layout.fragment_latest) {

    private lateinit var latestViewModel: LatestViewModel

    private val binding: FragmentLatestBinding by viewBinding(FragmentLatestBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.latestList) {
            layoutManager = LinearLayoutManager(context)
            // Adds a divider between rows.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            // Login state is read here for the adapter's initial setup, and it is read again on
            // every data update below.
            val userLoggedIn = UserSession.isUserLoggedIn()
            adapter = LatestRecyclerViewAdapter(
                userLoggedIn,
                false,
                itemNewListener,
                itemTrickListener
            )
            // Holds back restoring the saved scroll position until the adapter has items, so the
            // position is not lost while the data loads.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }


        // Scoped to this fragment, so the same view model and its loaded data survive
        // configuration changes.
        latestViewModel = ViewModelProvider(this).get(LatestViewModel::class.java)
        observeViewModel(latestViewModel)
    }

    private fun observeViewModel(viewModel: LatestViewModel) {

        // Each observer reads the other source's current value, so the list renders whichever
        // source emits first; here a news item that has not arrived stays null, while below tricks
        // that have not arrived fall back to an empty list.
        viewModel.latestTricks.observe(this.viewLifecycleOwner, {
            (binding.latestList.adapter as LatestRecyclerViewAdapter)
                .updateDataSet(it, viewModel.new.value, UserSession.isUserLoggedIn())
        })

        viewModel.new.observe(this.viewLifecycleOwner, {
            (binding.latestList.adapter as LatestRecyclerViewAdapter)
                .updateDataSet(viewModel.latestTricks.value ?: emptyList(), it, UserSession.isUserLoggedIn())
        })
    }

    private val itemNewListener = object : ItemBasicListener {
        override fun onItemTapped(item: New) {
            val bundle = bundleOf(
                "BUNDLE_FRAGMENT_TITLE" to item.title,
                "BUNDLE_FRAGMENT_NEW_ID" to item.id
            )
            // Navigation is skipped if the fragment's view no longer exists.
            view?.let {
                Navigation.findNavController(it)
                    .navigateSafe(
                        R.id.action_latest_to_new_detail,
                        bundle,
                    )
            }
        }
    }

    private val itemTrickListener = object : ItemTrickListener {
        override fun onItemTapped(item: Trick) {
            val bundle = bundleOf(
                "BUNDLE_TRICK_ID" to item.id,
                "BUNDLE_FRAGMENT_TITLE" to item.title
            )

            view?.let {
                Navigation.findNavController(it)
                    .navigateSafe(
                        R.id.action_latest_to_trick_detail,
                        bundle,
                    )
            }
        }

        override fun onLearnTapped(item: Trick) {
            // Needs the fragment to be attached, because context is force-unwrapped. The inverse
            // of the current mastered flag is passed, so each tap toggles it.
            FavoritesTricksManager.markAsMastered(
                context!!,
                item.id,
                !item.isMastered,
                item.experience
            )
        }

        override fun onFavoriteTapped(item: Trick) {
            // Passes the inverse of the current flag, so each tap toggles favorite status.
            FavoritesTricksManager.markAsFavorite(
                item.id,
                !item.isFavorite
            )
        }
    }

}
