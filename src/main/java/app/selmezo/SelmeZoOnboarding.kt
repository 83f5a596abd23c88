/*
 * Draws the digital card step as one composable that reads the view model's state flow and shows a
 * spinner, an error with retry, or the card. The card view shows the policy's logo and number once
 * data has loaded, then either a prompt to turn NFC on or a continue button. Continue runs
 * ContactDataCollector in a coroutine and then ConfirmAction, while not now hands the same inputs
 * to NotNowAction. Two launched effects tie the screen to the lifecycle owner and to the state's
 * event, which handleOnboardingEvent handles.
 */
package app.selmezo

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import app.di.SelmeZoDirections
import app.onboarding.ConfirmAction
import app.onboarding.ContactDataCollector
import app.onboarding.NotNowAction
import app.onboarding.PriteRixViewModel2
import app.onboarding.collectLifecycleState
import app.onboarding.handleOnboardingEvent
import app.ui.NfcAvailability
import au.com.valdevan.R
import au.com.valdevan.features.card.data.model.SelmeZoData
import kotlinx.coroutines.launch

/** The digital card step of the order-card flow, as OnboardingFragment draws it. */
object SelmeZoScreen {

    /**
     * The card loads in the view model; continue registers it (the digital_pass_register event) and goes on to the
     * address step, not now goes there without it; either closes the activity when no address step follows.
     */
    @Composable
    fun SelmeZoContent(
        navController: NavController,
        fragmentManager: FragmentManager,
        activity: FragmentActivity,
        viewModel: PriteRixViewModel2,
        nfcHelper: NfcAvailability,
        analytics: AnalyticsTracker,
        contactId: String,
        isOrderCard: Boolean,
        isPolicyHolder: Boolean,
        addressData: SelmeZoData?,
    ) {
        // Each new state from the view model recomposes the screen.
        val state = viewModel.state.collectAsState()
        val scope = rememberCoroutineScope()
        // Read during composition: with an entry on the back stack the top button pops back, and
        // with none it finishes the activity.
        val showBack = fragmentManager.backStackEntryCount > 0
        // The !! on addressData is evaluated only when this lambda runs, not when the screen is
        // drawn.
        val toAddress = { navController.navigate(SelmeZoDirections(addressData!!, contactId, isPolicyHolder, true)) }
        // Rebuilt on each composition; the continue button invokes it after the registration step.
        val onConfirm = ConfirmAction(isOrderCard, addressData, toAddress, activity)
        Column(Modifier.padding(16.dp)) {
            // The back or close button shows only in the order-card flow.
            if (isOrderCard) {
                IconButton(onClick = { if (showBack) navController.popBackStack() else activity.finish() }) {
                    Icon(
                        if (showBack) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close,
                        stringResource(if (showBack) R.string.order_card_back else R.string.order_card_close),
                    )
                }
            }
            val current = state.value
            val data = current.data
            // Loading is checked before the error, so a state with both set shows only the
            // spinner; the card is drawn only when neither is set.
            when {
                current.isLoading -> CircularProgressIndicator()
                current.showError -> {
                    Text(stringResource(R.string.onboarding_card_error))
                    Button(onClick = { viewModel.loadData() }) { Text(stringResource(R.string.order_card_retry)) }
                }
                else -> {
                    Text(stringResource(R.string.onboarding_card_title))
                    // With null data the title still shows and the condition below is false, so
                    // the continue button is drawn rather than the NFC prompt.
                    if (data != null) {
                        Image(painterResource(data.priteRix.brandLogoResource), data.priteRix.policyName)
                        data.priteRix.policyNumber?.let { Text(it) }
                    }
                    if (data != null && !data.isNfcEnabled) {
                        Text(stringResource(R.string.enableNfcMessageHelper))
                        Button(onClick = {
                            if (nfcHelper.isNfcSupported()) {
                                // On a device without NFC support the button does nothing; the
                                // new-task flag is needed because the settings screen is started
                                // from nfcHelper's context rather than from the activity.
                                nfcHelper.appContext.startActivity(Intent("android.settings.NFC_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }) { Text(stringResource(R.string.nfc_tag_enable)) }
                    } else {
                        Text(stringResource(R.string.availableNfcMessageHelper))
                        Button(onClick = {
                            scope.launch {
                                // The registration is only reported: a failed contact lookup still goes on.
                                runCatching { ContactDataCollector(viewModel)() }
                                // Runs in the same coroutine after the collector returns or
                                // throws.
                                onConfirm.invoke()
                            }
                        }) { Text(stringResource(R.string.claim_preview_continue)) }
                    }
                    // NotNowAction gets the same flow flags and address data as the confirm path,
                    // so both end in the same place.
                    TextButton(onClick = NotNowAction(analytics, activity, isOrderCard, addressData, navController, contactId, isPolicyHolder)) {
                        Text(stringResource(R.string.not_now))
                    }
                }
            }
        }
        // Back from the NFC settings, the card's NFC state is read again on each resume.
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(lifecycleOwner) { collectLifecycleState(lifecycleOwner, viewModel) }
        // Keyed on the event, so the handler runs again only when the state carries a different
        // event.
        LaunchedEffect(state.value.event) {
            handleOnboardingEvent(state, analytics, activity, navController, true, viewModel, isOrderCard, addressData, contactId, isPolicyHolder)
        }
    }
}
