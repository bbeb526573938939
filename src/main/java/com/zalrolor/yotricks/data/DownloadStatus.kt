/*
 * Download state: progress value, success, or failure carrying its exception.
 */
package com.zalrolor.yotricks.data

sealed class DownloadStatus {
    data class Progress(val progress: Int) : DownloadStatus()

    object Success : DownloadStatus()

    data class Error(val ex: Exception) : DownloadStatus()
}
