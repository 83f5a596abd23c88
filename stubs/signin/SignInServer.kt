package signin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * Stand-in for the sign-in service (Auth0), which is not rebuilt: an HTTPS endpoint on this machine that
 * answers what the Auth0 Android SDK calls for a web login with the code grant and PKCE. /authorize
 * approves at once and redirects with a code, /oauth/token swaps the code and its PKCE verifier (or a
 * refresh token) for tokens, /.well-known/jwks.json gives the key that signs the ID tokens (RS256),
 * /oauth/revoke ends a refresh token and /v2/logout redirects to its returnTo. The tokens are the
 * [member]'s: its id is the subject, and its identities (the shape that the app's Identities reads)
 * stand in the access token under the claim names that JWTIdentityUtil looks for. The server takes a
 * free port of 127.0.0.1; [domain] is what the config's auth block names.
 */
class SignInServer(private val member: Member) {

    /** The member signed in: its id (the tokens' subject), name, email and the identities claim. */
    class Member(val id: String, val name: String, val email: String, val identities: JsonObject) {
        companion object {
            /**
             * The member of the fund server's data file (its "member" and "products"): a health identity
             * for each product, the member's party as its contact.
             */
            @JvmStatic
            fun fromDataFile(file: File): Member {
                val data = JsonParser.parseString(file.readText()).asJsonObject
                val member = data.getAsJsonObject("member")
                val partyId = member.get("partyId").asString
                val health = JsonArray()
                data.getAsJsonArray("products")?.forEach {
                    val product = it.asJsonObject
                    health.add(JsonObject().apply {
                        addProperty("policyNumber", (product.get("policyNumber") ?: product.get("id")).asString)
                        addProperty("contactId", partyId)
                        addProperty("brand", product.get("brand")?.asString ?: "valdevan")
                        addProperty("healthPolicyId", product.get("id").asString)
                        addProperty("mocked", false)
                        addProperty("isSuspended", false)
                    })
                }
                val identities = JsonObject().apply {
                    add("health", health)
                    add("greenpass", JsonArray())
                    addProperty("partyId", partyId)
                }
                val name = listOfNotNull(member.get("givenName")?.asString, member.get("familyName")?.asString).joinToString(" ")
                return Member(partyId, name, member.get("email")?.asString ?: "", identities)
            }
        }
    }

    private val server = MockWebServer()
    private val random = SecureRandom()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val keyId = "signin-" + random.nextInt(1_000_000)
    private val authority = HeldCertificate.Builder().certificateAuthority(0).commonName("sign-in stand-in").build()
    private val codes = ConcurrentHashMap<String, Map<String, String?>>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val gson = Gson()

    /** The authority that issued this server's certificate, for the host to trust. */
    val rootCertificate: X509Certificate
        get() = authority.certificate

    /** The host and port of this server: the config's auth domain. */
    val domain: String
        get() = "127.0.0.1:" + server.port

    /** The refresh tokens revoked so far. */
    val revoked: MutableList<String> = mutableListOf()

    /** The requests that this server answered, in order (method and path). */
    val received: MutableList<String> = mutableListOf()

    fun start(): SignInServer {
        val certificate = HeldCertificate.Builder().signedBy(authority).commonName("127.0.0.1")
            .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost").build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(received) { received.add(request.method + " " + request.requestUrl!!.encodedPath) }
                return answer(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        return when (url.encodedPath) {
            "/authorize" -> authorize(url.queryParameterNames.associateWith { url.queryParameter(it) })
            "/oauth/token" -> token(body(request))
            "/oauth/revoke" -> {
                val token = body(request)["token"]
                if (token == null || refreshTokens.remove(token) == null) error(400, "invalid_request", "Unknown token.")
                else MockResponse().also { synchronized(revoked) { revoked.add(token) } }
            }
            "/.well-known/jwks.json" -> json(mapOf("keys" to listOf(jwk())))
            "/v2/logout" -> {
                val returnTo = url.queryParameter("returnTo")
                if (returnTo == null) MockResponse().setBody("OK") else MockResponse().setResponseCode(302).setHeader("Location", returnTo)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** Approves at once: the redirect URI gets a code (kept with the request's PKCE challenge and nonce) and the state. */
    private fun authorize(query: Map<String, String?>): MockResponse {
        val redirectUri = query["redirect_uri"]
        if (redirectUri == null || query["client_id"] == null || query["response_type"] != "code" ||
            query["code_challenge"] == null || query["code_challenge_method"] != "S256"
        ) return error(400, "invalid_request", "The authorize request is not a code request with PKCE.")
        val code = newToken()
        codes[code] = query
        val location = redirectUri + (if ('?' in redirectUri) "&" else "?") + "code=" + code +
            (query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") } ?: "")
        return MockResponse().setResponseCode(302).setHeader("Location", location)
    }

    private fun token(params: Map<String, String?>): MockResponse {
        val clientId = params["client_id"] ?: return error(401, "invalid_client", "No client id.")
        return when (params["grant_type"]) {
            "authorization_code" -> {
                val grant = codes.remove(params["code"] ?: "")
                    ?: return error(403, "invalid_grant", "Invalid authorization code")
                val verifier = params["code_verifier"] ?: ""
                val challenge = base64(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
                when {
                    grant["client_id"] != clientId -> error(403, "invalid_grant", "The code was issued to another client.")
                    grant["redirect_uri"] != params["redirect_uri"] -> error(403, "invalid_grant", "Redirect URI mismatch.")
                    grant["code_challenge"] != challenge -> error(403, "invalid_grant", "Failed to verify code verifier")
                    else -> {
                        val refreshToken = newToken()
                        refreshTokens[refreshToken] = clientId
                        tokens(clientId, grant["audience"], grant["scope"], grant["nonce"], refreshToken)
                    }
                }
            }
            "refresh_token" -> {
                if (refreshTokens[params["refresh_token"] ?: ""] != clientId) error(403, "invalid_grant", "Unknown or invalid refresh token.")
                else tokens(clientId, null, params["scope"], null, null)
            }
            else -> error(403, "unsupported_grant_type", "Unsupported grant type.")
        }
    }

    private fun tokens(clientId: String, audience: String?, scope: String?, nonce: String?, refreshToken: String?): MockResponse {
        val now = System.currentTimeMillis() / 1000
        val issuer = "https://$domain/"
        val subject = "auth0|" + member.id
        val idClaims = linkedMapOf<String, Any?>("iss" to issuer, "sub" to subject, "aud" to clientId, "iat" to now,
            "exp" to now + 36000, "name" to member.name, "email" to member.email)
        if (nonce != null) idClaims["nonce"] = nonce
        val accessClaims = linkedMapOf<String, Any?>("iss" to issuer, "sub" to subject, "aud" to (audience ?: issuer),
            "iat" to now, "exp" to now + 86400, "azp" to clientId, "scope" to scope,
            IDENTITY_CLAIM to member.identities, VERSION_CLAIM to 2)
        val answer = linkedMapOf<String, Any?>("access_token" to jwt(accessClaims), "id_token" to jwt(idClaims),
            "token_type" to "Bearer", "expires_in" to 86400, "scope" to scope)
        if (refreshToken != null) answer["refresh_token"] = refreshToken
        return json(answer)
    }

    private fun jwt(claims: Map<String, Any?>): String {
        val header = base64(gson.toJson(mapOf("alg" to "RS256", "typ" to "JWT", "kid" to keyId)).toByteArray())
        val body = base64(gson.toJson(claims).toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update("$header.$body".toByteArray(Charsets.US_ASCII))
            sign()
        }
        return "$header.$body.${base64(signature)}"
    }

    private fun jwk(): Map<String, String> {
        val key = keys.public as RSAPublicKey
        return mapOf("kty" to "RSA", "use" to "sig", "alg" to "RS256", "kid" to keyId,
            "n" to base64(unsigned(key.modulus.toByteArray())), "e" to base64(unsigned(key.publicExponent.toByteArray())))
    }

    /** The request's parameters: the SDK posts JSON; a form body is read too. */
    private fun body(request: RecordedRequest): Map<String, String?> {
        val text = request.body.readUtf8()
        if (text.trimStart().startsWith("{")) {
            return JsonParser.parseString(text).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonNull) null else v.asString }
        }
        val form = ("http://form/?$text").toHttpUrl()
        return form.queryParameterNames.associateWith { form.queryParameter(it) }
    }

    private fun json(value: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun error(status: Int, error: String, description: String) =
        json(mapOf("error" to error, "error_description" to description)).setResponseCode(status)

    private fun newToken() = base64(ByteArray(24).also { random.nextBytes(it) })

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun unsigned(bytes: ByteArray) = if (bytes.size > 1 && bytes[0] == 0.toByte()) bytes.copyOfRange(1, bytes.size) else bytes

    companion object {
        /** The access token's claims that JWTIdentityUtil finds by the names' ends (":identities", ":tokenVersion"). */
        const val IDENTITY_CLAIM = "https://valdevan.com.au:identities"
        const val VERSION_CLAIM = "https://valdevan.com.au:tokenVersion"
    }
}
