// Hand-on for BraintreeClient under its shrunk name: the callers use the older member forms, each handed on to its 4.50.0 member.
package com.braintreepayments.api

import android.content.Context
import org.json.JSONObject

open class F_2(context: Context, authorization: String) : BraintreeClient(context, authorization) {
    val b: String get() = integrationType
    val c: String get() = sessionId

    fun a(callback: AuthorizationCallback) = getAuthorization(callback)

    fun b(callback: ConfigurationCallback) = getConfiguration(callback)

    fun d(eventName: String, payPalContextId: String?) =
        sendAnalyticsEvent(eventName, AnalyticsEventParams(payPalContextId = payPalContextId))

    fun e(payload: String, callback: HttpResponseCallback) = sendGraphQLPOST(JSONObject(payload), callback)

    fun f(url: String, data: String, callback: HttpResponseCallback) = sendPOST(url, data, responseCallback = callback)
}
