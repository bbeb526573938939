/*
 * Carries a single favorited trick's id as a one-field record.
 */
package com.zalrolor.yotricks.data.models

data class TrickFavorited(
    val trickId: Int
)
