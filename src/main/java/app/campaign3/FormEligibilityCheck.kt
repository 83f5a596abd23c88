/*
 * Writes the campaign manager's verdict for the form and campaign into the given ButtonItem, which
 * checkCampaign reads once this returns.
 */
package app.campaign3

import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import items.ButtonItem
import model.Campaign

class FormEligibilityCheck(
    private val result: ButtonItem,
    private val manager: CampaignController,
    private val formModel: FormModel,
    private val campaign: Campaign
) {

    suspend operator fun invoke() {
        val campaignId = campaign.campaignId!!
        result.eligible = manager.campaignManager.isEligible(formModel, campaignId, null)
    }
}
