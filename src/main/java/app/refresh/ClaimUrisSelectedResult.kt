package app.refresh

import android.net.Uri

/**
 * The callback that the claim preview's document provider launchers hand the picked uris to: the
 * claimUrisSelectedResult of LaunchDocumentProvider, which the out-listed ActionHandler (kind 23)
 * fills in.
 */
typealias ClaimUrisSelectedResult = (List<Uri>) -> Any?
