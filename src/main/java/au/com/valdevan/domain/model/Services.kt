/*
 * Groups one typed entry per service area into a single record that kotlinx.serialization can
 * encode and decode as a whole.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Only auth, authUtils, configuration and content are non-null; every other property may be null,
 * so callers must check it before use.
 */
@Serializable
data class Services(
    val auth: Auth,
    val authUtils: AuthUtils,
    val benefits: Benefits?,
    val claims: Claims?,
    val configuration: Configuration,
    val content: Content,
    val policy: Policy?,
    val rewards: Rewards?,
    val financial: Financial?,
    val card: Card?,
    val priteRix: PriteRixEndpoint?,
    val payment: PaymentEndpoint?,
    val commsInbox: CommsInbox?,
    val notifications: NotificationsService?,
    val agr: AgrEndpoint?,
    val products: Products?,
    val preferences: Preferences?,
)
