package com.zalrolor.yotricks.data.database

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * RelatedTricksEntity Table for storing which tricks are related.
 */
@Entity(tableName = "related_trick",
        primaryKeys = ["trick_id", "related_trick_id"],
        foreignKeys = [
          ForeignKey(onDelete = ForeignKey.CASCADE,
                 entity = TrickEntity::class,
                 parentColumns = ["id"],
                 childColumns = ["trick_id"]),
          ForeignKey(onDelete = ForeignKey.CASCADE,
                 entity = TrickEntity::class,
                 parentColumns = ["id"],
                 childColumns = ["related_trick_id"])])
/**
 * Each row links two trick ids, and the composite key keeps a pair from being stored twice.
 * Deleting either trick cascades and removes the row.
 */
data class RelatedTricksEntity(
    @NonNull @ColumnInfo(name = "trick_id", index = true) val id: Int,
    /**
     * Every RelatedTricksEntity row represents an id of a trick that is related to the first param,
     * id.
     */
    @NonNull @ColumnInfo(name = "related_trick_id", index = true) val relatedTrickId: Int
)
