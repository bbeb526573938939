/*
 * Lets a user ask for a password reset email. A click on the button checks that the email field is
 * not blank, shows a progress dialog and passes the text to ForgotPasswordViewModel. The view
 * model stores an Ok or Err result in its LiveData. The observer turns that result into a
 * confirmation dialog that navigates back, or an error dialog that shows the error's title and
 * message. The progressDialog field is shared by the click handler and the observer, so the
 * observer can dismiss the spinner when a result arrives.
 */
package com.zalrolor.yotricks.views.levelUp.login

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
import com.zalrolor.yotricks.databinding.FragmentForgotPasswordBinding
import com.zalrolor.yotricks.helpers.viewBinding

class ForgotPasswordFragment : Fragment(R.layout.fragment_forgot_password) {

    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel
    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)
    private var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forgotPasswordViewModel = ViewModelProvider(this)[ForgotPasswordViewModel::class.java]

        binding.forgotButton.setOnClickListener {
            if (validateEmail()) {
                // A new dialog is made for each valid click and kept in the field, because the
                // observer runs later and needs it to dismiss the spinner.
                progressDialog = ProgressDialog()
                progressDialog?.setProgressTextVisible(false)
                progressDialog?.show(parentFragmentManager, "ForgotPassword")
                forgotPasswordViewModel.forgotPassword(binding.fieldEditText.text.toString())
            }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        forgotPasswordViewModel.responseCodeLiveData.observe(viewLifecycleOwner) {
            // The allowing-state-loss variant avoids an exception if the result arrives after the
            // fragment's state was saved. On the initial null value, progressDialog is still null
            // and the when matches no branch.
            progressDialog?.dismissAllowingStateLoss()
            when (it) {
                is Ok -> {
                    val dialog = AlertDialog.Builder(requireContext())
                        .setTitle("Email Sent")
                        .setMessage("An email has been sent to your inbox with instructions to reset your password.")
                        .setPositiveButton("Got it") { _, _ ->
                            findNavController().navigateUp()
                        }
                        .create()
                    dialog.show()
                }
                is Err -> {
                    val dialog = AlertDialog.Builder(requireContext()).setTitle(it.error.title())
                        .setMessage(it.error.message())
                        .setPositiveButton("Got it") { _, _ ->
                            // no need to dismiss the dialog, it will
                            // automatically be dismissed when this button is pressed.
                        }.create()
                    dialog.show()
                }
            }
        }
    }

    private fun validateEmail(): Boolean {
        // Clearing the error first removes a stale message left by an earlier failed attempt.
        binding.fieldLayout.error = null

        val emailInput: String = binding.fieldEditText.text.toString().trim()

        if (emailInput.isEmpty()) {
            binding.fieldLayout.error = "Field can't be empty"
        }

        return emailInput.isNotEmpty()
    }
}
