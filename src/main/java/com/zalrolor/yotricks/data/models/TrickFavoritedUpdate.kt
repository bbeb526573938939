/*
 * Wraps a single Boolean favorited flag in a data class.
 */
package com.zalrolor.yotricks.data.models

data class TrickFavoritedUpdate(val isFavorited: Boolean)
