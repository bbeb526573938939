/*
 * Collects a username, email and password, checks each field locally, and only when all three pass
 * shows a progress dialog and asks SignUpViewModel to register. The view model's
 * responseCodeLiveData drives the outcome: the dialog is dismissed, then Ok true moves to the
 * dashboard, Ok false goes back up the stack, and Err shows an alert with the error's title and
 * message. The view model must be assigned before observeViewModel runs, since that method reads
 * it.
 */
package com.zalrolor.yotricks.views.levelUp.login

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.databinding.FragmentSignupBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding

class SignUpFragment : Fragment(R.layout.fragment_signup) {

    private lateinit var signUpViewModel: SignUpViewModel

    private val binding by viewBinding(FragmentSignupBinding::bind)

    private var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signUpViewModel = ViewModelProvider(this)[SignUpViewModel::class.java]

        binding.signupButton.setOnClickListener {
            // All three validators run before the combined check so every field shows its own
            // error at once; writing them inline with && would skip the later fields.
            val isUserNameValid = validateUserName()
            val isEmailValid = validateEmail()
            val isPasswordValid = validatePassword()

            if (isUserNameValid && isEmailValid && isPasswordValid) {
                // A new dialog is made on each valid submit; the field keeps only the latest so
                // the observer can dismiss it.
                progressDialog = ProgressDialog().apply { setProgressTextVisible(false) }
                progressDialog?.show(parentFragmentManager, "Register")
                signUpViewModel.register(
                    binding.userNameEditText.text.toString(),
                    binding.emailEditText.text.toString(),
                    binding.passwordEditText.text.toString()
                )
            }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        signUpViewModel.responseCodeLiveData.observe(viewLifecycleOwner) {
            // Dismissed on every emission, including null; allowing state loss avoids a failure if
            // the fragment's state is already saved.
            progressDialog?.dismissAllowingStateLoss()
            when (it) {
                is Ok -> {
                    if (it.value) {
                        findNavController().navigateSafe(R.id.action_sign_up_to_dashboard)
                    } else {
                        findNavController().navigateUp()
                    }
                }
                is Err -> {
                    val dialog = AlertDialog.Builder(requireContext())
                        .run {
                            setTitle(it.error.title())
                            setMessage(it.error.message())
                            setPositiveButton("Got it") { _, _ -> }
                            create()
                        }
                    dialog.show()
                }
                // A null value needs no change beyond the dismissal above.
                null -> {}
            }
        }
    }

    private fun validateUserName(): Boolean {
        var isValid = false
        // Clearing first drops a stale message left from an earlier attempt.
        binding.userNameLayout.error = null
        // Trimmed, so a name of only spaces counts as empty, while register still receives the
        // untrimmed text.
        val value = binding.userNameEditText.text.toString().trim()

        if (value.isEmpty()) {
            binding.userNameLayout.error = "Field can't be empty"
        } else {
            isValid = !value.contains("\\")
            if (!isValid) {
                binding.userNameLayout.error = "Username cannot contain backslashes"
            }
        }
        return isValid
    }

    private fun validateEmail(): Boolean {
        var isValid = false
        binding.emailLayout.error = null
        val value = binding.emailEditText.text.toString().trim()

        if (value.isEmpty()) {
            binding.emailLayout.error = "Field can't be empty"
        } else {
            isValid = Patterns.EMAIL_ADDRESS.matcher(value).matches()
            if (!isValid) {
                binding.emailLayout.error = "Please enter a valid email address"
            }
        }
        return isValid
    }

    private fun validatePassword(): Boolean {
        var isValid = false
        binding.passwordLayout.error = null
        val value = binding.passwordEditText.text.toString().trim()

        if (value.isEmpty()) {
            binding.passwordLayout.error = "Field can't be empty"
        } else {
            isValid = !value.contains("\\")
            if (!isValid) {
                binding.passwordLayout.error = "Password cannot contain backslashes"
            }
        }
        return isValid
    }
}
