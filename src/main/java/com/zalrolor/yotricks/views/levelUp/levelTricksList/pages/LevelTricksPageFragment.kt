/*
 * Shows one page of tricks for the level id in its arguments and turns row taps into navigation or
 * flag toggles. The list is set up first with an empty adapter. The view model then emits tricks
 * for the level, and each emission replaces the adapter's data. Mastered and favorite taps call
 * FavoritesTricksManager directly with the flipped flag.
 */
package com.zalrolor.yotricks.views.levelUp.levelTricksList.pages

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.FavoritesTricksManager
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentLevelsTrickListBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.TricksRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener

class LevelTricksPageFragment : Fragment(R.layout.fragment_levels_trick_list) {

    private val binding: FragmentLevelsTrickListBinding by viewBinding(FragmentLevelsTrickListBinding::bind)
    private lateinit var levelTricksViewModel: LevelTricksPageViewModel

    companion object {
        const val LEVEL_ID = "LEVEL_ID"
    }

    private val itemListener = object : ItemTrickListener {
        override fun onItemTapped(item: Trick) {
            // The detail destination receives the trick's id and title under these literal keys.
            val bundle = bundleOf("BUNDLE_TRICK_ID" to item.id,
                "BUNDLE_FRAGMENT_TITLE" to item.title)
            // A tap that arrives while the fragment has no view does nothing.
            view?.let {
                Navigation.findNavController(it).navigateSafe(R.id.action_tricks_list_to_trick_detail, bundle)
            }
        }

        // Sends the opposite of the current mastered flag, so each tap toggles it, and passes the
        // trick's experience value with it.
        override fun onLearnTapped(item: Trick) {
            FavoritesTricksManager.markAsMastered(
                context!!, item.id, !item.isMastered, item.experience)
        }

        override fun onFavoriteTapped(item: Trick) {
            // Likewise sends the flipped favorite flag, so repeated taps alternate.
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.levelsTrickList.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL_LIST)
            )
            adapter = TricksRecyclerViewAdapter(
                isLoggedIn = UserSession.isUserLoggedIn(),
                coreLabelEnabled = true,
                itemListener = itemListener
            )
            // With PREVENT_WHEN_EMPTY, the saved scroll position is restored only once the adapter
            // holds items, not against the empty list it starts with.
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // The view model is scoped to this fragment, so each page keeps its own.
        levelTricksViewModel = ViewModelProvider(this)[LevelTricksPageViewModel::class.java]
        observeViewModel(levelTricksViewModel)
    }

    private fun retrieveLevelId() : Int {
        return arguments?.getInt(LEVEL_ID) ?: 0
    }

    private fun observeViewModel(viewModel: LevelTricksPageViewModel) {
        // A missing LEVEL_ID reads as 0. In that case nothing is observed and the list stays
        // empty.
        if (retrieveLevelId() == 0) {
            return
        }
        // Observing with the view's lifecycle stops updates when the view is destroyed. Each new
        // list also rereads the login state for the adapter.
        viewModel.getObservableTricks(retrieveLevelId()).observe(viewLifecycleOwner, Observer { tricks ->
            (binding.levelsTrickList.adapter as TricksRecyclerViewAdapter).updateDataSet(tricks, UserSession.isUserLoggedIn())
        } )
    }
}
