/*
 * Holds a list of favorited-trick records under one root field.
 */
package com.zalrolor.yotricks.data.models

data class TrickFavoritedRoot(
    val root: List<TrickFavorited>
)
