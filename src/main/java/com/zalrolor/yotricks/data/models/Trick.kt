/*
 * Holds one trick's catalog details and per-user flags as a mutable data class, and builds its
 * media links. Poster links join a base resource URL chosen by the trick's skill toy with the
 * poster name and a size suffix. Play links pick the stored standard or high link by quality.
 */
package com.zalrolor.yotricks.data.models

import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.ProjectStatics
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.VideoQuality

data class Trick(
    var id: Int,
    var rumbleFID: Int = 0,
    var levelUpCategoriesIds: List<Int> = emptyList(),
    var isLatest: Boolean = false,
    var experience: Int = 0,
    var duration: Int = 0,
    var difficulty: String = "",
    var title: String,
    var permalink: String = "",
    var productId: Int? = null,
    var productTitle: String? = null,
    var productURL: String? = null,
    var productPosterURL: String? = null,
    var relatedTricksIds: List<Int> = emptyList(),
    var hasUsedYoyo: Boolean = false,
    var posterName: String = "",
    var videoSDURL: String = "",
    var videoHDURL: String = "",
    var isFavorite: Boolean = false,
    var isMastered: Boolean = false,
    var isCore: Boolean = false,
    var isElective: Boolean = false,
    var skillToy: SkillToy = SkillToy.Yoyo,
    var isCustomTrick: Boolean = false,
    var disableMirror: Boolean = false,
    var youTubeId: String? = "",
) {
    /**
     * With posterName "loop", the result is the toy's base URL, then "loop-", the size's value and
     * ".jpg"; an empty posterName leaves just "-" before the size.
     */
    fun composePosterUrl(size: PosterSize): String =
        ProjectStatics.baseResourceUrl(skillToy) + posterName + "-" + size.value + ".jpg"

    /**
     * An empty stored link is returned unchanged, without falling back to the other quality.
     */
    fun composePlayUrl(quality: VideoQuality): String = when (quality) {
        VideoQuality.Standard -> videoSDURL
        VideoQuality.High -> videoHDURL
    }
}
