/*
 * Supplies the latest tricks and the latest news item as LiveData of models. Construction replaces
 * both placeholder fields with Transformations.map views over repository sources, and each entity
 * is converted to its model as it is emitted.
 */
package com.zalrolor.yotricks.views.latest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.zalrolor.yotricks.data.NewRepository
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.NewEntity
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.data.models.Trick

class LatestViewModel : ViewModel() {

    var latestTricks: LiveData<List<Trick>> = MutableLiveData()

    var new: LiveData<New?> = MutableLiveData()


    init {
        loadLatestTricks()
        loadNew()
    }


    private fun loadLatestTricks() {
        latestTricks = Transformations.map(
            TricksRepository.getLatestTricks(),
            ::latestTrickMapper
        )
    }

    private fun loadNew() {
        new = Transformations.map(
            NewRepository.getLatestNew(),
            ::newMapper
        )
    }


    private fun latestTrickMapper(browseTricks: List<TrickEntity>): List<Trick> {
        return browseTricks.map { it.toModel() }
    }

    /**
     * A null entity maps to null rather than failing, and the fragment passes that null on to the
     * adapter.
     */
    private fun newMapper(newEntity: NewEntity?): New? {
        return newEntity?.toModel()
    }
}
