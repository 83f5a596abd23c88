/*
 * Decodes a nested session document with RewardSessionSerializer and reads the eligibility flag
 * and portal URL of the inner response, then decodes a bare response object with
 * RewardsResponseSerializer to check that a missing portalUrl is rejected.
 */
package app.rewards.data

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rewards fetch decodes its session through these serializers; both keys of the response are required. */
class RewardSessionSerializerTest {

    @Test
    fun decodesEligibilityAndPortalUrl() {
        val text = """{"data":{"rewardsResponse":{"isEligible":true,"portalUrl":"https://rewards.example/p"}}}"""
        // The inner rewardsResponse is nullable in the decoded type, so the asserts read it
        // through safe calls, and a null would fail both.
        val response = Json.decodeFromString(RewardSessionSerializer, text).data.rewardsResponse
        assertEquals(true, response?.isEligible)
        assertEquals("https://rewards.example/p", response?.portalUrl)
    }

    @Test(expected = MissingFieldException::class)
    fun responseWithoutPortalUrlFails() {
        // Only isEligible is given, so decoding throws MissingFieldException, which the expected
        // attribute counts as a pass.
        Json.decodeFromString(RewardsResponseSerializer, """{"isEligible":false}""")
    }
}
