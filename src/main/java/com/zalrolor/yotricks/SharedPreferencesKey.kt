/*
 * Gives each stored preference a fixed string key, which UserSession and UserSettings use for
 * reads and writes in shared preferences.
 */
package com.zalrolor.yotricks

enum class SharedPreferencesKey(val key: String) {
    VideoAutoPlay("videoAutoPlay"),
    LeftHanded("leftHanded"),
    VideoQuality("videoQuality"),
    TricksTypeFilter("tricksTypeFilter"),
    AccessToken("accessToken"),
    UserId("userId"),
    IsUserLoggedIn("isUserLoggedIn"),
    DownloadTricksIds("downloadTricksIds")
}
