/*
 * Backs a screen for picking tricks for a routine. It loads level-up tricks for a skill toy or
 * yoyo style, filtered by a search query, and merges them with tricks the user adds by hand. setup
 * must run before anything observes tricks or selectedTricks, because it replaces both with new
 * instances. Each query change starts a new repository fetch through switchMap. The mediator then
 * republishes the custom tricks followed by the search results whenever either source changes.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YoyoStyle
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.Trick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddTricksRoutineViewModel: ViewModel() {
    private val _searchFieldTextLiveData = MutableLiveData<String>()
    private var customTricks = MutableLiveData<MutableList<Trick>>()
    private var searchTricks: LiveData<List<Trick>> = MutableLiveData()
    var tricks = MediatorLiveData<List<Trick>>()
    var selectedTricks = MutableLiveData<MutableSet<Trick>>()

    private var searchJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending query update so it cannot run after the ViewModel is gone.
        searchJob?.cancel()
    }

    fun setup(skillToy: SkillToy, yoyoStyle: YoyoStyle?) {
        // These are fresh instances on each call, so an earlier selection or custom list never
        // carries over into a new setup.
        selectedTricks = MutableLiveData()
        selectedTricks.value = mutableSetOf()

        // Seeding an empty query makes switchMap fetch the unfiltered list as soon as searchTricks
        // becomes active.
        _searchFieldTextLiveData.value = ""
        customTricks = MutableLiveData()
        searchTricks = Transformations.switchMap(_searchFieldTextLiveData) {
            fetchTricksBySkillToyAndByQuery(skillToy, yoyoStyle, it)
        }

        // Custom tricks are listed ahead of the search results
        tricks = MediatorLiveData()
        // Both sources rebuild the same combined list. For example, custom [A] and search results
        // [B, C] publish [A, B, C].
        tricks.addSource(searchTricks) {
            val mutableTricks = searchTricks.value?.toMutableList()
            mutableTricks?.addAll(0, customTricks.value ?: listOf())
            tricks.value = mutableTricks!!
        }
        tricks.addSource(customTricks) {
            val mutableTricks = searchTricks.value?.toMutableList()
            mutableTricks?.addAll(0, customTricks.value ?: listOf())
            tricks.value = mutableTricks!!
        }
    }

    fun onSearchQuery(query: String) {
        // Only the latest query is applied, because a launch still waiting to run is cancelled
        // before the new one starts.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _searchFieldTextLiveData.value = query
        }
    }

    fun addCustomTrick(trick: Trick) {
        // A hand-added trick is selected at once, then appended to customTricks, which makes the
        // mediator place it ahead of the search results.
        selectTrick(trick, true)

        val mutableTricks = customTricks.value ?: mutableListOf()
        mutableTricks.add(trick)
        customTricks.value = mutableTricks
    }

    fun selectTrick(trick: Trick, isSelected: Boolean) {
        // The selection is a set, so selecting a trick twice keeps one entry and removing an
        // absent trick changes nothing. Reassigning value still notifies observers even though the
        // same set object is reused.
        val mutableTricks = selectedTricks.value ?: mutableSetOf()
        if (isSelected) {
            mutableTricks.add(trick)
        }
        else {
            mutableTricks.remove(trick)
        }

        selectedTricks.value = mutableTricks
    }

    private fun fetchTricksBySkillToyAndByQuery(
        skillToy: SkillToy,
        style: YoyoStyle?,
        query: String
    ): LiveData<List<Trick>> {
        // A yoyo style's category takes precedence; with no style, the skill toy's own category is
        // used.
        val categoryId = style?.categoryId() ?: skillToy.categoryId()
        val tricks = TricksRepository.getTricksForLevelUpCategory(categoryId, query)
        return Transformations.map(tricks, ::browseTrickMapper)
    }

    /**
     * Converts each database entity to its model, keeping the order the repository returned.
     */
    private fun browseTrickMapper(browseTricks: List<TrickEntity>): List<Trick> = mutableListOf<Trick>().also {
        it.addAll(browseTricks.map { browseTrickEntity -> browseTrickEntity.toModel() })
    }
}
