/*
 * Checks a decoded ID token against the expected values in VerifyOptions and throws a specific
 * exception at the first check that fails, so returning normally means every check passed. The
 * order is fixed: signature algorithm, signature, issuer, subject, audience, expiry and issued-at,
 * then the optional nonce, organization, authorized party and max age. One Calendar serves all the
 * time arithmetic and is reset before each use.
 */
package app.adapter.text

import android.text.TextUtils
import android.util.Base64
import app.support.VerifyOptions
import com.auth0.android.request.internal.Jwt
import verification.*
import java.nio.charset.StandardCharsets
import java.util.Calendar

fun verifyIdToken(token: Jwt, verifyOptions: VerifyOptions) {
    val signatureVerifier =
        verifyOptions.signatureVerifier ?: throw MissingVerifierException("Signature Verifier should not be null")
    val alg = token.algorithm
    // "none" is rejected in any letter case even when the verifier lists it as supported.
    if (!signatureVerifier.supportedAlgorithms.contains(alg) || "none".equals(alg, ignoreCase = true)) {
        val supportedAlgorithms = signatureVerifier.supportedAlgorithms
        // With one supported algorithm the message names it, otherwise it prints the whole list.
        val msg: String = if (supportedAlgorithms.size == 1) {
            "Signature algorithm of \"$alg\" is not supported. Expected the ID token to be signed with ${supportedAlgorithms[0]}."
        } else {
            "Signature algorithm of \"$alg\" is not supported. Expected the ID token to be signed with any of $supportedAlgorithms."
        }
        throw SignatureAlgorithmException(msg)
    }
    val signature = signatureVerifier.signature
    val parts = token.parts
    // The signed content is the header and payload segments joined by a dot, exactly as they
    // appear in the token.
    val content = parts[0] + "." + parts[1]
    val contentBytes = content.toByteArray(StandardCharsets.UTF_8)
    var verified = false
    try {
        // The third segment is base64url without line wrapping; a malformed segment throws here
        // and lands in the same catch as a verifier failure.
        val signatureBytes = Base64.decode(parts[2], Base64.URL_SAFE or Base64.NO_WRAP)
        signature.update(contentBytes)
        verified = signature.verify(signatureBytes)
    } catch (e: Exception) {
        //Catch clause intentionally left blank.
        //The 'verified' flag will be false and this is checked in the next statement.
    }
    if (!verified) {
        throw InvalidSignatureException("Invalid ID token signature.")
    }
    val claimIssuer = token.issuer
    if (TextUtils.isEmpty(claimIssuer)) {
        throw MissingIssuerException("Issuer (iss) claim must be a string present in the ID token")
    }

    // Issuer comparison is exact and case-sensitive.
    val expectedIssuer: String = verifyOptions.expectedIssuer
    if (claimIssuer != expectedIssuer) {
        throw IssuerMismatchException("Issuer (iss) claim mismatch in the ID token, expected \"$expectedIssuer\", found \"$claimIssuer\"")
    }
    val subject = token.subject
    if (TextUtils.isEmpty(subject)) {
        throw MissingSubjectException("Subject (sub) claim must be a string present in the ID token")
    }
    val audience = token.audience
    if (audience.isEmpty()) {
        throw MissingAudienceException("Audience (aud) claim must be a string or array of strings present in the ID token")
    }
    val expectedAudience: String = verifyOptions.expectedAudience
    // The expected audience only needs to be one of the token's audiences.
    if (!audience.contains(expectedAudience)) {
        throw AudienceMismatchException("Audience (aud) claim mismatch in the ID token; expected \"$expectedAudience\" but was not one of \"$audience\"")
    }
    val leeway = 60 // seconds of tolerance added to time-based claims
    val calendar: Calendar = Calendar.getInstance()
    // An injected clock takes precedence; otherwise the time at which the calendar was created is
    // used.
    val now = verifyOptions.clock ?: calendar.time
    val expiresAt = token.expiresAt
        ?: throw MissingExpirationException("Expiration Time (exp) claim must be a number present in the ID token")
    // Example: exp at 1000 s plus the 60 s leeway gives 1060 s, so a now of 1060 s passes and 1061
    // s fails, since only strictly later times are rejected.
    calendar.time = expiresAt
    calendar.add(Calendar.SECOND, leeway)
    val expiresAtWithLeeway = calendar.time
    if (now.after(expiresAtWithLeeway)) {
        throw ExpiredException(
            "Expiration Time (exp) claim error in the ID token; current time (" + now.time / 1000 + ") is after expiration time (" + expiresAtWithLeeway.time / 1000 + ")"
        )
    }
    // Only the presence of iat is checked, not its value.
    if (token.issuedAt == null) {
        throw MissingIssuedAtException("Issued At (iat) claim must be a number present in the ID token")
    }
    val expectedNonce: String? = verifyOptions.nonce
    // The nonce and organization checks run only when VerifyOptions supplies an expected value.
    if (expectedNonce != null) {
        val claimNonce = token.nonce
        if (TextUtils.isEmpty(claimNonce)) {
            throw MissingNonceException("Nonce (nonce) claim must be a string present in the ID token")
        }
        if (expectedNonce != claimNonce) {
            throw NonceMismatchException("Nonce (nonce) claim mismatch in the ID token; expected \"$expectedNonce\", found \"$claimNonce\"")
        }
    }
    val expectedOrganization: String? = verifyOptions.organization
    if (expectedOrganization != null) {
        // An expected value starting with org_ is matched exactly against org_id; any other value
        // is matched against org_name.
        if (expectedOrganization.startsWith("org_")) {
            val claimOrganizationId = token.organizationId
            if (TextUtils.isEmpty(claimOrganizationId)) {
                throw MissingOrgIdException("Organization Id (org_id) claim must be a string present in the ID token")
            }
            if (expectedOrganization != claimOrganizationId) {
                throw OrgIdMismatchException("Organization Id (org_id) claim mismatch in the ID token; expected \"$expectedOrganization\", found \"$claimOrganizationId\"")
            }
        } else {
            val claimOrganizationName = token.organizationName
            if (TextUtils.isEmpty(claimOrganizationName)) {
                throw MissingOrgNameException("Organization Name (org_name) claim must be a string present in the ID token")
            }
            // The expected name is lowercased but the claim is not, so an expected "Team" matches
            // a claim of "team" but not "Team".
            if (expectedOrganization.lowercase() != claimOrganizationName) {
                throw OrgNameMismatchException("Organization Name (org_name) claim mismatch in the ID token; expected \"$expectedOrganization\", found \"$claimOrganizationName\"")
            }
        }
    }
    // azp is required only when aud has more than one entry, and must then equal the expected
    // audience.
    if (audience.size > 1) {
        val authorizedParty = token.authorizedParty
        if (TextUtils.isEmpty(authorizedParty)) {
            throw MissingAuthorizedPartyException("Authorized Party (azp) claim must be a string present in the ID token when Audience (aud) claim has multiple values")
        }
        if (expectedAudience != authorizedParty) {
            throw AuthorizedPartyMismatchException("Authorized Party (azp) claim mismatch in the ID token; expected \"$expectedAudience\", found \"$authorizedParty\"")
        }
    }
    val maxAge = verifyOptions.maxAge
    if (maxAge != null) {
        val authTime = token.authenticationTime
            ?: throw MissingAuthTimeException("Authentication Time (auth_time) claim must be a number present in the ID token when Max Age (max_age) is specified")
        // Example: auth_time at 1000 s with maxAge 300 and the 60 s leeway gives a deadline of
        // 1360 s, and any later now throws.
        calendar.time = authTime
        calendar.add(Calendar.SECOND, maxAge)
        calendar.add(Calendar.SECOND, leeway)
        val authValidUntil = calendar.time
        if (now.after(authValidUntil)) {
            throw MaxAgeExceededException(
                "Authentication Time (auth_time) claim in the ID token indicates that too much time has passed since the last end-user authentication. Current time (" +
                        now.time / 1000 + ") is after last auth at (" + authValidUntil.time / 1000 + ")"
            )
        }
    }
}
