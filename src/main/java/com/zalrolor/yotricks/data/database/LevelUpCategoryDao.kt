package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Database support for Level up screen Tricks Category data.
 */
@Dao
interface LevelUpCategoryDao {
    /**
     * Top-level categories are the ones with parent 0.
     */
    @Query("SELECT * FROM LevelUpCategoryEntity WHERE parentId is 0")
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
     * REPLACE overwrites a category already stored under the same id, so a refill keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLevelUpCategories(levelUpCategories: List<LevelUpCategoryEntity>)

    /**
     * A pair of category id and trick id is stored only once; a repeated pair replaces the row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLevelUpCategoriesTricks(levelUpCategoriesTricks: List<LevelUpCategoryTrickEntity>)
}
