/*
 * Room queries for the trick tables. Reads return either LiveData, which emits again when the
 * table changes, or a suspend call that returns once. The search, listing and existence queries
 * keep only rows with is_enabled and is_published both 1, so hidden tricks stay stored but never
 * show.
 */
package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TricksDao {
    @Query("SELECT * FROM trickentity WHERE trick_id = :trickId")
    fun getTrickById(trickId: Int): LiveData<TrickEntity>

    /**
     * Any id with no stored row is left out, so the list can be shorter than trickIds.
     */
    @Query("SELECT * FROM trickentity WHERE trick_id IN (:trickIds)")
    suspend fun getTrickByIds(trickIds: List<Int>): List<TrickEntity>

    /**
     * The text is wrapped in % wildcards, so it can match anywhere in the name or description. An
     * empty text matches every row whose name or description is not null.
     */
    @Query("SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1 AND (name LIKE '%' || :text || '%' OR description LIKE '%' || :text || '%')")
    suspend fun getTricksContainingText(text: String): List<TrickEntity>

    @Query("SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1 LIMIT 10")
    fun getLatestTricks(): LiveData<List<TrickEntity>>

    /**
     * Uses the same wildcard match, but only on the name and only within one level-up category,
     * sorted by name.
     */
    @Query("SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1 AND level_up_category_id IS :levelUpCategoryId AND name  LIKE '%' || :containingText || '%' ORDER BY name ASC")
    fun getTricksForLevelUpCategoryAlphabetically(
        levelUpCategoryId: String, containingText: String
    ): LiveData<List<TrickEntity>>

    @Query("SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1 AND browse_category_id IS :categorySlug ORDER BY name ASC")
    fun getTricksForBrowseCategory(categorySlug: String): LiveData<List<TrickEntity>>

    @Query("SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1 AND level_up_category_id IS :levelUpCategoryId ORDER BY name ASC")
    fun getTricksForLevelUpCategoryOrderedAlphabetically(levelUpCategoryId: String): LiveData<List<TrickEntity>>

    @Query("SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1 AND level_up_category_id IS :levelUpCategoryId ORDER BY beginner_experience ASC")
    fun getTricksForLevelUpCategoryOrderedByExperience(levelUpCategoryId: String): LiveData<List<TrickEntity>>

    @Query("SELECT * FROM relatedtricksentity WHERE trick_id = :trickId")
    fun getRelatedTricks(trickId: Int): LiveData<List<TrickEntity>>

    /**
     * EXISTS gives 0 or 1, which Room turns into false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM trickentity WHERE is_enabled IS 1 AND is_published IS 1) LIMIT 1")
    suspend fun areTricksStored(): Boolean

    /**
     * REPLACE deletes any row with the same primary key before inserting, so saving tricks again
     * updates them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTricks(tricks: List<TrickEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRelatedTricks(tricks: List<RelatedTricksEntity>)

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun deleteTrick(trick: TrickEntity)
}
