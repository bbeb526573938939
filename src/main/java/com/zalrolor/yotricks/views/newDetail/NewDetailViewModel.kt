/*
 * Exposes the repository's news entities as a LiveData list of models, converting every emitted
 * entity list with toModel through newsMapper.
 */
package com.zalrolor.yotricks.views.newDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.zalrolor.yotricks.data.NewRepository
import com.zalrolor.yotricks.data.database.NewEntity
import com.zalrolor.yotricks.data.models.New

class NewDetailViewModel : ViewModel() {

    /**
     * Replaced in init during construction, so callers never see this empty MutableLiveData.
     */
    var news: LiveData<List<New>> = MutableLiveData()

    init {
        loadNews()
    }

    private fun loadNews() {
        news = Transformations.map(NewRepository.getNews(),
            ::newsMapper
        )
    }

    private fun newsMapper(newEntities: List<NewEntity>) = newEntities.map { it.toModel() }

}
