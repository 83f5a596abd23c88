// Stand-in for the feedback SDK's targeting options model, which no registry serves: a campaign's
// targeting rule with its id and last change, as the app's campaign code builds it
// (TargetingParser, TargetingContinuation) and CampaignModel holds it. The campaign it may carry is
// the SDK's app.feedback.Campaign, which no file has, so it is held untyped.
package com.usabilla.sdk.ixrarex.eventengine

import app.rules.Rule

class TargetingOptionsModel(
    val rule: Rule,
    val id: String,
    val lastModifiedAt: String?,
    val campaign: Any?
)
