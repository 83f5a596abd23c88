/*
 * Suspending wrapper that forwards the campaign to Usabilla's before-show broadcast.
 */
package ixrarex.bridge

import com.usabilla.sdk.ixrarex.Usabilla
import ixrarex.campaign.CampaignType

suspend fun broadcastBeforeShow(campaign: CampaignType) {
    Usabilla.broadcastBeforeShowCampaign(campaign)
}
