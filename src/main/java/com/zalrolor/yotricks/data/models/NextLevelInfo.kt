/*
 * Gson maps JSON keys onto differently named fields; any missing key leaves its field null.
 */
package com.zalrolor.yotricks.data.models

import com.google.gson.annotations.SerializedName

data class NextLevelInfo(
    @SerializedName("totalNeeded")
    val experienceNeeded: Int?,
    @SerializedName("nextLevel")
    val experienceLeft: Int?,
    @SerializedName("percentComplete")
    val percentComplete: Double?
)
