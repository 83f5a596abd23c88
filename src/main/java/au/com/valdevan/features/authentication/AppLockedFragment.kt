/*
 * Shows the locked-app screen. Once the view exists, it checks whether authentication is still
 * required and closes the host activity if it is not. The login button hands navigation to the
 * host activity, which must implement AuthNavigation.
 */
package au.com.valdevan.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.com.valdevan.R
import app.navigation2.BaseFragment
import app.ui2.launchSafely
import au.com.valdevan.databinding.AppLockedLayoutBinding
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.authentication.ui.AuthNavigation
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AppLockedFragment : BaseFragment() {

    init {
        Timber.d("Starting AppLocked")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Inject
    lateinit var authentication: Authentication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent and not attached, so layout params from the container are not
        // applied to the root.
        val binding: AppLockedLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.app_locked_layout, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launchSafely(
            block = {
                val state = authentication
                if (!state.shouldAuthenticate()) {
                    // Finishing is forced onto the main thread whatever dispatcher launchSafely
                    // uses; activity is null if the fragment is already detached.
                    withContext(Dispatchers.Main) {
                        activity?.finish()
                    }
                }
            }
        )

        // The cast throws ClassCastException if the hosting activity does not implement
        // AuthNavigation.
        requireView().findViewById<MaterialButton>(R.id.loginButton)!!.setOnClickListener {
            (activity as AuthNavigation).navigateToLogin()
        }
    }
}
