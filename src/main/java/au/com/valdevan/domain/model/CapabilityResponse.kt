package au.com.valdevan.domain.model

import au.com.valdevan.domain.model.products.RequestHeader
import kotlinx.serialization.Serializable

/**
 * Decoded from a payload whose top-level "config" key must hold an object; null or absence fails
 * decoding. No Capabilities field has a default, so under default Json settings each key must be
 * present, even if null: an absent section fails decoding rather than becoming null. Null sections
 * mean the payload sent null for them.
 */
@Serializable
data class CapabilityResponse(
    val config: Capabilities
) {

    // The nested classes of Capabilities used here are declared in the other parts of this file:
    //   class AGR
    //   class AppHops
    //   class Notifications
    //   class LegacyAccountAppHops
    //   class AuthenticatedCalls
    //   class RalteFen
    //   class Benefits
    //   class Resources
    //   class OpeningHours
    //   class LegacyContent
    //   class Policy
    //   class MemberDetails
    //   class Gst
    //   class OrderCard
    //   class CommsInbox
    //   class Preferences
    //   class Pririmex
    //   class Analytics
    //   class Claims
    //   object Cover
    //   class Rewards
    //   class StudentExtension
    //   class Payments
    //   class HealthScreen
    //   class HomeScreen
    //   class PriteRix
    @Serializable
    data class Capabilities(
        val claims: Claims?,
        val cover: Cover?,
        val rewards: Rewards?,
        val studentExtension: StudentExtension?,
        val payments: Payments?,
        val healthScreen: HealthScreen?,
        val homeScreen: HomeScreen?,
        val priteRix: PriteRix?,
        val agr: AGR?,
        val appHops: AppHops?,
        val notifications: Notifications?,
        val legacyAccountAppHops: LegacyAccountAppHops?,
        val authenticatedCalls: AuthenticatedCalls?,
        val ralteFen: RalteFen?,
        val benefits: Benefits?,
        val resources: Resources?,
        val openingHours: OpeningHours?,
        val legacyContent: LegacyContent?,
        val policy: Policy?,
        val memberDetails: MemberDetails?,
        val gst: Gst?,
        val orderCard: OrderCard?,
        val commsInbox: CommsInbox?,
        val requestHeaders: List<RequestHeader>?,
        val preferences: Preferences?,
        val pririmex: Pririmex?,
        val analytics: Analytics?
    )
}
