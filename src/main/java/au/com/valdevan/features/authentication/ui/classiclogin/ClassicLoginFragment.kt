/*
 * Shows the classic login screen inside the authentication activity. onCreateView inflates the
 * layout and binds it to ClassicLoginViewModel. onViewCreated records the WELCOME screen view and
 * routes the view model's success, snackbar and dialog events to LoginEventHandler. showLoginError
 * logs the failure and shows a snackbar that stays until dismissed. The binding exists only
 * between onCreateView and onDestroyView.
 */
package au.com.valdevan.features.authentication.ui.classiclogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.m0_2
import app.authlogin.AuthClickListener
import app.authlogin.Hilt_ClassicLoginFragment
import app.authlogin.ClassicLoginViewModel
import app.authlogin.LoginEventHandler
import app.claim.FunctionObserver
import app.navigation5.Navigator
import au.com.valdevan.features.authentication.ui.AuthNavigation
import com.google.android.material.transition.MaterialFadeThrough
import app.ui.binding.ProgressBarBinding
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class ClassicLoginFragment : Hilt_ClassicLoginFragment() {

    val viewModel by viewModels<ClassicLoginViewModel>()
    @Inject lateinit var authFlowScreenNavigator: Navigator
    private var binding: ProgressBarBinding? = null
    var snackbar: Snackbar? = null
    val analytics get() = analyticsTracker
    /**
     * requireActivity throws if the fragment is detached, and the cast fails unless the host
     * implements AuthNavigation.
     */
    val authNavigation get() = requireActivity() as AuthNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent and is not attached; the fragment framework adds
        // the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classic_login, null, false)
        binding!!.state = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive after they are destroyed. Any binding!! use
        // after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated when it is recreated.
        viewModel.onLoginSuccess.observe(viewLifecycleOwner, FunctionObserver(12, LoginEventHandler(this, 0)))
        analyticsTracker.trackScreen(requireActivity(), AnalyticsScreen.WELCOME)

        viewModel.showSnackBar.observe(viewLifecycleOwner, FunctionObserver(12, LoginEventHandler(this, 1)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, FunctionObserver(12, LoginEventHandler(this, 2)))
    }

    fun showLoginError(reason: String?) {
        // The analytics event carries a reason parameter only when reason is non-null.
        analyticsTracker.trackEvent("welcome_login_error", reason?.let { m0_2.t("reason", it) },
                context = activity, screen = AnalyticsScreen.WELCOME)
        // This needs a live view; calling it after onDestroyView throws at binding!!.
        val anchorLayout = binding!!.mProgressContainer
        // A null reason falls back to the generic invalid-credentials message. Each branch
        // attaches its own AuthClickListener variant to the dismiss action.
        snackbar = if (reason != null) {
            Snackbar.make(anchorLayout, reason, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.button_dismiss, AuthClickListener(this, 0))
        } else {
            Snackbar.make(anchorLayout, R.string.login_invalid_credentials_error, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.button_dismiss, AuthClickListener(this, 1))
        }
        // The field holds only the most recent snackbar, and an earlier one is not dismissed here.
        snackbar?.show()
    }
}
