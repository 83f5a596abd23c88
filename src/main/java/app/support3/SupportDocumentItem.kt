/*
 * Wraps a possibly null SupportDocument, with equality based on that document; two wrappers around
 * null are equal.
 */
package app.support3

import au.com.valdevan.domain.model.SupportDocument

class SupportDocumentItem(val supportDocument: SupportDocument?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportDocumentItem) return false

        if (supportDocument != other.supportDocument) return false

        return true
    }

    override fun hashCode(): Int {
        // A null document hashes to 0, which keeps the hash consistent with equals for two null
        // documents.
        return supportDocument?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SupportDocumentItem(supportDocument=$supportDocument)"
    }
}
