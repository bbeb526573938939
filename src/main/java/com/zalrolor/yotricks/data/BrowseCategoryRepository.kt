/*
 * Flattens one skill toy's tree of browse categories and tricks into database entities and saves
 * them. The public insert method sends each top category through a recursive converter. The
 * converter returns a triple of category, trick and category-trick link entities, which are merged
 * into shared lists. The tricks then get flags and video URLs from data already stored, and the
 * method writes every table. Two read methods return LiveData queries for top categories and for
 * the subcategories of a parent slug, all through the one database from DatabaseManager.
 */
package com.zalrolor.yotricks.data

import androidx.lifecycle.LiveData
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.database.BrowseCategoryEntity
import com.zalrolor.yotricks.data.database.BrowseCategoryTrickEntity
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.LevelUpCategoryTrickEntity
import com.zalrolor.yotricks.data.database.RelatedTricksEntity
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.data.models.Trick

object BrowseCategoryRepository {
    private val db = DatabaseManager.db

    /**
     * Inserts given browse categories and tricks to database
     */
    suspend fun insertBrowseCategoriesAndTricksToDatabase(
        skillToy: SkillToy,
        browseCategories: List<BrowseCategory>,
        latestTricks: List<Trick>
    ) {
        val browseCategoryEntities = arrayListOf<BrowseCategoryEntity>()
        val trickEntities = arrayListOf<TrickEntity>()
        val browseCategoryTrickEntities = arrayListOf<BrowseCategoryTrickEntity>()
        val levelUpCategoryTrickEntities = arrayListOf<LevelUpCategoryTrickEntity>()

        // Create BrowseCategories and Tricks entities
        browseCategories.forEachIndexed { index, browseCategory ->
            convertBrowseCategoriesToBrowseCategoryEntities(skillToy, browseCategory, index).apply {
                browseCategoryEntities.addAll(first)
                trickEntities.addAll(second)
                browseCategoryTrickEntities.addAll(third)
            }
        }

        // The stored favorite and mastered ids go into sets so that each freshly built trick keeps
        // its user flags through a hash lookup.
        val favoritesTricksIds = db.favoritesDao().getFavoriteTricksIds().toSet()
        val masteredTricksIds = db.favoritesDao().getMasteredTricksIds().toSet()
        val rumbleVideoEntities = db.rumbleVideoDao().getAllRumbleVideos().toSet()

        // Set TrickEntities favorite, mastered, trickType and rumbleVideo fields
        trickEntities.forEach {
            it.isFavorite = favoritesTricksIds.contains(it.id)
            it.isMastered = masteredTricksIds.contains(it.id)
            it.trickType = skillToy.value()
            // Both URLs scan the whole video set by rumbleFID. A trick with no matching video gets
            // an empty string, not null.
            it.videoSDURL = rumbleVideoEntities.find { rumbleVideo ->
                rumbleVideo.fid == it.rumbleFID
            }?.videoSD ?: ""
            it.videoHDURL = rumbleVideoEntities.find { rumbleVideo ->
                rumbleVideo.fid == it.rumbleFID
            }?.videoHD ?: ""
            // One link row is made for each level-up category id listed on the trick.
            levelUpCategoryTrickEntities
                .addAll(it.levelUpCategoriesIds.map { levelUpCategoryId ->
                    LevelUpCategoryTrickEntity(
                        levelUpCategoryId,
                        it.id
                    )
                })
        }

        // Highlight latest Tricks
        val latestTrickEntities = arrayListOf<TrickEntity>()
        // A trick listed under several categories has one entity per listing, so every copy is
        // flagged. latestPosition is the index in latestTricks, so the third latest trick gets 2.
        latestTricks.forEachIndexed { index, trick ->
            trickEntities.filter { it.id == trick.id }.forEach {
                it.isLatest = true
                it.latestPosition = index
                latestTrickEntities.add(it)
            }
        }

        // Save to database
        db.browseCategoryDao().insertBrowseCategories(browseCategoryEntities)
        // Link rows are inserted after the categories and tricks that they name.
        db.tricksDao().insertTricks(trickEntities)
        db.browseCategoryDao().insertBrowseCategoriesTricks(browseCategoryTrickEntities)
        db.levelUpCategoryDao().insertLevelUpCategoriesTricks(levelUpCategoryTrickEntities)

        // Insert RelatedTricks into database
        val relatedTricksEntities = arrayListOf<RelatedTricksEntity>()
        // Related-trick pairs come from every trick entity, including duplicates from trick lists
        // that share tricks.
        trickEntities.forEach {
            relatedTricksEntities.addAll(it.relatedTricksIds.map { relatedTrickId ->
                RelatedTricksEntity(it.id, relatedTrickId)
            })
        }
        db.tricksDao().insertRelatedTricks(relatedTricksEntities)
    }

    /**
     * Transform BrowseCategories to BrowseCategoryEntities
     */
    private fun convertBrowseCategoriesToBrowseCategoryEntities(
        skillToy: SkillToy,
        browseCategory: BrowseCategory,
        index: Int
    ): Triple<List<BrowseCategoryEntity>, List<TrickEntity>, List<BrowseCategoryTrickEntity>> {
        val browseCategoryEntities = arrayListOf<BrowseCategoryEntity>()
        val trickEntities = arrayListOf<TrickEntity>()
        val browseCategoryTrickEntities = arrayListOf<BrowseCategoryTrickEntity>()

        // Transform this
        BrowseCategoryEntity(browseCategory).apply {
            // Position puts the toy first and the sibling index second. Toy position 2 and index 5
            // give 2005, so one toy's categories sort together while it has fewer than 1000
            // siblings. Children restart at their own sibling index.
            position = skillToy.position() * 1000 + index
            tricksType = skillToy.value()
            browseCategoryEntities.add(this)
        }

        // Transform children
        browseCategory.childrenCategories.forEachIndexed { childIndex, childCategory ->
            convertBrowseCategoriesToBrowseCategoryEntities(skillToy, childCategory, childIndex).apply {
                browseCategoryEntities.addAll(first)
                trickEntities.addAll(second)
                browseCategoryTrickEntities.addAll(third)
            }
        }

        // Transform Tricks
        convertTricksToTrickEntities(browseCategory.childrenTricks, browseCategory.slug).apply {
            trickEntities.addAll(first)
            browseCategoryTrickEntities.addAll(second)
        }

        return Triple(
            browseCategoryEntities,
            trickEntities,
            browseCategoryTrickEntities
        )
    }

    /**
     * Transform Tricks to TrickEntities
     */
    private fun convertTricksToTrickEntities(
        tricks: List<Trick>,
        categorySlug: String
    ): Pair<List<TrickEntity>, List<BrowseCategoryTrickEntity>> {
        val trickEntities = arrayListOf<TrickEntity>()
        val browseCategoryTrickEntities = arrayListOf<BrowseCategoryTrickEntity>()
        // A trick's position is its index within this category's own list. Each trick also gets a
        // link row that pairs the category slug with the trick id.
        tricks.forEachIndexed { index, trick ->
            TrickEntity(trick).apply {
                position = index
                trickEntities.add(this)
            }

            browseCategoryTrickEntities.add(BrowseCategoryTrickEntity(categorySlug, trick.id))
        }
        return Pair(trickEntities, browseCategoryTrickEntities)
    }

    /**
     * Get Top BrowseCategories
     */
    fun getTopBrowseCategories(): LiveData<List<BrowseCategoryEntity>> =
        db.browseCategoryDao().getTopBrowseCategories()

    /**
     * Get Subcategories of BrowseCategory
     */
    fun getBrowseSubcategories(browseParentCategorySlug: String): LiveData<List<BrowseCategoryEntity>> =
        db.browseCategoryDao().getBrowseSubcategories(browseParentCategorySlug)
}
