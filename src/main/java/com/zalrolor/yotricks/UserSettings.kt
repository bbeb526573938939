/*
 * Reads and writes playback and filter preferences in the private "global" shared preferences, the
 * same file UserSession uses. Every accessor takes a nullable Context: with null, getters return
 * their default and setters do nothing. Writes go through the androidx edit extension, which
 * applies asynchronously by default.
 */
package com.zalrolor.yotricks

import android.content.Context
import androidx.core.content.edit

object UserSettings {

    fun getAutoPlay(context: Context?): Boolean {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        return preferences?.getBoolean(SharedPreferencesKey.VideoAutoPlay.key, false) ?: false
    }

    fun setAutoPlay(context: Context?, autoPlay: Boolean) {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        preferences?.edit {
            putBoolean(SharedPreferencesKey.VideoAutoPlay.key, autoPlay)
        }
    }


    fun getLeftHanded(context: Context?): Boolean {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        return preferences?.getBoolean(SharedPreferencesKey.LeftHanded.key, false) ?: false
    }

    fun setLeftHanded(context: Context?, leftHanded: Boolean) {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        preferences?.edit {
            putBoolean(SharedPreferencesKey.LeftHanded.key, leftHanded)
        }
    }

    fun getVideoQuality(context: Context?): VideoQuality {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        // A missing or unrecognised stored value maps to Standard, so a bad string degrades to
        // standard quality instead of failing.
        val quality = preferences?.getString(SharedPreferencesKey.VideoQuality.key, "standard")
        return when (quality) {
            "standard" -> VideoQuality.Standard
            "high" -> VideoQuality.High
            else -> VideoQuality.Standard
        }
    }

    fun setVideoQuality(context: Context?, videoQuality: VideoQuality) {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        preferences?.edit {
            // Stores VideoQuality.quality, the same strings that getVideoQuality matches on.
            putString(SharedPreferencesKey.VideoQuality.key, videoQuality.quality)
        }
    }

    fun getTricksTypeFilter(context: Context?): SkillToy? {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        val type = preferences?.getString(SharedPreferencesKey.TricksTypeFilter.key, "")
        // Only yo-yo and kendama are recognised. Any other stored value, a missing key or null
        // yields null, meaning no filter; for example, a saved "juggling" reads back as null.
        return when (type) {
            "yo-yo" -> SkillToy.Yoyo
            "kendama" -> SkillToy.Kendama
            else -> null
        }
    }

    fun setTricksTypeFilter(context: Context?, skillToy: SkillToy?) {
        val preferences = context?.getSharedPreferences("global", Context.MODE_PRIVATE)
        preferences?.edit {
            // A null toy passes null to putString, which removes the key, so the getter then
            // returns null.
            putString(SharedPreferencesKey.TricksTypeFilter.key, skillToy?.value())
        }
    }
}
