/*
 * Support document row; SupportDocumentBinder shows its title and any non-blank subtitle, without
 * an icon.
 */
package app.coverlist

import au.com.valdevan.domain.model.SupportDocument

data class SupportDocumentItem(val supportDocument: SupportDocument) : CoverDocumentRow()
