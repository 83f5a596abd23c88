/*
 * Shows a web view login page whose URL comes from ClassicLoginViewModel.loadUrl, and reports
 * failures with a retry snackbar. A stopAuth event shows the generic configuration error, and a
 * gotoDradaRia event is forwarded to the host activity as an auth-flow request, so the host must
 * implement AuthFlowHost. The binding exists only between onCreateView and onDestroyView, and
 * every binding!! access depends on running inside that window.
 */
package au.com.valdevan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

import authflow.AuthFlowHost
import authflow.BaseClassicLoginFragment
import authflow.ClassicLoginViewModel

import databinding.AuthLayoutBinding

import snackbar.AppSnackbar

import transition.FadeTransition

class ClassicLoginFragment : BaseClassicLoginFragment() {
    private val args by lazy { requireArguments() }

    private val viewModel by viewModels<ClassicLoginViewModel>()

    private var binding: AuthLayoutBinding? = null
    private var snackbar: AppSnackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q0(FadeTransition())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AuthLayoutBinding.inflate(inflater).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel.loadUrl.observe(
            viewLifecycleOwner,
            Observer {
                // The URL value is converted with toString() before loading, so the web view
                // receives whatever text representation the view model emits.
                binding!!.wvWebView.loadUrl(it.toString())
            },
        )
        analyticsManager.trackPage(j0(), AnalyticsScreen.WELCOME)
        viewModel.stopAuth.observe(
            viewLifecycleOwner,
            Observer {
                showLoginError()
            },
        )
        viewModel.gotoDradaRia.observe(
            viewLifecycleOwner,
            Observer {
                (requireActivity() as AuthFlowHost).requestAuthFlow(it)
            },
        )
    }

    /**
     * With a reason, the analytics event carries it as a "reason" entry and the snackbar shows
     * that text; without one, the event gets null parameters and the snackbar shows the
     * configuration-error title. Both variants get the same retry action.
     */
    fun showLoginError(reason: String? = null) {
        analyticsManager.trackRequestEvent(
            "welcome_login_error",
            reason?.let { mapOf("reason" to it) },
            A(),
            AnalyticsScreen.WELCOME,
        )

        if (reason != null) {
            // -2 keeps the message shown until it is dismissed
            val bar = AppSnackbar.make(binding!!.wvWebView, reason, -2)
            bar.setAction(bar.context.getText(R.string.cta_retry)) {
                // Retry replaces the observers on loadUrl with a single one, which loads the URL
                // it receives.
                viewModel.loadUrl.removeObservers(viewLifecycleOwner)
                viewModel.loadUrl.observe(
                    viewLifecycleOwner,
                    Observer {
                        binding!!.wvWebView.loadUrl(it.toString())
                    },
                )
            }
            snackbar = bar
        } else {
            val anchor = binding!!.wvWebView
            val bar =
                AppSnackbar.make(
                    anchor,
                    anchor.resources.getText(R.string.appError_unableToGetConfiguration_title),
                    -2,
                )
            bar.setAction(bar.context.getText(R.string.cta_retry)) {
                viewModel.loadUrl.removeObservers(viewLifecycleOwner)
                viewModel.loadUrl.observe(
                    viewLifecycleOwner,
                    Observer {
                        binding!!.wvWebView.loadUrl(it.toString())
                    },
                )
            }
            snackbar = bar
        }
        snackbar?.show()
    }
}
