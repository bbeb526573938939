/*
 * Exposes the browse screen's categories and trick search results as LiveData. On construction it
 * loads either the top-level categories or the subcategories of parentCategorySlug from the
 * category repository, and maps them into models sorted by position. Searches run as coroutines in
 * viewModelScope, and the previous search job is cancelled before each new one starts.
 */
package com.zalrolor.yotricks.views.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrolor.yotricks.data.BrowseCategoryRepository
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.BrowseCategoryEntity
import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.data.models.Trick

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrowseViewModel(val parentCategorySlug: String?) : ViewModel() {

    var tricks: MutableLiveData<List<Trick>> = MutableLiveData()

    private var searchJob: Job? = null
    /**
     * Starts as an empty placeholder and is replaced in init by a mapped repository source.
     */
    var browseCategories: LiveData<List<BrowseCategory>> = MutableLiveData()

    init {
        loadBrowseCategories(parentCategorySlug)
    }

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    fun onSearchQuery(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A blank query clears the results without calling the repository.
            tricks.value =
                if (query.isBlank()) listOf()
                else TricksRepository.getTricksContainingText(query)

        }
    }

    private fun loadBrowseCategories(parentCategorySlug: String? = null) {
        // A null or empty slug selects the top-level categories, and any other slug loads that
        // parent's subcategories.
        browseCategories = if (parentCategorySlug.isNullOrEmpty()) {
            Transformations.map(
                BrowseCategoryRepository.getTopBrowseCategories(),
                ::browseCategoryMapper
            )
        } else {
            Transformations.map(
                BrowseCategoryRepository.getBrowseSubcategories(parentCategorySlug),
                ::browseCategoryMapper
            )
        }
    }

    private fun browseCategoryMapper(topBrowseCategories: List<BrowseCategoryEntity>): List<BrowseCategory> {
        // Orders entities by ascending position, so positions 3, 1, 2 become 1, 2, 3, and then
        // converts each one to its model.
        return topBrowseCategories.sortedWith { next, other ->
            if (next.position > other.position) 1 else -1
        }.map { it.toModel() }
    }
}
