/*
 * Shows a routine's score history as a list and lets the user delete one score or all of them.
 * When the view is created, the list gets its adapter, the view model loads the scores for the
 * routine id in the arguments, and an observer passes each new score list to the adapter. Both
 * deletions first check Connectivity.isInternetAvailable, tell the adapter rows are gone, and only
 * then ask the view model to delete.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.databinding.FragmentRoutineScoreHistoryBinding
import com.zalrolor.yotricks.helpers.Connectivity
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.RoutineScoreRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import java.util.Date

class RoutineScoreHistoryFragment :
    Fragment(R.layout.fragment_routine_score_history) {

    private val binding by viewBinding { FragmentRoutineScoreHistoryBinding.bind(it) }

    private lateinit var routineScoreHistoryViewModel: RoutineScoreHistoryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, so the clear-all action would never appear.
        setHasOptionsMenu(true)

        with(binding.routineScoreList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            adapter = RoutineScoreRecyclerViewAdapter()
            // The list holds back restoring its saved scroll position until the adapter has items,
            // so a position kept across recreation is applied once the loaded scores arrive.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        routineScoreHistoryViewModel = ViewModelProvider(this).get(RoutineScoreHistoryViewModel::class.java)
        // An absent id argument reaches the view model as an empty string.
        routineScoreHistoryViewModel.loadRoutineScoreHistory(retrieveRoutineId())

        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.routine_score_history_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clear-all returns true even when offline and no dialog is shown; any other item id returns
     * false and is left to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_clear_all -> {
            if (Connectivity.isInternetAvailable()) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.routine_score_history_clear_all_title)
                builder.setMessage(R.string.routine_score_history_clear_all_message)

                builder.setPositiveButton(R.string.yes) { _, _ ->
                    // optimistic UX
                    binding.routineScoreList.adapter?.notifyItemRangeRemoved(
                        0,
                        routineScoreHistoryViewModel.routineScores.value?.size ?: 0,
                    )

                    routineScoreHistoryViewModel.removeAllRoutineScores(retrieveRoutineId())
                }
                builder.setNegativeButton(R.string.cancel) { _, _ -> }

                val dialog: AlertDialog = builder.create()
                dialog.show()
            } else {
                Connectivity.showNotInternetError(requireContext())
            }
            true
        }
        else -> false
    }

    /**
     * Returns true offline as well, so the context item always counts as handled; the same group
     * id is used both as the adapter position and as the index passed to the view model.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        // the item's group id holds the position of the score to remove
        if (Connectivity.isInternetAvailable()) {
            // optimistic UX
            binding.routineScoreList.adapter?.notifyItemRemoved(item.groupId)

            routineScoreHistoryViewModel.removeRoutineScore(retrieveRoutineId(), item.groupId)
        } else {
            Connectivity.showNotInternetError(requireContext())
        }
        return true
    }

    private fun retrieveRoutineId(): String = arguments?.getString(BUNDLE_ROUTINE_ID) ?: ""
    private fun retrieveRoutineLastUpdate(): Date =
        Date(arguments?.getLong(BUNDLE_ROUTINE_LAST_UPDATE) ?: 0L)

    private fun observeViewModel() {
        // The observer is tied to the view's lifecycle, so a recreated view does not gain a second
        // observer; the cast relies on the adapter set in onViewCreated.
        routineScoreHistoryViewModel.routineScores.observe(viewLifecycleOwner) { routineScores ->
            (binding.routineScoreList.adapter as RoutineScoreRecyclerViewAdapter)
                .updateDataSet(routineScores, retrieveRoutineLastUpdate())
        }
    }

    /**
     * Argument keys: the routine id is read as a String and the last update as a Long of
     * milliseconds.
     */
    companion object {
        const val BUNDLE_ROUTINE_ID = "BUNDLE_ROUTINE_ID"
        const val BUNDLE_ROUTINE_LAST_UPDATE = "BUNDLE_ROUTINE_LAST_UPDATE"
    }
}
