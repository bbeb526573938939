/*
 * Gson model for a JSON object whose "Browse" array holds browse categories.
 */
package com.zalrolor.yotricks.data.models

import com.google.gson.annotations.SerializedName

data class BrowseCategoriesArray(

    @SerializedName("Browse")
    var browse: List<BrowseCategory> = emptyList()

)
