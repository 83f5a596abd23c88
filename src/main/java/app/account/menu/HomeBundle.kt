/*
 * Immutable snapshot of which home-screen features are on, plus the optional Green Pass and
 * communication preference URLs. loadHomeState fills the first nine values and publishes the
 * bundle on eventTrigger, and appMetaData keeps its default.
 */
package app.account.menu

data class HomeBundle(
    val inboxEnabled: Boolean,
    val paymentsEnabled: Boolean,
    val ralteFenEnabled: Boolean,
    val marketingPushEnabled: Boolean,
    val greenPassUrl: String?,
    val isGreenPassOnlyMember: Boolean,
    val communicationPreferenceUrl: String?,
    val cardEnabled: Boolean,
    val feedbackEnabled: Boolean,
    val appMetaData: String = "Acme 14.11.1",
) {
    /**
     * Labels the text Bundle rather than the class name, and lists all ten properties in
     * declaration order.
     */
    override fun toString(): String =
        "Bundle(inboxEnabled=$inboxEnabled, paymentsEnabled=$paymentsEnabled, " +
            "ralteFenEnabled=$ralteFenEnabled, marketingPushEnabled=$marketingPushEnabled, " +
            "greenPassUrl=$greenPassUrl, isGreenPassOnlyMember=$isGreenPassOnlyMember, " +
            "communicationPreferenceUrl=$communicationPreferenceUrl, cardEnabled=$cardEnabled, " +
            "feedbackEnabled=$feedbackEnabled, appMetaData=$appMetaData)"
}
