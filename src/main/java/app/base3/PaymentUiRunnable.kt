/*
 * Runs one payment UI step on the main thread, chosen by kind. The fragment posts kind 0 to
 * restart the ripple and kind 1 to show the success icon. kind 2 is posted with a delay to leave
 * the payment screen.
 */
package app.base3

import android.content.Intent
import au.com.valdevan.features.main.MainActivity
import timber.log.Timber

class PaymentUiRunnable(
    val fragment: PriteRixFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Repeated posts do not restart a running ripple.
                fragment.binding!!.rippleBackground.startRippleAnimation()
            }
            1 -> {
                // Skips the icon change once the activity is finishing.
                if (!fragment.requireActivity().isFinishing) {
                    fragment.binding!!.iconView.setImageResource(R.drawable.success_tap_payment)
                }
            }
            else -> {
                if (!fragment.requireActivity().isFinishing) {
                    val isActive = MainActivity.isActive
                    // MainActivity is opened with GO_HOME only while it is active.
                    if (isActive) {
                        Timber.d("Payment succeeded - finishing payment activity")
                        fragment.requireActivity().startActivity(
                            Intent(
                                fragment.context,
                                MainActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("GO_HOME", true)
                            }
                        )
                    }
                    // Runs whether or not MainActivity was started, so the payment activity always
                    // closes here unless it was already finishing.
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
