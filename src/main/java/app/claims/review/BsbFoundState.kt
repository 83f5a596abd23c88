/*
 * A BSB state holding the bank name found for a BSB, with equality based only on that name.
 * BsbState is the local alias for CallableArgumentChecks.
 */
package app.claims.review

import app.ui2.CallableArgumentChecks as BsbState

class BsbFoundState(val bankName: String) : BsbState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BsbFoundState) return false
        // Two instances are equal when their bank names match, so state copies holding the same
        // name compare as equal.
        if (this.bankName != other.bankName) return false
        return true
    }

    override fun hashCode(): Int {
        return bankName.hashCode()
    }

    override fun toString(): String {
        return "Found(bankName=${bankName})"
    }
}
