/*
 * Runs the password change off the main thread and publishes its outcome. setPassword launches in
 * viewModelScope on Dispatchers.IO and calls IdentityRepository.setPassword. It then switches to
 * Main to store the YTResult in responseCodeLiveData.
 */
package com.zalrolor.yotricks.views.levelUp.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.IdentityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePasswordViewModel : ViewModel() {
    var responseCodeLiveData = MutableLiveData<YTResult<Boolean>?>(null)

    fun setPassword(password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = IdentityRepository.setPassword(password)
            // LiveData.value may only be set on the main thread, which is why the result is stored
            // after this switch.
            withContext(Dispatchers.Main) {
                responseCodeLiveData.value = result
            }
        }
    }
}
