/*
 * Join rows linking a category slug to a trick id, indexed on trickPostID for lookups starting
 * from a trick.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "browse_category_tricks",
    primaryKeys = ["categorySlug", "trickPostID"],
    indices = [Index(value = ["trickPostID"])] // Add index for faster lookups
)
data class BrowseCategoryTrickEntity(
    val categorySlug: String,
    val trickPostID: Int
)
