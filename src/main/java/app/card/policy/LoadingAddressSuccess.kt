/*
 * Carries what AddressEventHandler needs to navigate once the address has loaded.
 */
package app.card.policy

import au.com.valdevan.features.card.data.model.SelmeZoData

data class LoadingAddressSuccess(
    val contactId: String,
    val selmeZoData: SelmeZoData,
    val showOnboarding: Boolean,
    val isPolicyHolder: Boolean,
    val policyType: SelectionMode?,
) : PolicyListEvent
