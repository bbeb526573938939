/*
 * Runs a login through IdentityRepository off the main thread and publishes its YTResult in a
 * LiveData, which holds null until the first attempt finishes.
 */
package com.zalrolor.yotricks.views.levelUp.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.models.LoginCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {

    var loginCredentialsLiveData = MutableLiveData<YTResult<LoginCredentials>?>(null)

    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val loginResults = IdentityRepository.login(username, password)
            // Setting LiveData.value has to happen on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                loginCredentialsLiveData.value = loginResults
            }
        }
    }
}
