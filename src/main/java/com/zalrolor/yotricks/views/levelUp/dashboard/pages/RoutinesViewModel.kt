/*
 * Holds the routines page's search text and routine list as LiveData. The list is filled from a
 * FirebaseRoutines flow, and order changes and removals are written back through the same class.
 * Call loadRoutines first, since the other methods work on the list it sets.
 */
package com.zalrolor.yotricks.views.levelUp.dashboard.pages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.data.firebase.FirebaseRoutines
import com.zalrolor.yotricks.data.models.Routine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoutinesViewModel : ViewModel() {

    val searchFieldTextLiveData = MutableLiveData<String>()
    var routines = MutableLiveData<List<Routine>>()

    fun onSearchQuery(query: String) {
        searchFieldTextLiveData.value = query
    }

    fun loadRoutines() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission replaces the whole list, so the latest one wins.
            FirebaseRoutines().getRoutines().collect {
                // LiveData.value may only be set on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main) {
                    if (it is Ok) {
                        // Copied to a mutable list so the cast in removeRoutineAt succeeds.
                        routines.value = it.value.toMutableList()
                    } else if (it is Err) {
                        // On failure the list is emptied rather than kept stale.
                        routines.value = ArrayList()
                    }
                }
            }
        }
    }

    fun saveRoutinesOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            // Store each routine's current list index as its position
            routines.value?.let {
                for ((newPos, routine) in it.withIndex()) {
                    routines.value?.get(newPos)?.apply { position = newPos }

                }
            }
            // With no list loaded, an empty list is saved.
            FirebaseRoutines().saveRoutines(routines.value ?: emptyList())
        }
    }

    fun removeRoutineAt(position: Int) {
        // Taken out of the list at once, so the rows showing it stay in step until Firestore
        // reports the removal. Throws if position is outside the current list.
        val removedRoutine = (routines.value as? MutableList)?.removeAt(position)
        viewModelScope.launch(Dispatchers.IO) {
            removedRoutine?.let { routine ->
                FirebaseRoutines().removeRoutine(routine.id)
            }
        }
    }
}
