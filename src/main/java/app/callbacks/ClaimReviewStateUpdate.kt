/*
 * Works as a state reducer whose branch is fixed by its constructor: the List constructor (kind 0)
 * completes a ClaimReviewState, and the Uri constructor (kind 1) rebuilds a WebViewState. Each
 * branch casts its argument, so the caller must pass the matching state type or get a
 * ClassCastException.
 */
package app.callbacks

import android.net.Uri
import androidx.webkit.WebViewFeature as FeatureToggles
import app.hops2.AppBarConfig
import app.hops2.AppHopsViewModel
import app.hops2.DomainConfig
import app.hops2.LoadInitialAppHops
import app.hops2.NavigationAction
import app.hops2.WebViewState

class ClaimReviewStateUpdate private constructor(
    val text: String,
    val payload: Any,
    val flag: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {

    constructor(text: String, payload: Uri, flag: Boolean) : this(text, payload, flag, 1)

    constructor(text: String, payload: List<String>, flag: Boolean) : this(text, payload, flag, 0)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as ClaimReviewState
            // Loading ends here; the workplace-injury card follows the category's
            // askCompensationQuestion, and flag becomes showOcrAlert.
            state.copy(
                isLoading = false,
                showOcrAlert = flag,
                showWorkplaceInjuryCard = state.categoryItem.askCompensationQuestion,
                imageScanUrls = payload as List<String>,
                termsAndConditions = text
            )
        }

        else -> {
            val state = p1 as WebViewState
            // Checked on each invocation, so the config reflects WebView support at the moment the
            // update runs.
            val webMessageListenerSupported = FeatureToggles.isFeatureSupported("WEB_MESSAGE_LISTENER")
            val config = DomainConfig(
                text,
                webMessageListenerSupported,
                listOf("mailto:"),
                AppBarConfig(NavigationAction.Close, listOf(AppHopsViewModel.appBarEntry)),
            )
            val initialLoad = LoadInitialAppHops((payload as Uri).toString())
            // The initial page is only loaded when requested
            state.copy(config, if (flag) initialLoad else null, false)
        }
    }
}
