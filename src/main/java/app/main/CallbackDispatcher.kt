/*
 * Acts as a one-argument function reference that routes each call by id to a fixed operation on
 * its bound receiver. id 0 appends a PendingCapture to a NodeVector, as ScrollCaptureHandler uses
 * it to collect candidates. ids 1, 3, 4 and 5 call openUrl with false, and id 2 calls
 * NavigationHandler.openLink. Any other id builds an Auth0 login request on a
 * ClassicLoginViewModel. Each id needs a receiver and argument of its cast types, or the cast
 * throws ClassCastException.
 */
package app.main

import app.authlogin.ClassicLoginViewModel
import app.authlogin.LaunchAuth0Request
import app.benefits.header.NavigationHandler
import app.collection.NodeVector
import app.auth.flow.FeatureFlag
import au.com.valdevan.domain.model.Auth0Authentication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose target is chosen by [id].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // The Boolean from add is dropped and the call yields Unit.
                val candidate = p1 as PendingCapture
                (receiver as NodeVector<PendingCapture>).add(candidate)
                return Unit
            }
            1 -> {
                val url = p1 as String
                (receiver as NavigationHandler).openUrl(url, false)
                return Unit
            }
            2 -> {
                val url = p1 as String
                NavigationHandler.openLink(receiver as NavigationHandler, url)
                return Unit
            }
            3 -> {
                val url = p1 as String
                (receiver as NavigationHandler).openUrl(url, false)
                return Unit
            }
            4 -> {
                val url = p1 as String
                (receiver as NavigationHandler).openUrl(url, false)
                return Unit
            }
            5 -> {
                val url = p1 as String
                (receiver as NavigationHandler).openUrl(url, false)
                return Unit
            }
            else -> {
                // The return value is Unit if the block finishes at once, or COROUTINE_SUSPENDED
                // if it suspends, in which case completion later resumes p1.
                val viewModel = receiver as ClassicLoginViewModel
                // A suspend reference: p1 is the calling coroutine's continuation, so the device id
                // loads by suspending that coroutine, not by blocking its thread.
                return (suspend {
                    val authentication = viewModel.authentication as? Auth0Authentication
                    val auth0 = authentication?.auth0
                    val authConfigReader = viewModel.authConfigReader
                    // authConfig() is called separately for each of the three values; nothing is
                    // cached between them.
                    val redirectUri = authConfigReader.authConfig()?.redirectUri
                    val audience = authConfigReader.authConfig()?.audience
                    // linkedMapOf keeps insertion order, so prompt precedes authDeviceId.
                    val params = linkedMapOf("prompt" to "login")
                    val scope = authConfigReader.authConfig()?.scope
                    // Without APP_HOPS_V2_ENABLED, params hold only prompt=login.
                    if (viewModel.featureFlags.isEnabled(FeatureFlag.APP_HOPS_V2_ENABLED)) {
                        params["authDeviceId"] = viewModel.loadAuthDeviceId()
                    }
                    // A missing auth0, redirect URI, audience or scope throws IllegalArgumentException
                    // to the calling coroutine, so nothing is published.
                    val request = LaunchAuth0Request(
                        requireNotNull(auth0),
                        requireNotNull(redirectUri),
                        requireNotNull(audience),
                        params,
                        requireNotNull(scope),
                    )
                    viewModel.auth0Requests.value = request
                }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
            }
        }
    }
}
