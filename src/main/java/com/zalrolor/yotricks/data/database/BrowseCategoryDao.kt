/*
 * Room access to browse categories and their category-to-trick links. Inserts replace any row with
 * the same primary key, and the LiveData queries re-emit when the table changes.
 */
package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BrowseCategoryDao {

    /**
     * A category with an existing slug overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBrowseCategories(browseCategories: List<BrowseCategoryEntity>)

    /**
     * The key is the (categorySlug, trickPostID) pair, so inserting a pair twice keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBrowseCategoriesTricks(browseCategoriesTricks: List<BrowseCategoryTrickEntity>)

    /**
     * Top-level categories are those stored with hasSubcategories true, which Room saves as 1.
     */
    @Query("SELECT * FROM browse_categories WHERE hasSubcategories = 1 ORDER BY title ASC")
    fun getTopBrowseCategories(): LiveData<List<BrowseCategoryEntity>>

    @Query("SELECT * FROM browse_categories WHERE parentCategorySlug = :browseParentCategorySlug ORDER BY title ASC")
    fun getBrowseSubcategories(browseParentCategorySlug: String): LiveData<List<BrowseCategoryEntity>>

    /**
     * Removes the row whose slug matches the given entity's slug.
     */
    @Delete
    suspend fun deleteBrowseCategory(browseCategory: BrowseCategoryEntity)
}
