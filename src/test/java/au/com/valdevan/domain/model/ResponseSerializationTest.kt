/*
 * Decodes JSON samples with kotlinx.serialization and checks each response type against the
 * serializers it is read with. roundTrip decodes the text, encodes the result, decodes that again
 * and asserts both decoded values are equal, returning the first. Other cases check that a missing
 * required key or an unknown key throws, and that a lenient Json reads absent optionals as null.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckResponseData
import au.com.valdevan.domain.model.feed.Greeting
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import notification.model.PushNotificationDeviceRegisterResponse
import payments.model.PaymentFrequencyResponse
import payments.model.PaymentSettingResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** One round trip a response family through the serializers the app decodes them with. */
class ResponseSerializationTest {

    /**
     * The default Json: unknown keys throw, and every property without a default value must be
     * present, even when nullable.
     */
    private val json = Json

    /**
     * Comparing decoded values rather than text means key order and whitespace in the samples do
     * not matter.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, text: String): T {
        val decoded = json.decodeFromString(serializer, text)
        assertEquals(decoded, json.decodeFromString(serializer, json.encodeToString(serializer, decoded)))
        return decoded
    }

    /**
     * Every section key is listed, null where unused, because each key must be present; only
     * claims carries data.
     */
    private val capabilities = """{"claims":{"submit":null,"read":{"endpoints":{"get_claimsHomeV2":"/claims"}}},
        "cover":null,"rewards":null,"studentExtension":null,"payments":null,"healthScreen":null,"homeScreen":null,
        "priteRix":null,"agr":null,"appHops":null,"notifications":null,"legacyAccountAppHops":null,
        "authenticatedCalls":null,"ralteFen":null,"benefits":null,"resources":null,"openingHours":null,
        "legacyContent":null,"policy":null,"memberDetails":null,"gst":null,"orderCard":null,"commsInbox":null,
        "requestHeaders":null,"preferences":null,"pririmex":null,"analytics":null}"""

    @Test
    fun capabilityResponseKeepsClaimsEndpoint() {
        // The capabilities sit under a config key in the full response.
        val response = roundTrip(CapabilityResponse.serializer(), """{"config":$capabilities}""")
        assertEquals("/claims", response.config.claims?.read?.endpoints?.getClaimsHomeV2)
        // With a claims read endpoint present, claim reading is reported as supported.
        assertEquals(true, response.isClaimReadSupported())
    }

    @Test(expected = MissingFieldException::class)
    fun capabilitiesWithoutASectionKeyFail() {
        // Removing the cover key, its value and its trailing comma keeps the JSON valid, so the
        // failure comes from the missing key alone.
        json.decodeFromString(CapabilityResponse.Capabilities.serializer(), capabilities.replace("\"cover\":null,", ""))
    }

    @Test
    fun configReadsOutageLevelAndLeavesAbsentOptionalsNull() {
        // explicitNulls = false lets absent nullable fields decode as null and leaves null fields
        // out when encoding.
        val lenient = Json { explicitNulls = false }
        val text = """{"auth":{"domain":"d","clientID":"c","redirectUri":"r","audience":"a","responseType":"code",
            "scope":"s","logoutRedirectUri":"l","maximumAllowedPinRetryAttempts":3,"endpoints":{"logout":"/out"},
            "biometricSessionExpirationTime":5},"featureToggles":{"payments":true},
            "products":{"switchingPermitted":false,"endpoints":{"get_memberProducts":"/p"}},
            "capabilities":{"endpoints":{"get_capabilities":"/c"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{"alert":{"title":"t","details":"d","level":"allServicesOutage"}},
            "retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}"""
        val serializer = ConfigResponse.Data.Config.serializer()
        val config = lenient.decodeFromString(serializer, text)
        val encoded = lenient.encodeToString(serializer, config)
        // The encoded text is decoded and encoded again, and both strings must match.
        assertEquals(encoded, lenient.encodeToString(serializer, lenient.decodeFromString(serializer, encoded)))
        // The level "allServicesOutage" maps to ALL_SERVICES_OUTAGE through its serial name.
        assertEquals(ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.ALL_SERVICES_OUTAGE, config.notifications.alert?.level)
        // getHandoffNonce and darkMode are absent from the sample, so both read as null.
        assertNull(config.auth.endpoints.getHandoffNonce)
        assertNull(config.featureToggles.darkMode)
    }

    @Test
    fun claimStatusRoundTrips() {
        val status = roundTrip(ClaimStatusCheckResponseData.serializer(),
            """{"overallStatus":"done","fileSessions":[{"sessionId":"s1","overallStatus":"ok","files":[{"fileName":"a.pdf","status":"ok"}]}]}""")
        // One file session holding one file is decoded through the nested lists.
        assertEquals("a.pdf", status.fileSessions.single().files.single().fileName)
    }

    @Test
    fun paymentRateWithoutAmountDecodesAsZero() {
        // The rate has amountDisplay but no amount key.
        val rates = roundTrip(PaymentRatesResponse.serializer(),
            """{"data":{"paymentRates":[{"frequency":"monthly","frequencyDisplay":"Monthly","amountDisplay":"$0"}]}}""")
        // The missing amount decodes as 0.
        assertEquals(0F, rates.data!!.paymentRates!!.single().amount)
    }

    @Test
    fun paymentFrequencyRoundTripsThroughItsHandWrittenSerializers() {
        // The sample nests a discount with a breakdown list and leaves out the footnotes key.
        val response = roundTrip(PaymentFrequencyResponse.serializer(), """{"paymentFrequency":"monthly",
            "updatedPremium":{"amount":"$10","discount":{"value":"5%","breakdown":[{"description":"d","value":"1"}]}},
            "availableDates":["2024-01-01"],"termsAndConditions":{"title":"t","checkboxLabel":"c","actions":[]}}""")
        assertEquals("1", response.updatedPremium.discount!!.breakdown.single().value)
        // footnotes is absent from the sample and reads as null.
        assertNull(response.footnotes)
    }

    @Test
    fun paymentSettingKeepsItsSections() {
        // selriNia is present with all-null fields, while directDebit is null itself.
        val response = roundTrip(PaymentSettingResponse.serializer(),
            """{"data":{"paymentDetails":{"data":null,"sections":{"selriNia":{"actions":null,"body":null,"heading":null},"directDebit":null}}}}""")
        // selriNia decodes to an object, not null, because its key is present even though its
        // fields are null.
        assertEquals(true, response.data!!.paymentDetails!!.sections!!.selriNia != null)
    }

    @Test(expected = MissingFieldException::class)
    fun paymentSectionsWithoutSelriNiaKeyFail() {
        // Leaving out the selriNia key throws, though its value may be null, because the key
        // itself is required.
        json.decodeFromString(PaymentSettingResponse.serializer(),
            """{"data":{"paymentDetails":{"data":null,"sections":{"directDebit":null}}}}""")
    }

    @Test
    fun greetingReadsItsSerialName() {
        val greeting = roundTrip(Greeting.serializer(),
            """{"type":"evening","emoji":"*","startTime":17,"endTime":21,"message":"Hi"}""")
        // The "evening" value maps to Greeting.Type.Evening.
        assertEquals(Greeting.Type.Evening, greeting.type)
    }

    @Test
    fun pushRegistrationRoundTripsThroughItsHandWrittenSerializer() {
        // The flag is read from the nested data object.
        val response = roundTrip(PushNotificationDeviceRegisterResponse.serializer(), """{"data":{"deviceRegistered":true}}""")
        assertEquals(true, response.data.deviceRegistered)
    }

    @Test(expected = SerializationException::class)
    fun unknownKeyFailsUnderDefaultJson() {
        // The default Json rejects the unknown "extra" key inside data.
        json.decodeFromString(PushNotificationDeviceRegisterResponse.serializer(), """{"data":{"deviceRegistered":true,"extra":1}}""")
    }
}
