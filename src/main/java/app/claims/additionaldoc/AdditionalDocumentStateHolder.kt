/*
 * Keeps an AdditionalDocumentState in a StateViewModel, starting from a default-constructed
 * AdditionalDocumentState instance.
 */
package app.claims.additionaldoc

import app.navigation2.StateViewModel
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentState

class AdditionalDocumentStateHolder : StateViewModel<AdditionalDocumentState>(
    AdditionalDocumentState()
)
