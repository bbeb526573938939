/*
 * Shows the onboarding screen and wires its three tap targets. The login and sign-up buttons each
 * navigate through navigateSafe with their own navigation action. The thumbnail image hands a
 * fixed video id to IntentUtils.watchYoutubeVideo.
 */
package com.zalrolor.yotricks.views.levelUp.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.databinding.FragmentLevelUpOnboardingBinding
import com.zalrolor.yotricks.helpers.IntentUtils
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding

class LevelUpOnboardingFragment : Fragment(R.layout.fragment_level_up_onboarding) {

    private val binding by viewBinding(FragmentLevelUpOnboardingBinding::bind)
    private lateinit var levelUpOnboardingViewModel: LevelUpOnboardingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ?. call skips this when the activity's framework actionBar is null, so the up arrow
        // is only hidden when that bar exists.
        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(false)

        binding.loginButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_onboarding_to_login)
        }

        binding.signUpButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_onboarding_to_sign_up)
        }

        // The click passes this fragment and the literal id unchanged, so every tap opens the same
        // video.
        binding.thumbnailImage.setOnClickListener {
            IntentUtils.watchYoutubeVideo(this, "cplWudK8i2Q")
        }

        levelUpOnboardingViewModel =
            ViewModelProvider(this).get(LevelUpOnboardingViewModel::class.java)
    }
}
