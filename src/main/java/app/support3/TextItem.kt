package app.support3

import app.ui2.SubmitClaimScreenKt

/**
 * Declares no equals, hashCode or toString of its own, unlike AccountSwitcher.
 */
class TextItem(val text: String) : SubmitClaimScreenKt()
