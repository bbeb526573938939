/*
 * Maps a JSON object onto Kotlin fields through Gson SerializedName keys, so the Kotlin names
 * differ from wire keys such as "checkbox".
 */
package com.zalrolor.yotricks.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only isMastered is non-null; didLevelUp defaults to false, other fields must be passed.
 */
data class TrickMasteredUpdate(
    @SerializedName("checkbox") val isMastered: Boolean,
    @SerializedName("level-up") val didLevelUp: Boolean? = false,
    @SerializedName("level") val newLevel: Int?,
    @SerializedName("title") val newLevelTitle: String?,
    @SerializedName("nextLevel") val nextLevel: Int?,
    @SerializedName("percentComplete") val percentComplete: Double?
)
