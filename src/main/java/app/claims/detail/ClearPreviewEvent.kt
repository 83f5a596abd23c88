package app.claims.detail

import app.claims.preview2.ClaimPreviewState

/**
 * The claim preview's state with its one-off event taken off, so that launchEffectHandler does not
 * handle the same event again (the update it sends after each event; ClaimDetailPredicates kind 29).
 */
object ClearPreviewEvent : (ClaimPreviewState) -> ClaimPreviewState {
    override fun invoke(state: ClaimPreviewState): ClaimPreviewState = state.copy(event = null)
}
