/*
 * Runs the reset request on the IO dispatcher inside viewModelScope, so the work is cancelled when
 * the view model is cleared. It then switches to Main to store the result, because setting a
 * LiveData value is allowed only on the main thread.
 */
package com.zalrolor.yotricks.views.levelUp.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.IdentityRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPasswordViewModel : ViewModel() {

    var responseCodeLiveData: MutableLiveData<YTResult<Boolean>> = MutableLiveData(null)

    fun forgotPassword(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = IdentityRepository.forgotPassword(email)
            withContext(Dispatchers.Main) {
                responseCodeLiveData.value = result
            }
        }

    }
}
