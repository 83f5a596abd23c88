/*
 * Observes PriteRixFragment's LiveData values, with kind choosing the job. kind 0 shows the
 * covered people in the fragment's list. Any other kind sends the payment analytics event built
 * from a TrackPriteRixPayment.
 */
package app.base3

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.card.AccountItem
import au.com.valdevan.common.AnalyticsScreen

class PaymentStateHandler(
    val fragment: PriteRixFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Receives observed LiveData values. kind 0 expects a List of AccountItem or null; other kinds
     * expect a TrackPriteRixPayment or null.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException.
                val siblings = value as List<AccountItem>?
                fragment.binding!!.listView.adapter = AccountListAdapter(AccountDiffCallback).apply {
                    // A new adapter is built on each emission. Submitting null empties the list.
                    submitList(siblings)
                }
                // Needs the fragment's view binding. That binding exists while the view lifecycle
                // owner observes.
                fragment.binding!!.listView.layoutManager = LinearLayoutManager(fragment.context)
            }
            else -> {
                val value = value as TrackPriteRixPayment?
                when (value) {
                    // A null value throws NoWhenBranchMatchedException instead of sending an
                    // event.
                    null -> throw NoWhenBranchMatchedException()
                    else -> fragment.screenTracker.trackEvent(
                        "digital_pass_payment", mapOf(
                            "digital_pass_app" to "android-app",
                            "digital_pass_serial_number" to "0",
                            "customer_number" to value.customerNumber,
                            "policy_health_policy_number" to value.healthPolicyId,
                            "digital_pass_brand" to value.brand
                        ), "digital_pass_tap",
                        screen = AnalyticsScreen.NIB_PAYMENT_VIEW
                    )
                }
            }
        }
    }
}
