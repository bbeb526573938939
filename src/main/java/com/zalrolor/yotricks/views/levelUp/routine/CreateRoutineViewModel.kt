/*
 * Creates a routine in Firebase on an IO coroutine tied to the ViewModel's lifetime and passes
 * every result the returned flow emits into a LiveData for observers to read; the LiveData holds
 * null until the first result arrives.
 */
package com.zalrolor.yotricks.views.levelUp.routine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.YoyoStyle
import com.zalrolor.yotricks.data.firebase.FirebaseRoutines
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateRoutineViewModel : ViewModel() {
    var routineCreatedLiveData: MutableLiveData<YTResult<Boolean>> = MutableLiveData(null)


    fun createRoutine(name: String, skillToy: SkillToy, yoyoStyle: YoyoStyle?) {
        viewModelScope.launch(Dispatchers.IO) {
            FirebaseRoutines()
                .createRoutine(name, skillToy, yoyoStyle).collect { result ->
                    // set view state here
                    withContext(Dispatchers.Main) {
                        // LiveData.value may only be set on the main thread, so each result is
                        // switched off the IO dispatcher first.
                        routineCreatedLiveData.value = result
                    }
                }
        }
    }


}
