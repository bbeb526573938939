/*
 * Holds one news item and builds poster and video URLs from its stored path fields.
 */
package com.zalrolor.yotricks.data.models

import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.ProjectStatics
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.VideoQuality
import java.util.Date

data class New(
    var id: Int,
    var date: Date?,
    var title: String? = null,
    var rumbleFID: Int,
    var content: String? = null,
    var featuredImageURL: String? = null,
    var linkURL: String? = null,
    var linkText: String? = null,
    var skillToy: SkillToy? = null,
    var posterURL: String = "",
    var videoSDURL: String = "",
    var videoHDURL: String = "",
) {
    /**
     * Blank strings, including the empty defaults, mean no video; either quality suffices.
     */
    fun hasVideo(): Boolean =
        videoSDURL.isNotBlank() || videoHDURL.isNotBlank()

    /**
     * Base URL depends on skillToy; poster "p" becomes base + "p-<size value>.jpg".
     */
    fun composePosterUrl(size: PosterSize): String =
        ProjectStatics.baseResourceUrl(skillToy) + this.posterURL + "-${size.value}.jpg"

    /**
     * Returns the stored URL as is, without a base prefix, possibly blank.
     */
    fun composePlayUrl(quality: VideoQuality): String =
        when (quality) {
            VideoQuality.Standard -> videoSDURL
            VideoQuality.High -> videoHDURL
        }
}
