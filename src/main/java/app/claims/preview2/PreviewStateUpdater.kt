/*
 * Returns a reducer setting the state's event to GenericError(min).
 */
package app.claims.preview2

internal fun PreviewStateUpdater(min: Int) =
    { s: ClaimPreviewState -> s.copy(event = GenericError(min)) }
