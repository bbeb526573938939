/*
 * Shows a full-screen dialog where the user names a new routine and picks a skill toy and, for
 * yoyo, a style, then asks CreateRoutineViewModel to create it. The toolbar's create action stays
 * disabled until the name is non-blank. Tapping it checks connectivity, shows a progress dialog
 * and passes the current selections to the view model. The fragment observes the view model's
 * result: success closes the dialog, and failure shows an alert with the error's title and
 * message. Radio listeners keep selectedSkillToy and selectedYoyoStyle in step with the checked
 * buttons and show or hide the yoyo style section.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YoyoStyle
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.databinding.FragmentRoutineCreateBinding
import com.zalrolor.yotricks.helpers.Connectivity

class CreateRoutineFragment: DialogFragment() {

    private lateinit var binding: FragmentRoutineCreateBinding
    
    private lateinit var createRoutineViewModel: CreateRoutineViewModel

    /**
     * Set in onCreateView right after the menu is inflated; the name watcher then enables and
     * disables it.
     */
    private lateinit var createItem: MenuItem

    /**
     * A new progress dialog is made for each create tap and is closed by the result observer.
     */
    private var progressDialog: ProgressDialog? = null

    private val menuItemClickListener = object: Toolbar.OnMenuItemClickListener {
        // Returns true for the create action whether or not the device is online, so the tap
        // counts as handled either way. Other items return false.
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.action_create -> {
                    if (Connectivity.isInternetAvailable()) {
                        progressDialog = ProgressDialog()
                        progressDialog?.setProgressTextVisible(false)
                        progressDialog?.show(parentFragmentManager, "Creating routine")
                        // selectedYoyoStyle keeps its last value after the user switches to
                        // another toy, so it is sent only when the toy is Yoyo and null otherwise.
                        val yoyoStyle = if (selectedSkillToy == SkillToy.Yoyo) {
                            selectedYoyoStyle
                        } else {
                            null
                        }
                        createRoutineViewModel.createRoutine(
                            binding.nameEditText.text.toString(),
                            selectedSkillToy,
                            yoyoStyle
                        )
                    } else {
                        Connectivity.showNotInternetError(requireContext())
                    }
                    return true
                }
            }
            return false
        }
    }

    /**
     * These defaults hold until a radio listener fires, so creating without touching the radios
     * sends Yoyo with style _1A.
     */
    private var selectedSkillToy = SkillToy.Yoyo
    private var selectedYoyoStyle = YoyoStyle._1A

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set before the dialog is created, which is why it happens in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogWithActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentRoutineCreateBinding.inflate(LayoutInflater.from(context))

        binding.toolbar.apply {
            setTitle(getString(R.string.routine_create_title))
            setNavigationOnClickListener {
                dismiss()
            }
            inflateMenu(R.menu.routine_create_menu)
            setOnMenuItemClickListener(menuItemClickListener)
            // Looked up only after inflateMenu, and disabled until the user types a name.
            createItem = menu.findItem(R.id.action_create)
            createItem.isEnabled = false
        }

        // Create is only enabled once a name is entered
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // isNullOrBlank means a name of only spaces, such as "   ", leaves create
                // disabled.
                createItem.isEnabled = !binding.nameEditText.text.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

        })

        // Radio Buttons
        binding.radioGroupSkillToy.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioDiabolo -> {
                    selectedSkillToy = SkillToy.Diabolo
                    hideYoyoStyle()
                }
                R.id.radioFreeskating -> {
                    selectedSkillToy = SkillToy.Freeskating
                    hideYoyoStyle()
                }
                R.id.radioHackySack -> {
                    selectedSkillToy = SkillToy.HackySack
                    hideYoyoStyle()
                }
                R.id.radioJuggling -> {
                    selectedSkillToy = SkillToy.Juggling
                    hideYoyoStyle()
                }
                R.id.radioKendama -> {
                    selectedSkillToy = SkillToy.Kendama
                    hideYoyoStyle()
                }
                // Only Yoyo shows the style section; every other toy hides it, though
                // selectedYoyoStyle keeps its value.
                R.id.radioYoyo -> {
                    selectedSkillToy = SkillToy.Yoyo
                    showYoyoStyle()
                }
            }
        }

        binding.radioGroupStyleYoyo.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio1A -> selectedYoyoStyle = YoyoStyle._1A
                R.id.radio2A -> selectedYoyoStyle = YoyoStyle._2A
                R.id.radio3A -> selectedYoyoStyle = YoyoStyle._3A
                R.id.radio4A -> selectedYoyoStyle = YoyoStyle._4A
                R.id.radio5A -> selectedYoyoStyle = YoyoStyle._5A
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Scoped to this fragment through ViewModelProvider(this), so the view model and its
        // pending result survive the view being recreated.
        createRoutineViewModel = ViewModelProvider(this).get(CreateRoutineViewModel::class.java)
        observeViewModel()
    }

    private fun showYoyoStyle() {
        binding.styleYoyoTitleText.visibility = View.VISIBLE
        binding.radioGroupStyleYoyo.visibility = View.VISIBLE
    }

    private fun hideYoyoStyle() {
        binding.styleYoyoTitleText.visibility = View.GONE
        binding.radioGroupStyleYoyo.visibility = View.GONE
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The progress
        // dialog is closed first, allowing state loss so it can still close after state has been
        // saved.
        createRoutineViewModel.routineCreatedLiveData.observe(viewLifecycleOwner) { routineCreatedResult ->
            progressDialog?.dismissAllowingStateLoss()

            if (routineCreatedResult is Ok) {
                dismiss()
            } else if (routineCreatedResult is Err) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(routineCreatedResult.error.title())
                builder.setMessage(routineCreatedResult.error.message())
                // The button has no action of its own; clicking it just closes the alert.
                builder.setPositiveButton("Got it") { _, _ -> }

                val dialog = builder.create()
                dialog.show()

            }
        }
    }
}
