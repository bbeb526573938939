/*
 * Loads a routine and its ordered trick list from FirebaseRoutines, exposes both through LiveData,
 * lets the screen append tricks, and writes the edited list back. loadRoutineTricks joins the
 * routine's saved entries with TricksRepository models and slots custom tricks back in.
 * saveRoutine turns the current list into RoutineTrick entries and recomputes the routine's
 * totals. Background work runs on IO, and LiveData is set only on Main.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.firebase.FirebaseRoutines
import com.zalrolor.yotricks.data.models.Routine
import com.zalrolor.yotricks.data.models.RoutineTrick
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.helpers.Utils
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoutineDetailViewModel: ViewModel() {

    /**
     * Null when the cache read fails; saveRoutine does nothing while this is null.
     */
    var routineLiveData = MutableLiveData<Routine?>()
    /**
     * Its order is the trick order; saveRoutine stores each list index as that trick's position.
     */
    var routineTricksLiveData = MutableLiveData<MutableList<Trick>?>()

    fun loadRoutine(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads only the local cache, so a cache miss gives Err and posts null.
            val result = FirebaseRoutines().getRoutine(id, Source.CACHE)

            withContext(Dispatchers.Main) {
                routineLiveData.value = when (result) {
                    is Ok -> result.value
                    is Err -> null
                }
            }
        }
    }

    fun loadRoutineTricks(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each Ok emission rebuilds both values; a non-Ok emission leaves the last ones in
            // place.
            FirebaseRoutines().getRoutineDetail(id).collect {
                if (it !is Ok) return@collect

                val routine = it.value
                val tricksModels = TricksRepository.getTricksByIds(
                    routine.tricks?.mapNotNull { it.trickId } ?: listOf()
                ).map { it.toModel() }
                // Follows the routine's saved order; an entry whose trickId matches no loaded
                // model makes first throw, becomes null and is dropped.
                val mutableTricks = (routine.tricks?.mapNotNull { routineTrick ->
                    try {
                        tricksModels.first { it.id == routineTrick.trickId }
                    } catch (e: Exception) {
                        null
                    }
                }?: listOf()).toMutableList()

                // Custom tricks are not stored in the repository, so they are rebuilt and reinserted at their saved position
                routine.tricks?.filter { it.isCustom == true }?.forEach {
                    // Insertion goes in list order, so each saved position assumes the earlier
                    // custom tricks are already in place. A position past the end, left by a
                    // dropped trick before it, appends the custom trick.
                    mutableTricks.add(minOf(it.position, mutableTricks.size), Trick(
                        id = -1,
                        isCustomTrick = true,
                        title = it.name,
                        duration = it.duration,
                        skillToy = routine.skillToy
                    ))
                }

                // The trick list is set before the routine, so observers of the routine see the
                // fresh list.
                withContext(Dispatchers.Main) {
                    routineTricksLiveData.value = mutableTricks
                    routineLiveData.value = routine
                }
            }
        }
    }

    fun addRoutineTricks(tricks: Collection<Trick>) {
        // The existing list is changed in place and then reassigned so observers are notified; new
        // tricks go at the end.
        val routineTricks = routineTricksLiveData.value ?: mutableListOf()
        routineTricks.addAll(tricks)
        routineTricksLiveData.value = routineTricks
    }

    fun saveRoutine() {
        val routine = routineLiveData.value ?: return

        viewModelScope.launch(Dispatchers.IO) {
            // Positions are rewritten from 0, so [A, custom B] saves B at position 1; a null list
            // saves null tricks.
            val routineTricks = routineTricksLiveData.value?.mapIndexed { index, trick ->
                RoutineTrick(
                    trick.id,
                    trick.isCustomTrick,
                    trick.title,
                    trick.duration,
                    index
                )
            }

            routine.tricks = routineTricks
            // Two tricks lasting 30 and 45 give a duration of 75; no tricks gives 0.
            routine.duration = routine.tricks?.sumOf { it.duration } ?: 0
            routine.numberOfTricks = routine.tricks?.size ?: 0

            routine.updatedAt = Utils.currentTimeSeconds()

            // Only an Ok result is posted back to routineLiveData.
            FirebaseRoutines().saveRoutine(routine).collect {
                withContext(Dispatchers.Main) {
                    if (it is Ok) routineLiveData.value = routine
                }
            }
        }
    }
}
