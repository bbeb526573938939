/*
 * Data holder for one video entry; videoSD and videoHD may be null.
 */
package com.zalrolor.yotricks.data.models

data class RumbleVideo(
    var fid: Int = 0,
    var vid: String = "",
    var videoSD: String? = null,
    var videoHD: String? = null
)
