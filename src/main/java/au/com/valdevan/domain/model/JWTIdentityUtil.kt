/*
 * Reads identity data out of a JWT string. Each public method decodes the token again, takes the
 * first claim whose key contains a given fragment, and converts it. Identity lists come from
 * mapping the identities claim onto Identities, and the membership checks are built from those
 * lists. Null or undecodable tokens give empty lists, false, or the default version.
 */
package au.com.valdevan.domain.model

import com.auth0.android.jwt.Claim
import com.auth0.android.jwt.JWT

class JWTIdentityUtil {

    // Returns null when the token cannot be decoded.
    private fun getJWTTokenClaims(token: String): Map<String, Claim>? =
        try {
            JWT(token).claims
        } catch (e: Exception) {
            null
        }

    /**
     * Keys match by substring, so "sub" matches any key containing it. When several keys match,
     * the map's iteration order decides which claim is returned.
     */
    fun getFirstJWTClaimByKeyContains(token: String, value: String): Claim? =
        getJWTTokenClaims(token)
            ?.filterKeys {
                it.contains(value)
            }
            ?.values
            ?.firstOrNull()

    fun getGreenPassIdentities(token: String?): List<GreenPass> {
        if (token == null) {
            return emptyList()
        }
        return getFirstJWTClaimByKeyContains(token, HealthIdentity.IDENTITY_KEY)
            ?.asObject(Identities::class.java)?.greenpass.orEmpty()
    }

    fun getHealthIdentities(token: String?): List<HealthIdentity> {
        if (token == null) {
            return emptyList()
        }
        return getFirstJWTClaimByKeyContains(token, HealthIdentity.IDENTITY_KEY)
            ?.asObject(Identities::class.java)?.health.orEmpty()
    }

    fun getUserId(token: String): String? =
        getFirstJWTClaimByKeyContains(token, "sub")?.asString()

    /**
     * Returns DEFAULT_TOKEN_VERSION when the token is null, cannot be decoded, or has no matching
     * claim.
     */
    fun getVersion(token: String?): Int =
        token?.let { getFirstJWTClaimByKeyContains(it, HealthIdentity.VERSION_KEY) }?.asInt()
            ?: DEFAULT_TOKEN_VERSION

    fun isGreenPassMember(token: String?): Boolean =
        getGreenPassIdentities(token).isNotEmpty()

    fun isGreenPassOnlyMember(token: String?): Boolean =
        isGreenPassMember(token) && getHealthIdentities(token).isEmpty()

    fun isMultiIdentity(token: String?): Boolean =
        getHealthIdentities(token).size > 1

    companion object {
        const val DEFAULT_TOKEN_VERSION = 1
    }
}
