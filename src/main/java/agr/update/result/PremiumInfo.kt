/*
 * Holds a tier, info text and detail list with value equality written by hand, comparing and
 * hashing all three fields so that equal instances hash alike.
 */
package agr.update.result

import java.util.ArrayList

class PremiumInfo(
    val tier: String?, val infoText: String?,
    val details: ArrayList<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumInfo) return false

        if (tier != other.tier) return false
        if (infoText != other.infoText) return false
        // Details compare element by element in order, through the list's own equals.
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        // A null tier or info text counts as 0 in the hash.
        var result = tier?.hashCode() ?: 0
        result = 31 * result + (infoText?.hashCode() ?: 0)
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "PremiumInfo(tier=$tier, infoText=$infoText, details=$details)"
    }
}
