package com.zalrolor.yotricks.data.models

/**
 * A WordPress media item: its id and the URL the file is served from.
 */
data class MediaInfo(
    val id: Int,
    val url: String?
)
