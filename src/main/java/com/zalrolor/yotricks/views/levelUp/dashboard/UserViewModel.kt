/*
 * Exposes a user and two trick lists, favorites and mastered, as LiveData, with each list fetched
 * again whenever the shared search text changes and filtered by the skill toy saved in user
 * settings. loadFavorites and loadMastered replace the public fields with switchMap chains over
 * the one private search-text LiveData, then set it to an empty string so a first query runs.
 * Observers must read the fields after calling these methods, because the fields are reassigned.
 * onSearchQuery sets new text through a coroutine job and cancels any earlier job, and onCleared
 * cancels the last one.
 */
package com.zalrolor.yotricks.views.levelUp.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.data.FavoritesRepository
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.database.UserEntity
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.data.models.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    /**
     * Single source for both trick lists, so one search query re-queries favorites and mastered
     * alike.
     */
    private val _searchFieldTextLiveData = MutableLiveData<String>()
    /**
     * Placeholder until loadFavorites reassigns it; an observer attached to this instance never
     * receives a value.
     */
    var favoriteTricks: LiveData<List<Trick>> = MutableLiveData()
    var masteredTricks: LiveData<List<Trick>> = MutableLiveData()

    private var searchJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    private fun userMapper(user: UserEntity?): User? {
        return user?.toModel()
    }

    private fun favoriteTricksMapper(tricks: List<TrickEntity>): List<Trick> {
        // Read on each repository emission, so a changed setting applies at the next emission or
        // search; null keeps every trick.
        val skillToyFilter: SkillToy? =
            UserSettings.getTricksTypeFilter(MainApplication.ctx)

        val mappedTricks = tricks.map { it.toModel() }
        return mappedTricks.filter { trick ->
            skillToyFilter == null || trick.skillToy == skillToyFilter
        }
    }

    private fun masteredTricksMapper(tricks: List<TrickEntity>): List<Trick> {
        val skillToyFilter: SkillToy? =
            UserSettings.getTricksTypeFilter(MainApplication.ctx)

        // An empty input gives a new empty list; otherwise the result matches the favorites
        // mapping.
        return if (tricks.isNotEmpty())
            tricks
                .map { it.toModel() }
                .filter { trick -> skillToyFilter == null || trick.skillToy == skillToyFilter }
        else
            mutableListOf()
    }

    /*** public methods ***/

    fun onSearchQuery(query: String) {
        // Drops a job whose query has not been set yet, so an older query cannot overwrite a newer
        // one.
        searchJob?.cancel()
        // viewModelScope runs on the main dispatcher, which setting LiveData.value requires.
        searchJob = viewModelScope.launch {
            _searchFieldTextLiveData.value = query
        }
    }

    val observableUser: LiveData<User?>
        get() = Transformations.map(UserRepository.getUser(), ::userMapper)

    fun loadFavorites() {
        favoriteTricks =
            Transformations.switchMap(_searchFieldTextLiveData) { searchText ->
                Transformations.map(FavoritesRepository.getFavoriteTricks(searchText)) { favoriteTricksMapper(it) }
            }

        // The empty string makes switchMap run the first favorites query with no search text.
        _searchFieldTextLiveData.value = ""
    }

    fun loadMastered() {
        masteredTricks =
            Transformations.switchMap(_searchFieldTextLiveData) { searchText ->
                Transformations.map(FavoritesRepository.getMasteredTricks(searchText)) { masteredTricksMapper(it) }
            }

        _searchFieldTextLiveData.value = ""
    }
}
