/*
 * Builds unsigned JWTs in the test and passes them to JWTIdentityUtil. token base64url-encodes,
 * without padding, a fixed header and a payload holding the identities claim and tokenVersion 2,
 * then appends a fixed third segment. Green-pass-only means an empty health list with green-pass
 * entries; multi-identity is checked with two health entries.
 */
package au.com.valdevan.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The identities claim of the sign-in token decides who is a green-pass-only or multi-identity member. */
@RunWith(RobolectricTestRunner::class)
class JWTIdentityUtilTest {

    private val util = JWTIdentityUtil()

    private fun token(identities: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        // The claim keys carry a namespace prefix, which the util has to match when reading
        // identities and the version.
        val payload = """{"sub":"u1","https://x/:identities":$identities,"https://x/:tokenVersion":2}"""
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + ".sig"
    }

    private val greenPass = """{"accountId":"a1","name":"N","firstName":"F","lastName":"L","email":"e","mocked":false}"""
    private val health = """{"policyNumber":"p","contactId":"c","brand":"b","healthPolicyId":"h","mocked":false,"isSuspended":false}"""

    @Test
    fun greenPassOnlyMemberHasNoHealthIdentity() {
        val onlyGreenPass = token("""{"health":[],"greenpass":[$greenPass],"partyId":null}""")
        assertTrue(util.isGreenPassOnlyMember(onlyGreenPass))
        assertEquals("a1", util.getGreenPassIdentities(onlyGreenPass).first().accountId)
        // The version comes from the payload's tokenVersion, 2 here.
        assertEquals(2, util.getVersion(onlyGreenPass))

        val both = token("""{"health":[$health],"greenpass":[$greenPass],"partyId":null}""")
        assertFalse(util.isGreenPassOnlyMember(both))
        // One health plus one green-pass identity is neither green-pass-only nor multi-identity.
        assertFalse(util.isMultiIdentity(both))
        assertTrue(util.isMultiIdentity(token("""{"health":[$health,$health],"greenpass":[],"partyId":null}""")))
    }

    @Test
    fun undecodableTokenCountsAsNoIdentity() {
        // A string with no dot-separated parts cannot be decoded and yields false rather than
        // throwing.
        assertFalse(util.isGreenPassOnlyMember("not-a-token"))
        // A null token falls back to DEFAULT_TOKEN_VERSION.
        assertEquals(JWTIdentityUtil.DEFAULT_TOKEN_VERSION, util.getVersion(null))
    }
}
