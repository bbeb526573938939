/*
 * Shows one routine and its ordered list of tricks, with an editing mode where rows can be dragged
 * into a new order or removed and the result saved through the view model. onViewCreated wires the
 * buttons, list, drag helper and FAB, then gets an activity-scoped RoutineDetailViewModel and
 * starts observing it; the routine id, skill toy and style come from the fragment arguments.
 * Reorders and removals change the view model's tricks list in place and notify the adapter
 * directly, so they do not fire the LiveData observer, and updateHeader recounts from that list
 * instead. The isEditing flag is shared by the menu, the adapter rebinds, the header and the touch
 * callback.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.FavoritesTricksManager
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentRoutineDetailBinding
import com.zalrolor.yotricks.helpers.Connectivity
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.RoutineTricksRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration

class RoutineDetailFragment : Fragment(R.layout.fragment_routine_detail) {

    private val binding: FragmentRoutineDetailBinding by viewBinding(FragmentRoutineDetailBinding::bind)
    /**
     * Assigned at the end of onViewCreated; the click listeners set up before that only read it
     * when tapped.
     */
    private lateinit var routineDetailViewModel: RoutineDetailViewModel

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Switches long-press dragging on, hides the score buttons and tells the adapter to show rows
     * in edit form.
     */
    private var isEditing: Boolean = false

    /**
     * Both items are assigned in onCreateOptionsMenu, and setEditingMode reads them, so editing
     * mode can only be toggled after the menu has been created.
     */
    private lateinit var editItem: MenuItem
    private lateinit var saveItem: MenuItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = retrieveTitle()
        setHasOptionsMenu(true)

        // Score the Routine
        binding.scoreRoutineButton.setOnClickListener {
            // If the routine has not loaded yet, this is null and the id passed on is null.
            val routine = routineDetailViewModel.routineLiveData.value
            val arguments = bundleOf(
                BUNDLE_ROUTINE_ID to routine?.id
            )
            findNavController().navigateSafe(
                R.id.action_routine_to_clicker,
                arguments
            )
        }

        // To display "Scores History" screen
        binding.scoreHistoryButton.setOnClickListener {
            val routine = routineDetailViewModel.routineLiveData.value
            val arguments = bundleOf(
                BUNDLE_ROUTINE_ID to routine?.id,
                "BUNDLE_ROUTINE_LAST_UPDATE" to routine?.lastUpdatedDate()?.time
            )
            findNavController().navigateSafe(
                R.id.action_routine_to_score_history,
                arguments
            )
        }

        with(binding.routineTricksList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL_LIST
                )
            )
            adapter = RoutineTricksRecyclerViewAdapter(
                listListener = listListener,
                itemListener = itemListener
            )
            // Tricks arrive later through LiveData, so restoring the scroll position waits until
            // the adapter has rows.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // Only drags are handled; the callback declares no swipe directions.
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper?.attachToRecyclerView(binding.routineTricksList)

        // configure FAB
        binding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
            val fab = binding.addTricksButton
            // An offset of 0 means the app bar is fully expanded; as soon as it starts collapsing
            // the FAB drops its label.
            when (verticalOffset) {
                0 -> fab.extend()
                else -> fab.shrink()
            }
        }
        binding.addTricksButton.setOnClickListener {
            // Editing mode is entered before leaving, so the list is already editable and the save
            // action is shown when the user comes back.
            setEditingMode(editing = true)
            val routine = routineDetailViewModel.routineLiveData.value
            val arguments = bundleOf(
                BUNDLE_ROUTINE_SKILL_TOY to routine?.skillToy?.value(),
                BUNDLE_ROUTINE_STYLE to routine?.style?.value()
            )
            findNavController().navigateSafe(
                R.id.action_routine_to_add_tricks,
                arguments
            )
        }

        // configure viewModel
        routineDetailViewModel =
            ViewModelProvider(requireActivity()).get(RoutineDetailViewModel::class.java)
        // Must run after the view model assignment above, because it starts both loads and
        // registers the observers.
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.routine_detail_menu, menu)

        editItem = menu.findItem(R.id.action_edit)

        saveItem = menu.findItem(R.id.action_save)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                setEditingMode(editing = true)
            }
            R.id.action_save -> {
                // Without a connection the fragment stays in editing mode, so the unsaved order is
                // kept and the user can retry.
                if (Connectivity.isInternetAvailable()) {
                    setEditingMode(editing = false)
                    routineDetailViewModel.saveRoutine()
                } else {
                    Connectivity.showNotInternetError(requireContext())
                }
            }
        }
        // Every item is reported as handled, including ones not matched above.
        return true
    }

    private val listListener = object : RoutineTricksRecyclerViewAdapter.ListInteractionListener {

        override fun onItemTapped(item: Trick) {
            val arguments = bundleOf(
                "BUNDLE_TRICK_ID" to item.id,
                "BUNDLE_FRAGMENT_TITLE" to item.title
            )
            view?.let {
                Navigation.findNavController(it).navigateSafe(
                    R.id.action_routine_to_trick_detail,
                    arguments
                )
            }
        }
    }

    private val itemListener = object : RoutineTricksRecyclerViewAdapter.ItemInteractionListener {

        override fun onLearnTapped(item: Trick) {
            // Passes the inverse of the current flag, so each tap toggles the mastered state;
            // context!! throws if the fragment is detached.
            FavoritesTricksManager.markAsMastered(
                context!!,
                item.id,
                !item.isMastered,
                item.experience
            )
        }

        override fun onFavoriteTapped(item: Trick) {
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }

        override fun onRemoveTrickTappedAt(position: Int, item: Trick) {
            // An out-of-range position makes removeAt throw; the exception is caught and the
            // adapter is then left unchanged.
            val removalFailed = try {
                routineDetailViewModel.routineTricksLiveData.value?.removeAt(position)
                false
            } catch (exception: Exception) {
                true
            }
            if (!removalFailed) {
                // Only the removed row is animated out, and the header is recounted from the
                // shortened list.
                binding.routineTricksList.adapter?.notifyItemRemoved(position)
                updateHeader()
            }
        }
    }

    private fun retrieveTitle(): String {
        val skillToy = arguments?.getString(BUNDLE_ROUTINE_SKILL_TOY) ?: ""
        val style = arguments?.getString(BUNDLE_ROUTINE_STYLE) ?: ""
        // With skill toy "A" and style "B" this yields "A B Routine"; a missing argument becomes
        // an empty string.
        return "$skillToy $style Routine"
    }

    private fun retrieveRoutineId(): String {
        // An empty string is passed to the loaders when no id was given.
        return arguments?.getString(BUNDLE_ROUTINE_ID) ?: ""
    }

    private val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // A slow drag moves a row one step at a time; a fast one can pass several rows in one
            // call, which moves the row there and shifts the rows between, as notifyItemMoved does.
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition

            // The list must already be loaded. For [A, B, C] moving 0 to 2: removeAt(0) returns A
            // leaving [B, C], then add(2, A) gives [B, C, A], matching notifyItemMoved(0, 2).
            routineDetailViewModel.routineTricksLiveData.value!!.let {
                it.add(toPosition, it.removeAt(fromPosition))
            }
            binding.routineTricksList.adapter?.notifyItemMoved(
                fromPosition,
                toPosition
            )
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // No op for this implementation
        }

        override fun isLongPressDragEnabled(): Boolean {
            // Long-press dragging works only in editing mode; the adapter also gets startDragging
            // to start a drag itself.
            return isEditing
        }
    }

    private fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    private fun observeViewModel() {
        // wire up data flow for routine
        routineDetailViewModel.loadRoutine(retrieveRoutineId())
        // The routine and its tricks are loaded and observed separately, so either observer may
        // run first.
        routineDetailViewModel.routineLiveData.observe(
            viewLifecycleOwner,
            { routine ->
                binding.routineNameText.text = routine?.name
                binding.numberOfTricksValueText.text = routine?.numberOfTricks.toString()
                binding.durationValueText.text = routine?.duration.toString()
            }
        )

        // wire up data flow for tricks
        routineDetailViewModel.loadRoutineTricks(retrieveRoutineId())
        routineDetailViewModel.routineTricksLiveData.observe(
            viewLifecycleOwner,
            { tricks ->
                val adapter = binding.routineTricksList.adapter as RoutineTricksRecyclerViewAdapter
                // Overwrites the routine's stored trick count and duration with values computed
                // from the loaded list.
                updateHeader()
                // Each emission rebinds the adapter with the current editing mode; a null list
                // shows as empty.
                adapter.updateDataSet(tricks ?: emptyList(), isEditing) {
                    startDragging(
                        it
                    )
                }
            }
        )
    }

    private fun setEditingMode(editing: Boolean) {
        this.isEditing = editing
        editItem.isVisible = !editing
        saveItem.isVisible = editing
        // Rebinds the same list so rows switch between normal and edit form without reloading.
        val adapter = binding.routineTricksList.adapter as RoutineTricksRecyclerViewAdapter
        adapter.updateDataSet(
            routineDetailViewModel.routineTricksLiveData.value ?: emptyList(),
            editing
        ) {
            startDragging(it)
        }
        updateHeader()
    }

    private fun updateHeader() {
        routineDetailViewModel.routineTricksLiveData.value?.let {
            // For tricks with durations 30 and 45 this shows 2 tricks and a duration of 75.
            binding.numberOfTricksValueText.text = it.size.toString()
            binding.durationValueText.text = it.sumBy { it.duration }.toString()
        }

        // The score buttons are hidden while editing so an unsaved order cannot be scored or
        // browsed.
        binding.scoreRoutineButton.visibility =
            if (isEditing) View.GONE else View.VISIBLE
        binding.scoreHistoryButton.visibility =
            if (isEditing) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Argument keys shared by this fragment and the destinations it opens.
         */
        const val BUNDLE_ROUTINE_SKILL_TOY = "BUNDLE_ROUTINE_SKILL_TOY"
        const val BUNDLE_ROUTINE_STYLE = "BUNDLE_ROUTINE_STYLE"
        const val BUNDLE_ROUTINE_ID = "BUNDLE_ROUTINE_ID"
    }
}
