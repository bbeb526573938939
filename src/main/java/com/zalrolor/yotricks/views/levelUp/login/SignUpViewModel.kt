/*
 * Drives sign-up for a view: register runs the repository call in an IO coroutine and, on success,
 * chains into login, which starts its own coroutine. Both publish their outcome through one
 * LiveData, switching to the main thread before each write.
 */
package com.zalrolor.yotricks.views.levelUp.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.IdentityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpViewModel : ViewModel() {

    /**
     * Null until a result arrives; a failed registration posts the repository's Err, while login
     * posts Ok(true) or Ok(false).
     */
    var responseCodeLiveData: MutableLiveData<YTResult<Boolean>?> = MutableLiveData(null)

    /**
     * Registers the given credentials. If successful, immediately log in with those credentials
     */
    fun register(username: String, email: String, password: String) {
        // do the work in the coroutine
        viewModelScope.launch(Dispatchers.IO) {
            val response = IdentityRepository.register(username, email, password)
            when (response) {
                is Ok -> {
                    // After a successful registration only the login outcome is posted, never the
                    // registration one.
                    login(username, password)
                }
                is Err -> {
                    withContext(Dispatchers.Main) {
                        responseCodeLiveData.value = response
                    }
                }
            }
        }
    }

    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = IdentityRepository.login(username, password)

            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                if (result is Ok) {
                    responseCodeLiveData.value = Ok(true)
                } else if (result is Err) {
                    responseCodeLiveData.value = Ok(false)
                }
            }
        }
    }
}
