/*
 * A SelectionResult pairing a ScanType source with the handler passed to its launcher.
 */
package app.claims.preview2

import app.refresh.ClaimUrisSelectedResult as ActionHandler
import app.claims.ui.ScanType

data class LaunchDocumentProvider(val source: ScanType,
                                  val claimUrisSelectedResult: ActionHandler)
    : SelectionResult
