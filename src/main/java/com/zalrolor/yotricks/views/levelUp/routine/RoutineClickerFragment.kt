/*
 * Shows a full-screen dialog where the user counts a routine's good and bad moments with two tap
 * counters, then saves the tally for the routine whose id comes in the fragment arguments. Each
 * tap bumps a private counter and rewrites that button's label. The toolbar's save item packs both
 * counters and the current time in seconds into a RoutineScore and sends it through
 * FirebaseRoutines. Saving happens only when Connectivity reports internet; otherwise an error is
 * shown and the dialog stays open.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.firebase.FirebaseRoutines
import com.zalrolor.yotricks.data.models.RoutineScore
import com.zalrolor.yotricks.databinding.FragmentRoutineClickerBinding
import com.zalrolor.yotricks.helpers.Connectivity
import com.zalrolor.yotricks.helpers.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RoutineClickerFragment : DialogFragment() {

    /**
     * Both counters start at zero and only ever increase, so each label reads "+0" or "-0" until
     * tapped.
     */
    private var positiveScore = 0
    private var negativeScore = 0

    private lateinit var binding: FragmentRoutineClickerBinding
    private lateinit var saveItem: MenuItem

    /**
     * Returns true only for the save item, so the toolbar treats every other item as not handled.
     */
    private val menuItemClickListener = object : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            item?.let {
                when (item.itemId) {
                    R.id.action_save -> {
                        if (Connectivity.isInternetAvailable()) {
                            val score = RoutineScore(Utils.currentTimeSeconds(), positiveScore, negativeScore)
                            // The save runs on GlobalScope rather than the fragment's lifecycle,
                            // so the dismiss() just below does not cancel it.
                            GlobalScope.launch(Dispatchers.IO) {
                                FirebaseRoutines().saveRoutineScore(retrieveRoutineId(), score)
                            }

                            dismiss()
                        } else {
                            Connectivity.showNotInternetError(requireContext())
                        }
                        return true
                    }
                    else -> {}
                }
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to make it full screen
        // with an action bar.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogWithActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, because a DialogFragment's view is attached to its own
        // dialog window.
        binding = FragmentRoutineClickerBinding.inflate(LayoutInflater.from(context))

        binding.toolbar.let { toolbar ->
            toolbar.title = getString(R.string.routine_score)
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            toolbar.inflateMenu(R.menu.routine_clicker_menu)
            toolbar.setOnMenuItemClickListener(menuItemClickListener)

            saveItem = toolbar.menu.findItem(R.id.action_save)
        }

        // Label and counter are kept in step by hand, e.g. three taps turn "+0" into "+3".
        binding.greenButton.text = "+$positiveScore"
        binding.greenButton.setOnClickListener {
            ++positiveScore
            binding.greenButton.text = "+$positiveScore"
        }

        binding.redButton.text = "-$negativeScore"
        binding.redButton.setOnClickListener {
            ++negativeScore
            binding.redButton.text = "-$negativeScore"
        }

        binding.helpButton.setOnClickListener {

            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.routine_clicker_help_title)
            builder.setMessage(R.string.routine_clicker_help_message)
            // The listener is empty because tapping an AlertDialog button already closes it.
            builder.setPositiveButton(R.string.gotIt) { _, _ ->

            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by this point, so its window can take the enter and exit animations.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
    }

    internal fun retrieveRoutineId(): String {
        // Falls back to an empty string when the arguments or the id key are absent.
        return arguments?.getString(BUNDLE_ROUTINE_ID) ?: ""
    }

    companion object {
        const val BUNDLE_ROUTINE_ID = "BUNDLE_ROUTINE_ID"
    }
}
