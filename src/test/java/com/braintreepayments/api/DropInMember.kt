package com.braintreepayments.api

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import server.BraintreeGateway

/**
 * The member's part at Braintree's drop-in (DropInActivity, the library's own screen, which the tests don't drive): a
 * card entered there is tokenized by Braintree's gateway (the stand-in, server.BraintreeGateway), and the drop-in
 * hands its result back to the activity that launched it, as DropInActivity finishes with it.
 */
object DropInMember {

    /** The DropInActivity that [activity] started (the app's DropInClient.launchDropIn). */
    fun started(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == DropInActivity::class.java.name }

    /** Pays with [card] (tokenized by the gateway) in the drop-in started by [launch]: its result, back to [activity]. */
    fun payWithCard(activity: Activity, launch: Intent, card: BraintreeGateway.Card) {
        val nonce = CardNonce.fromJSON(JSONObject().put("nonce", card.nonce)
            .put("details", JSONObject().put("lastTwo", card.lastFour.takeLast(2)).put("lastFour", card.lastFour).put("cardType", card.type)))
        val result = DropInResult().apply { setPaymentMethodNonce(nonce) }
        shadowOf(activity).receiveResult(launch, Activity.RESULT_OK, Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, result))
    }
}
