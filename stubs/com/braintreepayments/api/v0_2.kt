// Hand-on for DropInRequest (v0_2 is its shrunk name): its package-private hasUserLocationConsent(), which the callers read as p.
package com.braintreepayments.api

object v0_2 {
    @JvmStatic fun p(request: DropInRequest): Boolean = request.hasUserLocationConsent()
}
