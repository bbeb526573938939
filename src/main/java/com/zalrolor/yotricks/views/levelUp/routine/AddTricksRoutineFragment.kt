/*
 * Shows a full-screen dialog listing tricks for the skill toy and yoyo style given in its
 * arguments. The user can tick tricks, search them or open the custom-trick dialog. The
 * activity-scoped AddTricksRoutineViewModel holds the list and the current selection: checkbox
 * changes and search text flow into it, and its tricks LiveData is pushed to the adapter together
 * with the selection. Done copies the selection into RoutineDetailViewModel, also activity-scoped,
 * and dismisses. The title comes from the arguments alone in onCreateView; the subtitle needs the
 * view model, so it is set after setup and again on every selection change.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YoyoStyle
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentRoutineAddTricksBinding
import com.zalrolor.yotricks.helpers.hideKeyboard
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.views._adapters.AddTricksRoutineRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemButtonListener
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineTrickListener

class AddTricksRoutineFragment : DialogFragment() {

    private lateinit var binding: FragmentRoutineAddTricksBinding
    private lateinit var routineDetailViewModel: RoutineDetailViewModel
    private lateinit var addTricksRoutineViewModel: AddTricksRoutineViewModel

    private val menuItemClickListener = object : Toolbar.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem?): Boolean =
            item?.itemId?.let { itemId ->
                when (itemId) {
                    R.id.action_done -> {
                        // If no selection has ever been set, nothing is added, but the dialog
                        // still closes.
                        addTricksRoutineViewModel.selectedTricks.value?.let {
                            routineDetailViewModel.addRoutineTricks(it)
                        }
                        dismiss()
                        true
                    }

                    else -> false
                }
            } ?: run {
                false
            }
    }

    private val itemRoutineTrickListener = object : ItemRoutineTrickListener {

        override fun onItemChecked(item: Trick, isChecked: Boolean) {
            // Each check or uncheck goes straight to the view model, and the subtitle then follows
            // through the selectedTricks observer.
            addTricksRoutineViewModel.selectTrick(item, isChecked)
        }
    }

    private val itemButtonListener = object : ItemButtonListener {

        override fun onButtonTapped() {
            // Opens the custom-trick dialog, which fetches the same activity-scoped
            // AddTricksRoutineViewModel instance.
            findNavController().navigateSafe(R.id.action_add_tricks_to_add_custom_tricks)
        }
    }

    private val searchListener = object : androidx.appcompat.widget.SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Filtering already happens on every text change, so submitting only hides the
            // keyboard.
            hideKeyboard()
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null query is passed on as an empty string.
            addTricksRoutineViewModel.onSearchQuery(newText.orEmpty())
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogWithActionBar
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRoutineAddTricksBinding.inflate(LayoutInflater.from(context))
        // The title depends only on the arguments, so it can be set before the view models are
        // fetched.
        setTitle()
        binding.toolbar.run {
            setNavigationOnClickListener {
                dismiss()
            }
            inflateMenu(R.menu.routine_add_tricks_menu)
            setOnMenuItemClickListener(menuItemClickListener)
            (menu.findItem(R.id.action_search).actionView as SearchView).run {
                // Gives the search field's text and its hint the app's text color.
                findViewById<EditText>(R.id.search_src_text).run {
                    setTextColor(this@AddTricksRoutineFragment.resources.getColor(R.color.text))
                    setHintTextColor(this@AddTricksRoutineFragment.resources.getColor(R.color.text))
                }
                setOnQueryTextListener(searchListener)
            }
        }
        binding.tricksList.run {
            layoutManager = LinearLayoutManager(context).also {
                // The divider follows the layout manager's orientation, which is vertical by
                // default for LinearLayoutManager.
                addItemDecoration(DividerItemDecoration(context, it.orientation))
            }
            adapter = AddTricksRoutineRecyclerViewAdapter(
                itemRoutineTrickListener,
                itemButtonListener
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        routineDetailViewModel = ViewModelProvider(requireActivity()).get(RoutineDetailViewModel::class.java)
        addTricksRoutineViewModel = ViewModelProvider(requireActivity()).get(AddTricksRoutineViewModel::class.java)
        // Arguments missing from the bundle arrive as empty strings, so the parse calls always get
        // a string. A re-created view keeps the selection and custom tricks already set up.
        if (savedInstanceState == null || addTricksRoutineViewModel.selectedTricks.value == null)
            addTricksRoutineViewModel.setup(retrieveSkillToy(), retrieveYoyoStyle())
        observeViewModel()
        setSubtitle()
    }

    private fun retrieveSkillToy() = SkillToy.parse(
        arguments?.getString(BUNDLE_ROUTINE_SKILL_TOY).orEmpty()
    )

    private fun retrieveYoyoStyle() = YoyoStyle.parse(
        arguments?.getString(BUNDLE_ROUTINE_STYLE).orEmpty()
    )

    /**
     * With a parsed style the result reads "<style title> - <toy title> Tricks". If the style
     * parse gives null, it is just "<toy title> Tricks".
     */
    private fun retrieveTitle() = (retrieveYoyoStyle()?.let { "${it.title()} - " } ?: "").let { yoyoStyle ->
        "$yoyoStyle${retrieveSkillToy().title()} Tricks"
    }

    private fun setTitle() {
        binding.toolbar.title = retrieveTitle()
    }

    private fun setSubtitle() {
        val selectedTricks = addTricksRoutineViewModel.selectedTricks.value.orEmpty()
        val selectedTricksCount = selectedTricks.count()
        // Adds up each selected trick's duration; for example, two tricks of 10 and 15 give 25,
        // which goes to the seconds plural. An empty selection gives a count of 0 and a duration
        // of 0.
        val selectedTricksDuration = selectedTricks.sumBy { it.duration }
        val selectedTricksText = resources.getQuantityString(R.plurals.tricks_template, selectedTricksCount, selectedTricksCount)
        val selectedTricksDurationText = resources.getQuantityString(R.plurals.seconds_template, selectedTricksDuration, selectedTricksDuration)
        binding.toolbar.subtitle = "$selectedTricksText - $selectedTricksDurationText"
    }

    private fun observeViewModel() {
        // Rebinds the adapter with the current selection whenever the list changes, for example
        // after a search. A change to the selection alone only refreshes the subtitle.
        addTricksRoutineViewModel.tricks.observe(viewLifecycleOwner) {
            (binding.tricksList.adapter as AddTricksRoutineRecyclerViewAdapter).updateDataSet(
                it,
                addTricksRoutineViewModel.selectedTricks.value.orEmpty()
            )
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when this dialog's view is
        // destroyed.
        addTricksRoutineViewModel.selectedTricks.observe(viewLifecycleOwner) {
            setSubtitle()
        }
    }

    companion object {
        /**
         * These are the argument keys a caller sets. Each is read as a string and parsed by
         * SkillToy or YoyoStyle.
         */
        const val BUNDLE_ROUTINE_SKILL_TOY = "BUNDLE_ROUTINE_SKILL_TOY"
        const val BUNDLE_ROUTINE_STYLE = "BUNDLE_ROUTINE_STYLE"
    }
}
