/*
 * Gson model for a JSON object whose "Latest" array lists tricks.
 */
package com.zalrolor.yotricks.data.models

import com.google.gson.annotations.SerializedName

data class LatestTricksArray(

    @SerializedName("Latest")
    var latest: List<Trick> = emptyList()

)
