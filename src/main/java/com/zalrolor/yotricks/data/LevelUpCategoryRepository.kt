/*
 * Downloads the level-up categories for one skill toy, shapes them into a parent/child tree,
 * caches them in the local database and exposes that cache as LiveData. Within this object,
 * fetchLevelUpCategories is the only path that writes: it sets tricksType, parentId and
 * subcategoryIds on each item, then hands the list to insertLevelUpCategories. The three getters
 * only read through the DAO and never touch the API.
 */
package com.zalrolor.yotricks.data

import androidx.lifecycle.LiveData
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YTError
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.API.APIInterface
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.LevelUpCategoryEntity
import com.zalrolor.yotricks.data.models.LevelUpCategory

object LevelUpCategoryRepository {
    private val db = DatabaseManager.db

    private val api = APIInterface.service

    /**
     * Returns Ok with the stored list only when the response succeeds and has a body; a failed
     * response, a null body or any exception thrown while fetching or saving all end in
     * Err(YTError.Unknown).
     */
    suspend fun fetchLevelUpCategories(skillToy: SkillToy): YTResult<List<LevelUpCategory>> {
        try {
            // This when is an expression with no else branch, so it must cover every SkillToy; a
            // new toy needs its own API call here.
            val levelUpCategoriesResponse = when(skillToy) {
                SkillToy.Diabolo -> api.levelUpDiaboloCategories()

                SkillToy.HackySack -> api.levelUpHackySackCategories()

                SkillToy.Freeskating -> api.levelUpFreeskatingCategories()

                SkillToy.Juggling -> api.levelUpJugglingCategories()

                SkillToy.Kendama -> api.levelUpKendamaCategories()

                SkillToy.Yoyo -> api.levelUpYoyoCategories()
            }
            if (levelUpCategoriesResponse.isSuccessful) {
                // A mutable copy is made so the Yoyo root can be appended; the items are the same
                // objects and are changed in place.
                levelUpCategoriesResponse.body()?.toMutableList()?.also { levelUpCategories ->
                    // Assign the tricksType to all level up categories
                    for (index in levelUpCategories.indices) {
                        levelUpCategories[index].tricksType = skillToy

                        if (skillToy == SkillToy.Yoyo) {
                            // Level up categories with a parent id of 0 get -1 instead
                            if (levelUpCategories[index].parentId == 0) {
                                // For example, category 5 with parentId 0 becomes parentId -1, so
                                // it hangs under the added root with id -1, whose own parentId
                                // stays 0.
                                levelUpCategories[index].parentId = -1
                            }
                        }
                    }

                    // Add an extra level up category for the root categories (parent id -1)
                    if (skillToy == SkillToy.Yoyo) {
                        // This is added after the loop above, so its parentId 0 is not remapped to
                        // -1.
                        levelUpCategories += LevelUpCategory(
                            id = -1,
                            name = "Yoyo Tricks",
                            parentId = 0,
                            tricksType = skillToy,
                            slug = SkillToy.Yoyo.slug()
                        )
                    }

                    // This runs after the root is appended, so the root collects every former top
                    // category; if categories 3 and 7 have parentId -1, the root gets [3, 7]. Each
                    // item scans the whole list.
                    for (index in levelUpCategories.indices) {
                        levelUpCategories[index].subcategoryIds = levelUpCategories.filter {
                            it.parentId == levelUpCategories[index].id
                        }.map { it.id }
                    }



                    // The list is saved before it is returned, so the caller and the database hold
                    // the same adjusted values.
                    insertLevelUpCategories(levelUpCategories)

                    return Ok(levelUpCategories)
                }
            }
        } catch(e: Exception) {
            // empty
        }
        return Err(YTError.Unknown)
    }

    fun getTopLevelUpCategories(): LiveData<List<LevelUpCategoryEntity>> {
        return db.levelUpCategoryDao().getTopLevelUpCategories()
    }

    fun getLevelUpSubcategories(levelUpParentCategoryId: Int): LiveData<List<LevelUpCategoryEntity>> {
        return db.levelUpCategoryDao().getLevelUpSubcategories(levelUpParentCategoryId)
    }

    fun getLevelUpCategoryById(levelUpCategoryId: Int): LiveData<LevelUpCategoryEntity> {
        return db.levelUpCategoryDao().getLevelUpCategoryById(levelUpCategoryId)
    }

    /**
     * Each model maps to one entity, and the whole batch is written in a single DAO call.
     */
    private suspend fun insertLevelUpCategories(levelUpCategories: List<LevelUpCategory>) {
        val levelUpCategoryEntities = levelUpCategories.map { levelUpCategory ->
            LevelUpCategoryEntity(levelUpCategory)
        }
        db.levelUpCategoryDao().insertLevelUpCategories(levelUpCategoryEntities)
    }
}
