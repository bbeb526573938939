/*
 * Turns the repository's pair of observable sources for one trick, the trick itself and its
 * related tricks, into LiveData of models. Each call to getObservableTrick wraps those sources in
 * new Transformations.map instances.
 */
package com.zalrolor.yotricks.views.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.Trick

class TrickDetailViewModel : ViewModel() {

    fun getObservableTrick(trickId: Int): Pair<LiveData<Trick>, LiveData<List<Trick>>> {
        // The first element of the returned pair is the trick and the second is its related
        // tricks; each mapper runs on the main thread whenever its source emits.
        return TricksRepository.getTrickById(trickId).let { (trick: LiveData<TrickEntity>, relatedTricks: LiveData<List<TrickEntity>>) ->
            return@let Pair(
                Transformations.map(trick, ::trickMapper),
                Transformations.map(relatedTricks, ::browseTrickMapper)
            )
        }
    }

    private fun browseTrickMapper(browseTricks: List<TrickEntity>): List<Trick> {
        return browseTricks.map { it.toModel() }
    }

    private fun trickMapper(trickEntity: TrickEntity): Trick {
        return trickEntity.toModel()
    }
}
