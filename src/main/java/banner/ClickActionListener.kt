package banner

import android.view.View
import com.usabilla.sdk.ixrarex.R
import util.hideKeyboard

/**
 * Click listener for the banner's buttons click handling.
 * Any mode other than the ones below dismisses on every click.
 *
 * @param bannerBase Base view
 * @param mode The listener mode
 */
internal class ClickActionListener(private val bannerBase: BannerView2, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            MODE_HANDLE_BUTTONS_CLICKS -> {
                // Throws if p1 is not a View, including when it is null.
                val view = p1 as View
                // Any other id does nothing here, but the keyboard is still hidden.
                when (view.id) {
                    R.id.com_usabilla_pill_button_not_now -> bannerBase.campaign.onDismiss()
                    // Both continue and send confirm.
                    R.id.com_usabilla_pill_button_continue, R.id.com_usabilla_pill_button_send -> bannerBase.campaign.onConfirm()
                }
                view.hideKeyboard()
            }
            MODE_HANDLE_CONFIRM_CLICK -> {
                // The cast only enforces that p1 is a View, and it throws otherwise.
                p1 as View
                bannerBase.campaign.onConfirm()
            }
            else -> {
                // Every mode other than 0 and 1 dismisses.
                p1 as View
                bannerBase.campaign.onDismiss()
            }
        }
    }

    companion object {
        /**
         * Mode for listener of clicks on action buttons.
         * The clicked view's id decides the action, then the keyboard is hidden.
         */
        const val MODE_HANDLE_BUTTONS_CLICKS = 0

        /**
         * Mode for listener that confirms on every click.
         */
        const val MODE_HANDLE_CONFIRM_CLICK = 1
    }
}
