package com.zalrolor.yotricks.views.levelUp.levelTricksList.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zalrolor.yotricks.data.LevelUpCategoryRepository
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.LevelUpCategoryEntity
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.Trick

class LevelTricksPageViewModel : ViewModel() {

    /**
     * Latest list from each source, kept on the view model for the newest mediator it builds.
     */
    private var coreEntities: List<TrickEntity>? = null
    private var electiveEntities: List<TrickEntity>? = null

    // level is the LevelUpCategoryId
    fun getObservableTricks(level: Int): LiveData<List<Trick>> {
        // get the actual category
        val coreAndElectiveTricks = Transformations.switchMap(
            LevelUpCategoryRepository.getLevelUpCategoryById(level)) {
            // get its core and elective tricks
            coreAndElectiveTricksForCategory(it)
        }
        // combine all core and elective into list
        return Transformations.map(coreAndElectiveTricks) {
            tricksMapper(it)
        }

    }

    private fun coreAndElectiveTricksForCategory(levelUpCategory: LevelUpCategoryEntity)
            : MediatorLiveData<Pair<List<TrickEntity>, List<TrickEntity>>>
    {
        // A category with no subcategories uses its own id as the core source; otherwise the first
        // subcategory is core and the second, if present, elective.
        val coreSource = if (levelUpCategory.subcategoryIds.isEmpty()) {
            TricksRepository.getTricksForLevelUpCategory(levelUpCategory.id)
        } else {
            levelUpCategory.subcategoryIds.getOrNull(0)?.let {
                TricksRepository.getTricksForLevelUpCategory(it)
            }
        }
        val electiveSource = levelUpCategory.subcategoryIds.getOrNull(1)?.let {
            TricksRepository.getTricksForLevelUpCategory(it)
        }

        // Each update re-emits both lists, with a list that has not loaded yet sent as empty, so
        // the core list may appear before the elective one; none is kept from an earlier mediator.
        coreEntities = null
        electiveEntities = null
        val mediator = MediatorLiveData<Pair<List<TrickEntity>, List<TrickEntity>>>()
        if (coreSource != null) {
            mediator.addSource(coreSource) {
                coreEntities = it
                mediator.value = Pair(coreEntities ?: emptyList(), electiveEntities ?: emptyList())
            }
        }
        if (electiveSource != null) {
            mediator.addSource(electiveSource) {
                electiveEntities = it
                mediator.value = Pair(coreEntities ?: emptyList(), electiveEntities ?: emptyList())
            }
        }
        return mediator
    }

    private fun tricksMapper(tricks: Pair<List<TrickEntity>, List<TrickEntity>>) : List<Trick> {
        // Core tricks come first in the result, then elective ones, each flagged by the list it
        // came from.
        val coreTricks: List<Trick> = tricks.first.map {
            it.toModel().apply {
                this.isCore = true
            }
        }
        val electiveTricks: List<Trick> = tricks.second.map {
            it.toModel().apply {
                this.isElective = true
            }
        }
        return coreTricks + electiveTricks
    }
}
