/*
 * Binds the options screen. It shows the installed version name and keeps the autoplay and
 * left-handed switches in sync with UserSettings. It asks for confirmation before deleting all
 * downloaded videos, and opens each link button's address in WebviewActivity. Link addresses come
 * from OptionsViewModel, except the discord button, which uses a literal.
 */
package com.zalrolor.yotricks.views.options

import android.os.Bundle
import android.view.View
import android.content.pm.PackageInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.components.webview.activities.WebviewActivity
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.databinding.FragmentOptionsBinding
import com.zalrolor.yotricks.helpers.IntentUtils
import com.zalrolor.yotricks.helpers.viewBinding

import android.widget.Toast

class OptionsFragment : Fragment(R.layout.fragment_options) {
    private val binding by viewBinding(FragmentOptionsBinding::bind)

    private lateinit var optionsViewModel: OptionsViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so later onViewCreated calls get the same
        // OptionsViewModel instance while the fragment lives.
        optionsViewModel = ViewModelProvider(this).get(OptionsViewModel::class.java)
        // If packageInfo is null, the label reads "v. null", because the string template prints
        // the null as text.
        val packageInfo: PackageInfo? = requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)
        binding.appVersionText.text = "v. ${packageInfo?.versionName}"
        // Saved values are applied before the listeners are attached, so loading them does not
        // write them back to UserSettings.
        binding.autoplaySwitch.isChecked = UserSettings.getAutoPlay(context)
        binding.leftHandSwitch.isChecked = UserSettings.getLeftHanded(context)

        // Each toggle writes straight to UserSettings at once; there is no separate save step.
        binding.autoplaySwitch.setOnCheckedChangeListener { _, isChecked ->
            UserSettings.setAutoPlay(context, isChecked)
        }
        binding.leftHandSwitch.setOnCheckedChangeListener { _, isChecked ->
            UserSettings.setLeftHanded(context, isChecked)
        }

        // Videos are deleted only on YES. NO closes the dialog without doing anything. The toast
        // is shown after removeAll returns.
        binding.deleteVideosButton.setOnClickListener {
            val alert: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            alert.setTitle("Delete All Videos")
            alert.setMessage("Are you sure you want to delete all videos?")
            alert.setPositiveButton(
                "YES"
            ) { _, _ ->
                TrickDownloadManager.removeAll()
                Toast.makeText(context, "Videos Deleted", Toast.LENGTH_SHORT).show()
            }
            alert.setNegativeButton(
                "NO"
            ) { _, _ -> }
            val alertDialog = alert.create()
            alertDialog.show()
        }
        binding.rateButton.setOnClickListener {
            IntentUtils.openGooglePlayApp(requireContext())
        }
        // Each link button starts WebviewActivity with an address read from optionsViewModel at
        // click time, using the instance assigned at the top of this method.
        binding.youtubeButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.youtubeURL))
        }
        binding.instagramButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.instagramURL))
        }
        binding.facebookButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.facebookURL))
        }
        binding.twitterButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.twitterURL))
        }
        binding.discordButton.setOnClickListener {
            // This address is a literal here, unlike the other links, whose addresses
            // OptionsViewModel holds.
            startActivity(WebviewActivity.getCallingIntent(context, "https://discord.gg/examplestudio"))
        }
        binding.faqButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.appFaqsURL))
        }
        binding.privacyButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.privacyPolicyURL))
        }
        binding.termsAndConditionsButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.termsAndConditionsURL))
        }
        binding.contactUsButton.setOnClickListener {
            startActivity(WebviewActivity.getCallingIntent(context, optionsViewModel.contactUsURL))
        }
    }
}
