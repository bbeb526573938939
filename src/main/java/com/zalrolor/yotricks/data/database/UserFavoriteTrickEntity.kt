/*
 * Join row that marks a trick as one of a user's favorites. The composite key allows each user and
 * trick pair only once.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "user_favorite_tricks", primaryKeys = ["user_id", "trick_id"])
data class UserFavoriteTrickEntity(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "trick_id") val trickId: Int,
)
