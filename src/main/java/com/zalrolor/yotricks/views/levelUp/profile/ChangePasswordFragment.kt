/*
 * Lets the user set a new password. The reset button validates both fields, shows a progress
 * dialog and passes the trimmed password to ChangePasswordViewModel.setPassword. The result comes
 * back through responseCodeLiveData, and the observer closes the dialog. It then navigates up on
 * Ok or shows an alert built from the error's title and message on Err. progressDialog is the
 * state shared between the click handler and that observer.
 */
package com.zalrolor.yotricks.views.levelUp.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.databinding.FragmentChangePasswordBinding
import com.zalrolor.yotricks.helpers.viewBinding

class ChangePasswordFragment : Fragment(R.layout.fragment_change_password) {

    /**
     * Stays null until the first valid submit, so the observer's ?. dismiss does nothing for
     * values that arrive before then.
     */
    private var progressDialog: ProgressDialog? = null

    private lateinit var changePasswordViewModel: ChangePasswordViewModel

    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changePasswordViewModel =
            ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        binding.resetButton.setOnClickListener {
            if (validatePassword()) {

                progressDialog = ProgressDialog().apply {
                    setProgressTextVisible(false)
                }
                // Shown on the parent fragment manager under a fixed tag, and dismissed by the
                // observer rather than here.
                progressDialog?.show(parentFragmentManager, "ChangePassword")

                // Trimmed the same way as in validatePassword, so the value that was checked is
                // the value that is sent.
                val password = binding.passwordEditText.text.toString().trim()
                changePasswordViewModel.setPassword(password)
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer stops with the fragment's view rather than
        // with the fragment.
        changePasswordViewModel.responseCodeLiveData.observe(
            viewLifecycleOwner
        ) { responseCode ->
            progressDialog?.dismissAllowingStateLoss()
            // The initial null value takes the empty branch, so a fresh observer shows nothing.
            when (responseCode) {
                is Ok -> {
                    findNavController().navigateUp()
                }
                is Err -> {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(responseCode.error.title())
                    builder.setMessage(responseCode.error.message())
                    // The handler is empty, so tapping the button only closes the dialog.
                    builder.setPositiveButton("Got it") { _, _ -> }
                    val dialog = builder.create()
                    dialog.show()
                }
                null -> {}
            }
        }
    }

    /**
     * The checks run in when order and only the first failing one sets an error. For example, an
     * empty password with an empty repeat field marks only passwordLayout. Returns true only when
     * no branch matched.
     */
    private fun validatePassword(): Boolean {
        var isValid = true
        val password = binding.passwordEditText.text.toString().trim()
        val repeatPassword = binding.repeatPasswordEditText.text.toString().trim()

        // Clears messages from an earlier attempt so that a corrected field loses its old error.
        binding.passwordLayout.error = null
        binding.repeatPasswordLayout.error = null

        when {
            password.isEmpty() -> {
                isValid = false
                binding.passwordLayout.error = "Field can't be empty"
            }
            // The Kotlin literal is one backslash character, so a backslash anywhere in the
            // password rejects it.
            password.contains("\\") -> {
                isValid = false
                binding.passwordLayout.error =
                    "Password cannot contain backslashes"
            }
            repeatPassword.isEmpty() -> {
                isValid = false
                binding.repeatPasswordLayout.error = "Field can't be empty"
            }
            // Both sides are already trimmed, so "abc " and "abc" count as matching.
            password != repeatPassword -> {
                isValid = false
                binding.repeatPasswordLayout.error = "Passwords don't match"
            }
        }
        return isValid
    }
}
