/*
 * Turns repository level-up category entities into models for the dashboard. It keeps only the
 * categories whose skill toy matches the filter in user settings, or all of them when no filter is
 * set, and sorts them for display. Both public methods wrap a repository LiveData in
 * Transformations.map with the same mapper, so the filter is read again on each emission. Each
 * call returns a new LiveData.
 */
package com.zalrolor.yotricks.views.levelUp.dashboard.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.data.LevelUpCategoryRepository
import com.zalrolor.yotricks.data.database.LevelUpCategoryEntity
import com.zalrolor.yotricks.data.models.LevelUpCategory

class CategoriesViewModel : ViewModel() {
    fun getObservableLevelUpCategories(): LiveData<List<LevelUpCategory>> =
        Transformations.map(
            LevelUpCategoryRepository.getTopLevelUpCategories(),
            ::levelUpCategoriesMapper
        )

    fun getObservableLevelUpSubcategories(
        parentLevelUpCategoryId: Int
    ): LiveData<List<LevelUpCategory>> =
        Transformations.map(
            LevelUpCategoryRepository.getLevelUpSubcategories(parentLevelUpCategoryId),
            ::levelUpCategoriesMapper
        )

    private fun levelUpCategoriesMapper(
        levelUpCategories: List<LevelUpCategoryEntity>
    ): List<LevelUpCategory> {
        // A null filter keeps every category.
        val skillToyFilter: SkillToy? =
            UserSettings.getTricksTypeFilter(MainApplication.ctx)

        val mappedCategories = levelUpCategories.map { it.toModel() }
        // Filter categories by skill toy.
        val filteredCategories = mappedCategories.filter { category ->
            skillToyFilter == null || category.tricksType == skillToyFilter
        }
        // Sort categories for display: slugs containing [first-50-tricks] first,
        // [informational-videos] last, the rest by id.
        return filteredCategories.sortedWith { first, second ->
            when {
                // Example: ids 5 "x", 2 "first-50-tricks", 1 "informational-videos" and 3 "y" sort
                // as 2, 3, 5, 1.
                first.slug.contains("first-50-tricks") -> -1
                second.slug.contains("first-50-tricks") -> 1
                first.slug.contains("informational-videos") -> 1
                second.slug.contains("informational-videos") -> -1
                else -> first.id.compareTo(second.id)
            }
        }
    }
}
