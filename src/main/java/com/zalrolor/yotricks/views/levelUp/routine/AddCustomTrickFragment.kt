/*
 * Shows a full-screen dialog where the user names a custom trick and picks a duration from 0 to 60
 * seconds. It then hands the trick to the activity-scoped AddTricksRoutineViewModel. The toolbar's
 * Add item starts disabled, and a text watcher on the name field enables it only while the name is
 * non-blank. Tapping Add reads both inputs, builds a Trick, passes it to the view model and then
 * dismisses the dialog. The back arrow dismisses without adding anything.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentRoutineCustomTrickBinding

class AddCustomTrickFragment : DialogFragment() {

    private lateinit var binding: FragmentRoutineCustomTrickBinding
    private lateinit var addTricksRoutineViewModel: AddTricksRoutineViewModel
    /**
     * Assigned in onCreateView before the text watcher is attached, so the watcher can always
     * toggle it.
     */
    private lateinit var addItem: MenuItem

    private val menuItemClickListener = object : Toolbar.OnMenuItemClickListener {

        // Returns true only for the Add action; a null item or a null id falls through to false.
        override fun onMenuItemClick(item: MenuItem?): Boolean =
            item?.itemId?.let { itemId ->
                when (itemId) {
                    R.id.action_add -> {
                        // Runs before dismiss so the trick is built from the inputs as they stand
                        // before the dialog closes.
                        addCustomTrick()
                        dismiss()
                        true
                    }

                    else -> false
                }
            } ?: run {
                false
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle only takes effect if it runs before the dialog is
        // created.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogWithActionBar
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRoutineCustomTrickBinding.inflate(LayoutInflater.from(context))
        binding.toolbar.run {
            setNavigationOnClickListener {
                dismiss()
            }
            inflateMenu(R.menu.routine_add_custom_trick_menu)
            setOnMenuItemClickListener(menuItemClickListener)
            addItem = menu.findItem(R.id.action_add)
            addItem.isEnabled = false
        }
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only names keep Add disabled, and null text also yields
                // false.
                addItem.isEnabled = binding.nameEditText.text?.isNotBlank() == true
            }
        })
        binding.durationNumberPicker.run {
            maxValue = 60
            minValue = 0
            // Show each value as a localized seconds label
            displayedValues = (minValue..maxValue).map {
                resources.getQuantityString(R.plurals.seconds_template, it, it)
            }.toTypedArray()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Scoped to the activity, so this is the same instance that the add-tricks list dialog
        // fetches.
        addTricksRoutineViewModel = ViewModelProvider(requireActivity()).get(AddTricksRoutineViewModel::class.java)
    }

    private fun addCustomTrick() {
        val duration = binding.durationNumberPicker.value
        val name = binding.nameEditText.text.toString()
        // Built with -1 as the first argument and isCustomTrick set; duration is the picker value,
        // e.g. 15 for the "15 seconds" entry.
        val trick = Trick(-1, title = name, duration = duration, isCustomTrick = true)
        addTricksRoutineViewModel.addCustomTrick(trick)
    }
}
