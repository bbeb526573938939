/*
 * Keeps a comma-joined list of downloaded trick ids in the "global" shared preferences and deletes
 * the matching files from the app's internal files directory. Every method reads
 * MainApplication.ctx, so it must be set before any call. Adding and removing an id read the whole
 * string, change the list and write it back with apply, which saves asynchronously. removeAll
 * clears both the id list and every file in the directory, while removeTemp deletes only files
 * whose path contains "temp_".
 */
package com.zalrolor.yotricks.data

import android.content.Context
import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.SharedPreferencesKey

import java.io.File

object TrickDownloadManager {

    fun addTrickIdAsDownload(trickId: Int) {
        val sharedPreferences = MainApplication.ctx!!.getSharedPreferences(
            "global", Context.MODE_PRIVATE
        )
        val downloadTricksIds = sharedPreferences
            ?.getString(
                SharedPreferencesKey.DownloadTricksIds.key,
                ""
            )
            ?: String()
        // Splitting an empty stored string gives one empty element, so the first add stores ",5"
        // for id 5; an id already present is appended a second time.
        val downloadTricksIdsList = downloadTricksIds.split(",").toMutableList()
        downloadTricksIdsList.add(trickId.toString())
        val edit = sharedPreferences?.edit()
        edit?.putString(
            SharedPreferencesKey.DownloadTricksIds.key,
            downloadTricksIdsList.joinToString(",")
        )
        edit?.apply()
    }

    fun isTrickDownloaded(trickId: Int): Boolean {
        val sharedPreferences = MainApplication.ctx!!.getSharedPreferences(
            "global", Context.MODE_PRIVATE
        )
        val downloadTricksIds = sharedPreferences
            ?.getString(
                SharedPreferencesKey.DownloadTricksIds.key,
                ""
            )
            ?: String()
        // Matching is by whole element, so id 5 is not found in "15,25".
        return downloadTricksIds.split(",").contains(trickId.toString())
    }

    fun remove(trickId: Int, trickUrl: String) {
        removeTrickIdAsDownload(trickId)
        // Deletes the file named after the id, such as 7.mp4; File.delete returns false instead of
        // throwing when it is missing.
        File(
            MainApplication.ctx!!.filesDir,
            "$trickId.mp4"
        ).delete()
    }

    fun removeAll() {
        val sharedPreferences = MainApplication.ctx!!.getSharedPreferences(
            "global", Context.MODE_PRIVATE
        )
        val edit = sharedPreferences?.edit()
        edit?.putString(
            SharedPreferencesKey.DownloadTricksIds.key,
            ""
        )
        edit?.apply()
        // Every entry directly inside filesDir is deleted, not only .mp4 files; File.delete leaves
        // non-empty subdirectories in place.
        MainApplication.ctx!!.filesDir?.listFiles()?.forEach {
            it.delete()
        }
    }

    fun removeTemp() {
        MainApplication.ctx!!.filesDir.listFiles().forEach {
            // The check runs on the full path, so the marker may appear anywhere in it.
            if (it.path.contains("temp_")) it.delete()
        }
    }

    private fun removeTrickIdAsDownload(trickId: Int) {
        val sharedPreferences = MainApplication.ctx!!.getSharedPreferences(
            "global", Context.MODE_PRIVATE
        )
        val downloadTricksIds = sharedPreferences
            ?.getString(
                SharedPreferencesKey.DownloadTricksIds.key,
                ""
            )
            ?: String()
        val downloadTricksIdsList = downloadTricksIds.split(",").toMutableList()
        // MutableList.remove drops only the first match, so an id stored twice stays listed once.
        downloadTricksIdsList.remove(trickId.toString())
        val edit = sharedPreferences?.edit()
        edit?.putString(
            SharedPreferencesKey.DownloadTricksIds.key,
            downloadTricksIdsList.joinToString(",")
        )
        edit?.apply()
    }
}
