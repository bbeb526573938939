/*
 * Runs the splash-screen startup load and reports its end through hasFinishedLoadingData. loadData
 * checks connectivity and refreshes the logged-in user's profile. It then renews the token,
 * fetches news and downloads trick data in parallel, and sets the flag to true on the main thread.
 * When tricks are already stored, the flag flips before the refresh, so the screen can move on
 * while updates continue. loadTricks stores rumble videos, then downloads tricks and level-up
 * categories for each toy one after another.
 */
package com.zalrolor.yotricks.views.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.LevelUpCategoryRepository
import com.zalrolor.yotricks.data.NewRepository
import com.zalrolor.yotricks.data.RumbleVideoRepository
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.helpers.Connectivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : ViewModel() {

    /**
     * Starts false, and every write happens on Dispatchers.Main because LiveData.value may only be
     * set from the main thread. True means the splash may proceed, not that fresh data arrived.
     */
    var hasFinishedLoadingData = MutableLiveData(false)

    fun loadData() {
        GlobalScope.launch(Dispatchers.IO) {

            // No internet. Cancel.
            if (!Connectivity.isInternetAvailable()) {
                withContext(Dispatchers.Main) {
                    hasFinishedLoadingData.value = true
                }
                return@launch
            }

            // With cached tricks the splash can end now, while the refresh below keeps running and
            // sets true again at the end.
            if (TricksRepository.areTricksStored()) {
                withContext(Dispatchers.Main) {
                    hasFinishedLoadingData.value = true
                }
            }

            // Refresh profile data if logged in
            if (UserSession.isUserLoggedIn()) {
                coroutineScope {
                    UserRepository.fetchSelfUserInfo()
                }
            }

            // coroutineScope waits for all three children; if one throws, the others are cancelled
            // and the final flag update is skipped.
            coroutineScope {
                launch(Dispatchers.IO) { refreshUserSession() }
                launch(Dispatchers.IO) { NewRepository.fetchNews() }
                launch(Dispatchers.IO) { loadTricks() }
            }

            withContext(Dispatchers.Main) {
                hasFinishedLoadingData.value = true
            }
        }
    }

    private suspend fun loadTricks(): YTResult<List<LevelUpCategory>?> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val rumbleVideos = RumbleVideoRepository.getRumbleVideos()
                RumbleVideoRepository.insertRumbleVideos(rumbleVideos)
            }

            // These calls run one after another, not in parallel, because no child coroutines are
            // launched.
            coroutineScope {
                TricksRepository.downloadTricksData(SkillToy.Yoyo)
                TricksRepository.downloadTricksData(SkillToy.Kendama)
                TricksRepository.downloadTricksData(SkillToy.HackySack)
                TricksRepository.downloadTricksData(SkillToy.Juggling)
                TricksRepository.downloadTricksData(SkillToy.Diabolo)
                TricksRepository.downloadTricksData(SkillToy.Freeskating)
            }

            LevelUpCategoryRepository.fetchLevelUpCategories(SkillToy.Yoyo)
            LevelUpCategoryRepository.fetchLevelUpCategories(SkillToy.Kendama)
            LevelUpCategoryRepository.fetchLevelUpCategories(SkillToy.HackySack)
            LevelUpCategoryRepository.fetchLevelUpCategories(SkillToy.Juggling)
            LevelUpCategoryRepository.fetchLevelUpCategories(SkillToy.Diabolo)
            LevelUpCategoryRepository.fetchLevelUpCategories(SkillToy.Freeskating)
        }
    }

    private suspend fun refreshUserSession() {
        withContext(Dispatchers.IO) {
            if (UserSession.isUserLoggedIn()) {
                IdentityRepository.renewToken()
            }
        }
    }
}
