/*
 * Drives the classic login screen from a single view state. login switches to LOADING, fetches
 * remote contact data and returns to READY. On failure, the state returns to READY and
 * reportLoginError records a wrapped exception and emits a generic failure result. isReady and
 * isLoading are both derived from that one state. Construction calls appRepo.prepare().
 */
package au.com.valdevan.features.authentication

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.valdevan.common.AuthServiceRequestProvider
import app.benefits.header.LoadState as ViewState
import au.com.valdevan.common.launchSafely
import au.com.valdevan.common.resource.android.AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.data.repository.AppRepository
import au.com.valdevan.data.repository.UserContactDataRepo
import au.com.valdevan.domain.model.ActiveAuthentication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class ClassicLoginViewModel(
    application: Application,
    private val sharedPreferences: SharedPreferences,
    private val androidResource: AndroidResource,
    private val authService: AuthorizationService,
    private val authAppState: AuthState,
    private val appRepo: AppRepository,
    private val userContactDataRepo: UserContactDataRepo,
    private val authServiceRequestProvider: AuthServiceRequestProvider,
    private val authentication: ActiveAuthentication
) : AndroidViewModel(application), CoroutineScope {

    private val viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.READY)
    private val loginResult = EventLiveData<LoginResult>()
    val loginResults: LiveData<LoginResult> = loginResult
    val pendingRedirect = EventLiveData<String>()

    /**
     * Both flags come from the same source, so LOADING gives isReady false and isLoading true, and
     * READY gives the reverse.
     */
    val isReady: LiveData<Boolean> = viewState.map {
        it == ViewState.READY
    }
    val isLoading: LiveData<Boolean> = viewState.map {
        it == ViewState.LOADING
    }

    init {
        appRepo.prepare()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        Timber.tag("debug_auth").d("Classic login view model cleared.")
    }

    fun login() {
        // Set synchronously before launching, so the loading state is visible immediately.
        viewState.value = ViewState.LOADING
        viewModelScope.launchSafely(
            handleError = { error ->
                viewState.value = ViewState.READY
                reportLoginError(error)
            },
            block = {
                userContactDataRepo.fetch(preferLocalData = false)
                viewState.postValue(ViewState.READY)
            }
        )
    }

    /**
     * Only failures produce a LoginResult; a successful login leaves loginResults untouched.
     */
    fun reportLoginError(errorAuth: Exception) {
        val genericError =
            Exception("Unknown auth0 login error.")
        // The original error is kept as the cause so Crashlytics retains its stack trace.
        val exception = Exception("Auth0 login failed", errorAuth)
        FirebaseCrashlytics.getInstance().recordException(exception)
        // The user always sees the same message, regardless of the underlying cause.
        loginResult.value = LoginResult.Failure(Exception("Authorization failed. Please try again later."))
    }
}
