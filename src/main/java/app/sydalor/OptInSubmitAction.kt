/*
 * Submits the user's notification choice. A non-null choice makes sure the device is registered,
 * updates the remote preference, stores it for the contact and shows success. A failure at either
 * step throws IllegalStateException through error().
 */
package app.sydalor

import app.preference.PushNotifications
import app.sydalor.SydaLorOption.SuccessAllAndAccountPref
import au.com.valdevan.core.data.model.preference.AllPreferences

internal suspend fun MarketingPromptViewModel.submitOptIn(optIn: Boolean?) {
    setState { copy(isLoading = true) }

    // User has made a choice about notifications
    if (optIn != null) {
        // register runs only when the stored flag is false; its result is not saved here.
        val isRegistered = sharedPreferences.getBoolean(REGISTERED_FOR_PUSHES, false) || notificationRepo.register(null)
        if (isRegistered) {
            val result = preferenceRepo.updatePreferences(AllPreferences(PushNotifications(optIn)))
            if (result.updated) {
                memberPreferenceStore.writeValue(marketingPromptData.contactId, optIn)
                // Written only after the remote update succeeds, so a view model rebuilt from this
                // saved state starts recorded.
                savedStateHandle[RECORDED_PREFERENCE_KEY] = true
                // Shows SuccessAllAndAccountPref whether optIn is true or false.
                setState { copy(isLoading = false, data = buildPromptContent(SuccessAllAndAccountPref), screenType = SuccessAllAndAccountPref) }
            } else {
                error("Couldn't update preference on remote server")
            }
        } else {
            error("Couldn't register the device for push notifications")
        }
    } else {
        // No choice made: store an empty preference unless one is already stored
        if (memberPreferenceStore.readValue(marketingPromptData.contactId)?.preference == null) {
            memberPreferenceStore.writeValue(marketingPromptData.contactId, null)
        }

        setState { copy(isLoading = false) }
    }
}
