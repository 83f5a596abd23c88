package app.config

import android.content.SharedPreferences

import au.com.valdevan.domain.model.Authentication

class AccountIdResolver(
    private val authentication: Authentication,
    val sharedPreferences: SharedPreferences,
) {
    /**
     * Returns the first green pass identity's account id for green-pass-only members, otherwise
     * the selected party id up to ":" (throws if the selected party id is null).
     */
    fun resolveAccountId(): String {
        if (authentication.isGreenPassOnlyMember) {
            // first() throws NoSuchElementException if a green-pass-only member has no green pass
            // identities.
            return authentication.greenPassIdentities.first().accountId
        } else {
            val partyId =
                authentication.selectedPartyId
                    ?: throw IllegalArgumentException("selected party id is null.")
            // Keeps the text before the first colon, e.g. "abc:12" gives "abc". An id without a
            // colon is returned whole.
            return partyId.substringBefore(":")
        }
    }
}
