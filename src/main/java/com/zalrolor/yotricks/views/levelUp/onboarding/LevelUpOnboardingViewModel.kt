/*
 * Holds no state or logic; it is an empty ViewModel subclass.
 */
package com.zalrolor.yotricks.views.levelUp.onboarding

import androidx.lifecycle.ViewModel

class LevelUpOnboardingViewModel : ViewModel()
