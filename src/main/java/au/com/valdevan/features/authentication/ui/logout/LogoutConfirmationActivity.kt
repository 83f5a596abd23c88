/*
 * Builds a logout confirmation screen whose wording depends on whether the user counts as logged
 * in and on the logout mode the view model resolves. It gathers a title, a message, an optional
 * biometrics footnote and two buttons into ResultScreenData. It then wires LiveData observers that
 * start LogoutActivity, finish, or open the splash screen, applies window insets, and hands the
 * data to the binding last. Button taps go back into LogoutConfirmationViewModel, which answers
 * through those observers.
 */
package au.com.valdevan.features.authentication.ui.logout

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import au.com.valdevan.R
import au.com.valdevan.features.common.ResultScreenData
import app.inject.LockType
import app.navigation5.Navigator
import app.ui.binding.ResultDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.profile.AppServices
import app.logout.LogoutConfirmationViewModel
import app.logout.GreenPassWithBiometrics as OtherUseCaseWithNote
import app.logout.GreenPassWithoutBiometrics as OtherUseCaseWithoutNote
import app.logout.MemberWithBiometrics as UseCaseWithNote
import app.logout.MemberWithoutBiometrics as UseCaseWithoutNote
import app.ui.cards2.ResultState
import app.navigation2.AnchoredButtonData
import app.navigation2.BaseInsetsActivity
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData

@AndroidEntryPoint
class LogoutConfirmationActivity : Hilt_LogoutConfirmationActivity() {
    private val viewModel: LogoutConfirmationViewModel by viewModels()

    /**
     * The first access inflates the layout and calls setContentView. In onCreate that first access
     * is the lifecycleOwner assignment, which comes before any insets are applied.
     */
    private val binding: ResultDataBinding by lazy {
        ResultDataBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    @Inject
    lateinit var authFlowScreenNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = this

        val value = viewModel
        val isLockNone = value.prefs.getString("loginOptions", "") == LockType.None.value
        // Logged in needs an access token and a stored loginOptions value other than
        // LockType.None. A token with lock type None takes the signed-out branch.
        val isLoggedIn = value.authentication.hasAccessToken && !isLockNone

        val messageId: Int
        val additionalMessageId: Int?
        val primaryAction: () -> Unit
        val titleId: Int
        val primaryButtonTextId: Int
        if (isLoggedIn) {
            // The two with-biometrics modes share one message, while each without-biometrics mode
            // gets its own. The when has no else, so it must cover every mode.
            messageId = when (value.resolveLogoutMode()) {
                UseCaseWithNote, OtherUseCaseWithNote -> R.string.logout_confirmation_message_biometrics
                UseCaseWithoutNote -> R.string.logout_confirmation_message
                OtherUseCaseWithoutNote -> R.string.logout_confirmation_message_greenpass
            }
            // Only the biometrics modes get a footnote. The others pass null, so the content has
            // no footnote.
            additionalMessageId = when (value.resolveLogoutMode()) {
                UseCaseWithNote, OtherUseCaseWithNote -> R.string.logout_biometrics_note
                UseCaseWithoutNote, OtherUseCaseWithoutNote -> null
            }
            primaryAction = { value.continueButtonTapped() }
            titleId = R.string.logout_confirmation_title
            primaryButtonTextId = R.string.logout_confirmation_button
        } else {
            // Signed-out wording follows the same mode split. The footnote rule and the cancel
            // button stay as in the logged-in branch, but the primary button now calls
            // loginButtonTapped.
            messageId = when (value.resolveLogoutMode()) {
                UseCaseWithNote, OtherUseCaseWithNote -> R.string.logout_signed_out_message_biometrics
                UseCaseWithoutNote -> R.string.logout_signed_out_message
                OtherUseCaseWithoutNote -> R.string.logout_signed_out_message_greenpass
            }
            additionalMessageId = when (value.resolveLogoutMode()) {
                UseCaseWithNote, OtherUseCaseWithNote -> R.string.logout_biometrics_note
                UseCaseWithoutNote, OtherUseCaseWithoutNote -> null
            }
            primaryAction = { value.loginButtonTapped() }
            titleId = R.string.logout_signed_out_title
            primaryButtonTextId = R.string.logout_signed_out_button
        }

        val stringProvider = value.stringProvider
        val title = stringProvider.getString(titleId)
        val message = stringProvider.getString(messageId)
        val additionalMessage: String? = additionalMessageId?.let { stringProvider.getString(it) }

        val content = ScreenContentData(
            type = ResultState.WARNING,
            title = title,
            body = message,
            footnote = additionalMessage
        )

        val primaryButton = ResultScreenButton(
            title = stringProvider.getString(primaryButtonTextId),
            icon = R.drawable.ic_logout,
            onClick = primaryAction
        )
        val secondaryButton = ResultScreenButton(
            title = stringProvider.getString(R.string.account_menu_log_out),
            icon = R.drawable.ic_logout_cancel,
            iconTint = R.color.member_detail_discard_color,
            onClick = { value.cancelButtonTapped() }
        )

        val actions = AnchoredButtonData(
            primaryButton = primaryButton,
            secondaryButton = secondaryButton
        )

        val contentWithActions = ResultScreenData(content, actions)

        binding.lifecycleOwner = context

        // The activity is the lifecycle owner, so events arrive only while it is at least started.
        // A logout mode emission opens LogoutActivity.
        viewModel.logoutModeLiveData.observe(context) {
            startActivity(Intent(context, LogoutActivity::class.java))
        }
        viewModel.biometricStatusLiveData.observe(context) {
            finish()
        }
        viewModel.navigationEventLiveData.observe(context) {
            // Starts the splash intent from the navigator's activity rather than from this one.
            val activity = authFlowScreenNavigator.activity
            activity.startActivity(AppServices.createSplashIntent(activity, false, 0))
        }

        // With an icon, the status bar turns transparent and the hero image takes the status-bar
        // inset without a top inset. Without an icon, the root takes the top inset.
        if (content.isIconAvailable(context)) {
            context.window.statusBarColor = Color.TRANSPARENT
            applyStatusBarInsets(binding.header.heroImage, applyTopInset = false)
        } else {
            applyStatusBarInsets(binding.root, applyTopInset = true)
        }
        applyBottomPadding(binding.root, true)

        // Set last, after the observers and insets are in place.
        binding.setResultData(contentWithActions)
    }
}
