/*
 * Serves stored news as LiveData, ordered by newest timestamp first, and adds lists of NewEntity
 * rows.
 */
package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Database data access object (DAO) class.
 */
@Dao
interface NewDao {
    /**
     * Emits null while the table is empty.
     */
    @Query("SELECT * FROM NewEntity ORDER BY timestamp DESC LIMIT 1")
    fun getLatestNew(): LiveData<NewEntity?>

    @Query("SELECT * FROM NewEntity ORDER BY timestamp DESC")
    fun getNews(): LiveData<List<NewEntity>>

    /**
     * Uses Room's default ABORT strategy, so an entity whose id is already stored makes this
     * insert throw.
     */
    @Insert
    suspend fun insertNews(newEntities: List<NewEntity>)
}
