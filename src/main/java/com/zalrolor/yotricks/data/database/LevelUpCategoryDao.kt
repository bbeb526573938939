package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Database support for Level up screen Tricks Category data.
 */
@Dao
interface LevelUpCategoryDao {
    /**
     * Top-level categories are the ones with no parent.
     */
    @Query("SELECT * FROM LevelUpCategoryEntity WHERE parentId is null")
    fun getTopLevelUpCategories(): LiveData<List<LevelUpCategoryEntity>>

    @Query("SELECT * FROM LevelUpCategoryEntity WHERE id = :levelUpCategoryId")
    fun getLevelUpCategoryById(levelUpCategoryId: Int): LiveData<LevelUpCategoryEntity>

    /**
     * IS rather than = keeps the comparison safe when a parent id is null.
     */
    @Query(
        "SELECT * FROM " +
            "LevelUpCategoryEntity " +
            "WHERE parentId is :levelUpParentCategoryId"
    )
    fun getLevelUpSubcategories(
        levelUpParentCategoryId: Int,
    ): LiveData<List<LevelUpCategoryEntity>>

    /**
     * No conflict strategy is set, so an id already stored makes the insert fail.
     */
    @Insert
    suspend fun insertLevelUpCategories(levelUpCategories: List<LevelUpCategoryEntity>)

    /**
     * A pair of category id and trick id may be stored only once.
     */
    @Insert
    suspend fun insertLevelUpCategoriesTricks(levelUpCategoriesTricks: List<LevelUpCategoryTrickEntity>)
}
