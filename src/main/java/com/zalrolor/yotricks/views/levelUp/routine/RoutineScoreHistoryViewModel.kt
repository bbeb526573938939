package com.zalrolor.yotricks.views.levelUp.routine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.data.firebase.FirebaseRoutines
import com.zalrolor.yotricks.data.models.RoutineScore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoutineScoreHistoryViewModel : ViewModel() {
    var routineScores: MutableLiveData<MutableList<RoutineScore>> =
        MutableLiveData()
    private var scoresRegistration: ListenerRegistration? = null

    override fun onCleared() {
        scoresRegistration?.remove()
        super.onCleared()
    }

    fun loadRoutineScoreHistory(routineId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission switches to Main because LiveData.value may only be set on the main
            // thread; the collection runs until viewModelScope is cancelled.
            FirebaseRoutines().getRoutineScores(routineId).collect { result ->
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Ok -> {
                            routineScores.value = result.value.toMutableList()
                        }
                        is Err -> {
                            // A failed load publishes an empty list, so observers show no scores
                            // rather than keeping stale ones.
                            routineScores.value = mutableListOf()
                        }
                    }
                }
            }
        }
    }

    /**
     * position indexes the currently published list and must be within its bounds. The score is
     * taken out of that list at once, so the rows showing it stay in step. Nothing happens if no
     * list has been loaded yet.
     */
    fun removeRoutineScore(routineId: String, position: Int) {
        val removedScore = routineScores.value?.removeAt(position)
        viewModelScope.launch(Dispatchers.IO) {
            removedScore?.let { routineScore ->
                FirebaseRoutines().removeRoutineScore(routineId, routineScore)
            }
        }
    }

    /**
     * The published list is emptied at once, so the rows showing it stay in step.
     */
    fun removeAllRoutineScores(routineId: String) {
        routineScores.value?.clear()
        viewModelScope.launch(Dispatchers.IO) {
            FirebaseRoutines().removeAllRoutineScores(routineId)
        }
    }
}
