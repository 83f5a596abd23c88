/*
 * Document row wrapping an Action; SupportDocumentBinder shows its displayName with an icon.
 */
package app.coverlist

import au.com.valdevan.domain.model.Action

data class DocumentItem(val action: Action) : CoverDocumentRow()
