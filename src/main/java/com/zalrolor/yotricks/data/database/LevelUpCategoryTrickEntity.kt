package com.zalrolor.yotricks.data.database

import androidx.room.Entity

/**
 * Database support for Level up screen Tricks Category data.
 *
 * @param categoryId Level up category id.
 * @param trickId tricks id.
 */
@Entity(primaryKeys = ["categoryId", "trickId"])
data class LevelUpCategoryTrickEntity(
    val categoryId: Int,
    val trickId: Int,
)
