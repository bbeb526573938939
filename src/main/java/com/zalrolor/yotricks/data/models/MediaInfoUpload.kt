/*
 * Pairs a required numeric id with its URL string.
 */
package com.zalrolor.yotricks.data.models

data class MediaInfoUpload(
    val id: Int,
    val url: String
)
