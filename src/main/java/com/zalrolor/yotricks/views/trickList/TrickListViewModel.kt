package com.zalrolor.yotricks.views.trickList

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.Trick

/**
 * The ViewModel that is responsible for providing the tricks of a browse category to the
 * view, mapped from the entities the repository delivers for that category.
 *
 */
class TrickListViewModel : ViewModel() {
    /**
     * Converts each entity to its model, keeping the repository's order; an empty list maps to an
     * empty list.
     */
    private fun browseTrickMapper(browseTricks: List<TrickEntity>): List<Trick> {
        return browseTricks.map { it.toModel() }
    }

    /**
     * Each call builds a new mapped LiveData, so callers should observe the returned instance
     * rather than calling this again per update.
     */
    fun getObservableBrowseTricks(slug: String): LiveData<List<Trick>> = Transformations.map(
        TricksRepository.getTricksForBrowseCategory(slug),
        ::browseTrickMapper)
}
