/*
 * Every part of the fund's server replacement (see FundServer), registered in one place: a new
 * part's endpoints stand in a file of their own, and its object is added to this list.
 */
package server

val parts: List<Part> = listOf(
    ConfigPart,
    ProductsPart,
    CapabilitiesPart,
    DisclaimersPart,
    HandoffNoncePart,
    PaymentsPart, // before CoverPart: its content elements (paymentDetails, paymentHistory) stand under CoverPart's {slug}
    CoverPart,
    ClaimsPart,
    FeedPart,
    InboxPart,
    PreferencesPart,
    AccountPart,
    PushPart,
    RewardsPart,
)
