/*
 * Holds authentication screen state. Auth results and navigation are one-shot events, and busy
 * starts as false. Each mutable holder stays private and is exposed only through a read-only
 * LiveData.
 */
package au.com.valdevan.features.authentication

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.data.repository.AppRepository
import au.com.valdevan.domain.model.ActiveAuthentication

class AuthViewModel(
    private val sharedPreferences: SharedPreferences,
    appRepo: AppRepository,
    private val authentication: ActiveAuthentication
) : ViewModel() {
    private val authResults = EventLiveData<AuthResult>()
    val authResultsLive: LiveData<AuthResult> = authResults
    private val navigateSignal = EventLiveData<Unit>()
    val navigateEvents: LiveData<Unit> = navigateSignal

    /**
     * Initialised to false so observers get a definite value before any work starts.
     */
    private val busy: MutableLiveData<Boolean> = MutableLiveData(false)
    val busyState: LiveData<Boolean> = busy
}
