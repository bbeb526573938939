package com.zalrolor.yotricks.views.levelUp.dashboard.pages

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.Routine
import com.zalrolor.yotricks.databinding.FragmentDashboardRoutinesBinding
import com.zalrolor.yotricks.helpers.Connectivity
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.RoutinesRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemButtonListener
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineListener

class RoutinesPageFragment: Fragment(R.layout.fragment_dashboard_routines) {
    private val binding by viewBinding(FragmentDashboardRoutinesBinding::bind)

    private var isEditing = false
    private lateinit var routinesViewModel: RoutinesViewModel
    private var itemTouchHelper: ItemTouchHelper? = null

    private var itemButtonListener = object: ItemButtonListener {
        override fun onButtonTapped() {
            // Leaving edit mode saves the order built up by dragging, and this happens before the
            // mode flips.
            if (isEditing) {
                routinesViewModel.saveRoutinesOrder()
            }
            setEditingMode(!isEditing)
        }
    }

    private var itemRoutineListener = object: ItemRoutineListener {
        override fun onItemTapped(item: Routine) {
            val args = bundleOf(
                "BUNDLE_ROUTINE_ID" to item.id,
                "BUNDLE_ROUTINE_SKILL_TOY" to item.skillToy.title(),
                "BUNDLE_ROUTINE_STYLE" to item.style?.title(),
            )

            findNavController().navigateSafe(R.id.action_dashboard_to_routine_detail, args)
        }

        override fun onRemoveItemTappedAt(position: Int) {
            if (Connectivity.isInternetAvailable()) {
                // Remove is shown only in edit mode, never while searching, so adapter row 0 is
                // the button and the routine is at position - 1. It leaves the list the adapter
                // shows before the row is removed, so the list and the data stay in step. When
                // offline neither happens.
                routinesViewModel.removeRoutineAt(position - 1)
                binding.routinesList.adapter?.notifyItemRemoved(position)
            } else {
                Connectivity.showNotInternetError(requireContext())
            }
        }
    }

    private val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
    ) {
        override fun isLongPressDragEnabled(): Boolean {
            // Long-press dragging works only in edit mode and not while searching, when the rows
            // are not the list. In every other case a drag has to be started through startDragging.
            return isEditing && routinesViewModel.searchFieldTextLiveData.value.isNullOrBlank()
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Refusing any move to or from position 0 keeps the first row fixed and stops the
            // index from going to -1.
            if (source.absoluteAdapterPosition != 0 && target.absoluteAdapterPosition != 0) {
                val fromPosition = source.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // Adapter position 0 is not a routine, so list indices are adapter positions minus
                // one. Moving from adapter 3 to 1 puts routine 2 first and shifts routines 0 and 1
                // down, as notifyItemMoved does.
                (routinesViewModel.routines.value as MutableList<Routine>).let {
                    it.add(toPosition - 1, it.removeAt(fromPosition - 1))
                }
                binding.routinesList.adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            } else {
                return false
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    private var createRoutineListener = View.OnClickListener {
        findNavController().navigateSafe(R.id.action_dashboard_to_routine_create, null)
    }

    // region setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.routinesList.layoutManager = LinearLayoutManager(binding.routinesList.context)
        binding.routinesList.addItemDecoration(
            DividerItemDecoration(
                binding.routinesList.context,
                DividerItemDecoration.VERTICAL_LIST
            )
        )
        binding.routinesList.adapter = RoutinesRecyclerViewAdapter(
            itemRoutineListener,
            itemButtonListener
        ) { viewHolder ->
            startDragging(viewHolder)
        }
        // Saved scroll state is restored only once the adapter has items, so a restore is not used
        // up on an empty list before the routines load.
        binding.routinesList.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        
        itemTouchHelper = ItemTouchHelper(itemTouchCallback).apply {
            attachToRecyclerView(binding.routinesList)
        }
        binding.createRoutineButton.setOnClickListener(createRoutineListener)

        // The view model is scoped to the parent fragment, so this page shares the routines and
        // the search text with it.
        routinesViewModel = ViewModelProvider(requireParentFragment())[RoutinesViewModel::class.java]
        // Loading must come after routinesViewModel is assigned, because the item listeners and
        // the touch callback read it.
        routinesViewModel.loadRoutines()

        observeViewModel()
    }

    private fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }
    // endregion

    // region listeners
    private fun setEditingMode(editing: Boolean) {
        isEditing = editing
        // Redrawing makes the adapter pick up the new editing flag.
        reloadRoutines()
    }
    // endregion

    // region data
    private fun observeViewModel() {
        routinesViewModel.routines.observe(viewLifecycleOwner) {
            reloadRoutines()
        }
        routinesViewModel.searchFieldTextLiveData.observe(viewLifecycleOwner) {
            reloadRoutines()
        }
    }

    private fun reloadRoutines() {
        val routines = routinesViewModel.routines.value ?: emptyList()
        val query = routinesViewModel.searchFieldTextLiveData.value ?: ""

        // show empty view only when there are no routines
        binding.emptyRoutinesView.isVisible = routines.isEmpty()
        // hide list if there are no routines
        binding.routinesList.isVisible = routines.isNotEmpty()

        // With no routines the adapter is left as it was, because the list is hidden and only the
        // empty view shows.
        if (routines.isNotEmpty()) {
            // The match is a case-insensitive substring check. A blank query is no search: it keeps
            // every routine, in the view model's own list, so drags and removals change the rows'
            // data too.
            val newDataSet =
                if (query.isBlank()) routines else routines.filter { it.name.contains(query, ignoreCase = true) }

            (binding.routinesList.adapter as RoutinesRecyclerViewAdapter).updateDataSet(
                newDataSet,
                if (query.isNotBlank()) false else isEditing,
                query.isNotBlank()
            )
        }
    }
    // endregion
}
