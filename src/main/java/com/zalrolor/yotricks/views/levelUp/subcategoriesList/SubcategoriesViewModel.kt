/*
 * Loads the subcategories of one parent category and exposes them as sorted models through
 * LiveData. During construction it swaps its placeholder LiveData for a mapped view of the
 * repository's LiveData. From then on, every repository emission is converted from entities and
 * re-sorted before observers see it.
 */
package com.zalrolor.yotricks.views.levelUp.subcategoriesList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zalrolor.yotricks.data.LevelUpCategoryRepository
import com.zalrolor.yotricks.data.database.LevelUpCategoryEntity
import com.zalrolor.yotricks.data.models.LevelUpCategory

class SubcategoriesViewModel(
    val parentLevelUpCategoryId: Int
) : ViewModel() {

    /**
     * Reassigned in init, so observers only ever see the mapped LiveData and never the empty
     * placeholder.
     */
    var subcategoriesLiveData: LiveData<List<LevelUpCategory>> = MutableLiveData()

    init {
        loadLevelUpSubcategories(parentLevelUpCategoryId)
    }

    private fun loadLevelUpSubcategories(parentLevelUpCategoryId: Int) {
        // The mapping runs lazily, only while something observes the result, and again on each new
        // repository list.
        subcategoriesLiveData = Transformations.map(
            LevelUpCategoryRepository.getLevelUpSubcategories(parentLevelUpCategoryId),
            ::levelUpCategoriesMapper
        )
    }

    // "essential" subcategories go first, the rest are ordered by id
    private fun levelUpCategoriesMapper(
        levelUpCategories: List<LevelUpCategoryEntity>
    ): List<LevelUpCategory> =
        levelUpCategories.map(LevelUpCategoryEntity::toModel)
            .sortedWith { category: LevelUpCategory, category2: LevelUpCategory ->
                when {
                    // An essential slug goes before one that is not; otherwise ids sort ascending:
                    // ids 3 and 7 give -4, so 3 comes first.
                    category.slug.contains("essential") && !category2.slug.contains("essential") -> -1
                    // When both slugs contain "essential", or neither does, neither branch fires
                    // and order falls to the id comparison.
                    category2.slug.contains("essential") && !category.slug.contains("essential") -> 1
                    else -> (category.id - category2.id)
                }
            }
}
