/*
 * Parses a URL string when invoked, reduces it to a scheme-and-host scope string, and stores that
 * scope with the parsed URI and subdomain flag as the view model state's web configuration.
 */
package app.hops2

import android.net.Uri

class AppHopsUrlScopeLambda(val url: String?, val viewModel: AppHopsViewModel, val includeSubdomains: Boolean) {

    suspend operator fun invoke() {
        val uri = Uri.parse(url)
        // Local files get a wildcard scope only in debug builds
        val urlScope =
        if ("release".startsWith("debug", ignoreCase = true)) {
            if (uri.toString().startsWith("file:///")) {
                "*"
            } else {
                "${uri.scheme}://${uri.host}"
            }
        } else {
            "${uri.scheme}://${uri.host}"
        }
        // Port, path and query never reach the scope string; only the webState field of the copied
        // state changes.
        this.viewModel.update { state -> state.copy(webState = WebViewConfig(urlScope, uri, this.includeSubdomains)) }

    }
}
