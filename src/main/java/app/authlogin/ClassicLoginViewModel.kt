package app.authlogin

import android.content.SharedPreferences
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.flow.FeatureFlagStore
import app.benefits.header.BrowserStorageHolder
import app.benefits.header.InstallationIdFetcher
import app.benefits.header.LoadState
import app.benefits.header.ResolverHolder
import app.config.AuthConfigReader
import app.di.BuildInfo
import app.priterix.AppDataManager
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.Auth0Authentication
import au.com.valdevan.domain.model.Authentication
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.IdTokenExpiredException
import com.auth0.android.result.Credentials
import java.time.ZoneId
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Creating this ViewModel clears stored app data, cookies and web storage at once. It also fills
 * in a fixed full-screen message and a single button.
 */
class ClassicLoginViewModel(
    private val prefs: SharedPreferences,
    private val appRepo: AppDataManager,
    private val authentication: Authentication,
    private val androidResource: AndroidResources,
    private val deviceIdProvider: InstallationIdFetcher,
    private val featureToggles: FeatureFlagStore,
    private val authConfigProvider: AuthConfigReader,
    private val dateTimeSettingHelper: ResolverHolder,
    appHopsCookies: BrowserStorageHolder
) : ViewModel() {

    private val loginState: MutableLiveData<LoadState> = MutableLiveData(LoadState.READY)

    private val dialogEventSource = SingleEventLiveData<LoginEvent>()
    val dialogEvent = dialogEventSource

    private val errorEventSource = SingleEventLiveData<AppError>()

    private val dialogLiveData = MutableLiveData<ScreenContentData>()
    val dialogs = dialogLiveData as LiveData<ScreenContentData?>

    private val messageLiveData = MutableLiveData<AnchoredButtonData>()
    val messages = messageLiveData as LiveData<AnchoredButtonData?>

    private val snackbarEventSource = SingleEventLiveData<LoginSnackbar>()
    val snackbarEvent = snackbarEventSource as LiveData<LoginSnackbar?>

    /**
     * True only while loginState is LOADING. READY, LOADED and every other state map to false.
     */
    val isLoading: LiveData<Boolean> = loginState.map { it == LoadState.LOADING }

    /** The login button's clicks; ClassicLoginFragment answers each by asking for the Auth0 request. */
    val onLoginSuccess = SingleEventLiveData<Unit>()

    /**
     * Login error messages and the sign-in's own snackbars (snackbarEvent's string ids, as text),
     * which ClassicLoginFragment shows in a snackbar.
     */
    val showSnackBar: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(errorEventSource) { value = it.message }
        addSource(snackbarEventSource) { value = androidResource.getString(it.messageRes) }
    }

    val preferences: SharedPreferences
        get() = prefs

    /** Posts the Auth0 login request built from the auth config; a missing value throws. */
    suspend fun authenticateAuth0() {
        val auth = authConfigProvider.findAuth()
        val auth0 = (authentication as? Auth0Authentication)?.getAuth0()
        dialogEventSource.value = LaunchAuth0Request(
            requireNotNull(auth0),
            requireNotNull(auth?.redirectUri),
            requireNotNull(auth?.audience),
            linkedMapOf<String, Any?>("prompt" to "login"),
            requireNotNull(auth?.scope),
        )
    }

    fun showErrorForInsufficientDataFromAuthConfigData(e: Exception) {
        Timber.e(e, "Fail to launch auth0 webpage due to insufficient Auth config data.")
        errorEventSource.value = AppError(androidResource.getString(R.string.login_auth_config_error))
    }

    /** Stores the credentials, then tells the screen that sign-in succeeded. */
    fun handleAuth0Result(credentials: Credentials) {
        authentication.updateAuthenticationResponse(credentials)
        prefs.edit().putLong("lastBackgroundTime", 0L).apply()
        dialogEventSource.postValue(if (authentication.supportProductSwitcher) MultiIdentityLogin else LoginSuccess)
    }

    fun handleAuth0Error(error: AuthenticationException) {
        Timber.e(error, "Auth0 process fail")
        // An expired ID token (the device clock ahead) with network time off opens the date/time
        // setting alert (AlvoNixActivity); with network time on it is a login error like any other.
        if (error.cause is IdTokenExpiredException) {
            var networkTimeEnabled = false
            try {
                networkTimeEnabled = Settings.Global.getInt(dateTimeSettingHelper.contentResolver, "auto_time") > 0
            } catch (e: Exception) {
                Timber.e(e, "Error when checking if network time is enabled on android system setting.")
            }
            if (!networkTimeEnabled) {
                dialogEventSource.postValue(ShowAlvoNix)
                return
            }
        }
        dialogEventSource.postValue(LoginError(error.getDescription()))
    }

    init {
        val title = androidResource.getString(R.string.nib_classic_app_returning_this_year)
        val body = androidResource.getString(R.string.nib_classic_app_returning_this_year_subtitle)
        // The year comes from the build date in the device's time zone, not the current date. For
        // example, a build stamped late on 31 December UTC shows the next year in zones ahead of
        // UTC.
        val footnote = androidResource.getFormattedString(
            R.string.nib_classic_app_sorry,
            BuildInfo.buildDate.toInstant()
                .atZone(ZoneId.systemDefault()).toLocalDate().year.toString()
        )
        dialogLiveData.value = ScreenContentData(
            backgroundColorId = R.color.classic_login_background,
            iconRes = R.drawable.ic_checkmark_in_circle_shape_green,
            showBackground = true,
            title = title,
            body = body,
            footnote = footnote
        ).apply {
            isFullScreen = true
        }

        messageLiveData.value = AnchoredButtonData(
            ResultScreenButton(
                title = androidResource.getString(R.string.got_it_core),
                icon = R.drawable.ic_button_arrow,
                onClick = {
                    if (authConfigProvider.getInitialConfig().shouldAuthenticateOnNewAppsFlowExit()) {
                        snackbarEventSource.value = LoginSnackbar(R.string.sending_to_nib_more)
                        // The order matters. The success snackbar appears only after signinUI
                        // returns. If the sign-in fails or is cancelled, its error is shown as
                        // after an Auth0 login and the coroutine stops before the success message
                        // and the loading states.
                        viewModelScope.launch {
                            try {
                                authentication.signinUI()
                            } catch (e: AuthenticationException) {
                                handleAuth0Error(e)
                                return@launch
                            }
                            snackbarEventSource.value = LoginSnackbar(R.string.success_check_wallet)
                            authentication.loadAuthenticationState()
                            // LOADING is set after the auth state loads and held for a fixed 3
                            // seconds. If the ViewModel is cleared during the delay,
                            // viewModelScope cancels the coroutine and LOADED is never set.
                            loginState.value = LoadState.LOADING
                            delay(3.seconds)
                            loginState.value = LoadState.READY
                            // Signed in: the screen hands on to its host as after an Auth0 login
                            // (handleAuth0Result). A guess: the code names no other next step.
                            dialogEventSource.value = if (authentication.supportProductSwitcher) MultiIdentityLogin else LoginSuccess
                        }
                    }
                }
            )
        )

        // clear the stored app data, the cookies and the web storage
        appRepo.clearAllData()
        val cookieManager = appHopsCookies.cookieManager
        // A null callback means completion is not reported. flush then writes the cookie removal
        // to persistent storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        appHopsCookies.webStorage.deleteAllData()
    }

    /**
     * Nothing needs releasing here; this only logs.
     */
    override fun onCleared() {
        Timber.tag("debug_auth").d("Classic login view model cleared.")
    }
}
