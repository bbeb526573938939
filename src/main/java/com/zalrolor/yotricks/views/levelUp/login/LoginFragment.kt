/*
 * Signs a user in. The login button checks that both fields are non-blank, shows a progress dialog
 * and passes the raw username and password to LoginViewModel, while a text link opens the
 * forgot-password screen. The observer on loginCredentialsLiveData dismisses the dialog held in
 * progressDialog. It then moves to the dashboard on Ok, shows the error's title and message on
 * Err, and does nothing for null.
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
import com.zalrolor.yotricks.databinding.FragmentLoginBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding

class LoginFragment : Fragment(R.layout.fragment_login) {

    private lateinit var loginViewModel: LoginViewModel
    private val binding by viewBinding(FragmentLoginBinding::bind)
    private var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        binding.loginButton.setOnClickListener {
            // Because && short-circuits, the password is checked, and its field error cleared or
            // set, only when the username passes.
            if (validateUserName() && validatePassword()) {
                progressDialog = ProgressDialog()
                progressDialog?.setProgressTextVisible(false)
                progressDialog?.show(parentFragmentManager, "Login")
                loginViewModel.login(
                    binding.userNameEditText.text.toString(),
                    binding.passwordEditText.text.toString()
                )
            }
        }

        binding.forgotPasswordText.setOnClickListener {
            findNavController().navigateSafe(R.id.action_login_to_forgot_password)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        loginViewModel.loginCredentialsLiveData.observe(viewLifecycleOwner) {
            // The dialog is dismissed before branching so the spinner goes away on both success
            // and failure; the safe call skips this when no click has created a dialog yet.
            progressDialog?.dismissAllowingStateLoss()
            when (it) {
                is Ok -> {
                    findNavController().navigateSafe(R.id.action_login_to_dashboard)
                }
                is Err -> {
                    val dialog = AlertDialog.Builder(requireContext())
                        .setTitle(it.error.title())
                        .setMessage(it.error.message())
                        .setPositiveButton("Got it") { _, _ ->
                            // no need to dismiss the dialog, it will
                            // automatically be dismissed when this button is pressed.
                        }
                        .create()
                    dialog.show()
                }
                null -> {}
            }
        }
    }

    private fun validateUserName(): Boolean {
        binding.userNameLayout.error = null

        val usernameInput: String = binding.userNameEditText.text.toString().trim()

        if (usernameInput.isEmpty()) {
            binding.userNameLayout.error = "Field can't be empty"
        }

        return usernameInput.isNotEmpty()
    }

    private fun validatePassword(): Boolean {
        binding.passwordLayout.error = null

        // The value is trimmed only for this emptiness check, so a password of three spaces
        // becomes an empty string here and shows the error.
        val passwordInput: String = binding.passwordEditText.text.toString().trim()

        if (passwordInput.isEmpty()) {
            binding.passwordLayout.error = "Field can't be empty"
        }

        return passwordInput.isNotEmpty()
    }
}
