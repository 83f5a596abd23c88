package app.benefits.ui

import au.com.valdevan.domain.model.ActionV2

/**
 * A host of the benefit detail screens that handles the actions they raise.
 */
interface BenefitDetailActionHandler {
    fun handleAction(action: ActionV2)
}
