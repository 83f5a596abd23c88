/*
 * Checks how authentication reacts to a 401, once end to end and once at the refresh method. The
 * first test registers TestKeyStore's provider, saves credentials, serves one 401 from a loopback
 * socket and sends a request through the component's OkHttpClient, then expects the logout flag
 * and a started LogoutActivity. The second builds an Authentication whose refresh waits on a
 * deferred, and checks that two overlapping refreshToken calls both get its failure. The provider
 * is removed after each test.
 */
package app.di

import android.content.Context
import app.auth.flow.FeatureFlagStore
import app.config.AuthConfigReader
import app.config.ConfigDataProvider
import app.ui.BaseState
import app.ui.Failure
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.JWTIdentityUtil
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity
import com.auth0.android.result.Credentials
import java.net.InetAddress
import java.net.ServerSocket
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A 401 through the services' client runs the token refresh; signed in with no way to refresh, it logs out. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshOn401Test {
    @After
    fun removeKeyStore() {
        // Security providers are JVM-wide, so this undoes the addProvider in the first test by
        // name.
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun a401RunsTheRefreshAndAFailedRefreshLogsOut() {
        // Must run before updateAuthenticationResponse below, which is the step that stores the
        // credentials.
        Security.addProvider(TestKeyStore.Provider())
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val component = app.generatedComponent() as AppComponent
        (component.authenticationProvider.get() as Authentication)
            .updateAuthenticationResponse(Credentials("id", "eyJhbGciOiJub25lIn0.e30.x", "Bearer", "refresh", Date(), "openid"))
        // Port 0 lets the system pick a free port, read back as localPort. A backlog of 1 covers
        // the single request.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use { socket ->
                val reader = socket.getInputStream().bufferedReader()
                // Reads header lines up to the blank line that ends them, so the 401 is written
                // only after the request arrived. A closed stream (null) also stops the loop.
                while (reader.readLine()?.isNotEmpty() == true) Unit
                // Content-Length 0 and Connection: close let the client finish reading the
                // response without waiting for more bytes.
                socket.getOutputStream().write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            }
        }
        val client = component.okHttpClientProvider.get() as OkHttpClient
        // execute is synchronous, and the assertions below rely on the client's handling of the
        // 401 having run before it returns.
        val response = client.newCall(Request.Builder().url("http://127.0.0.1:${server.localPort}/").build()).execute()
        server.close()
        assertEquals(401, response.code)
        assertTrue(app.logoutStarted)
        // nextStartedActivity takes the first intent the application started, so LogoutActivity
        // must be the first activity started in this test.
        assertEquals(LogoutActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aCallerWaitingOnARunningRefreshGetsItsFailure() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE)
        val refresh = CompletableDeferred<BaseState>()
        // Only refreshToken is exercised here. The overrides keep the other members inert, and
        // getRefreshTokenAsync suspends on the deferred, so the test decides when and how the
        // refresh ends.
        val auth = object : Authentication(JWTIdentityUtil(), prefs, FeatureFlagStore(prefs, false), AuthConfigReader(ConfigDataProvider(prefs, prefs, Json))) {
            override fun clearData() {}
            override val currentToken: String? = null
            override val identityToken: String? = null
            override fun logoutSuccess() {}
            override fun updateAuthenticationResponse(response: Any) {}
            override suspend fun getSSOToken(scope: String): BaseState = throw UnsupportedOperationException()
            override suspend fun getRefreshTokenAsync(): BaseState = refresh.await()
            override fun shouldLogout(exception: Exception) = false
        }
        val failure = Exception("refresh failed")
        runBlocking {
            val running = async { auth.refreshToken() }
            // runBlocking runs on one thread, so yield lets the first call start and suspend
            // inside getRefreshTokenAsync before the second call begins.
            yield()
            // The timeout fails the test instead of hanging it if the second caller is never woken
            // by the running refresh's result.
            val waiting = async { withTimeout(5000) { auth.refreshToken() } }
            yield()
            // Both callers are waiting when this completes. The waiting one must get the same
            // exception instance, which assertSame checks.
            refresh.complete(Failure(failure))
            assertEquals(Failure(failure), running.await())
            assertSame(failure, (waiting.await() as Failure).failure)
        }
    }
}

/** An in-memory "AndroidKeyStore" (Robolectric has none) so that the credentials can be stored. */
object TestKeyStore {
    /**
     * Shared by every Store and Generator instance, so a key generated under an alias is visible
     * to the store. It lives as long as the JVM, across tests.
     */
    private val keys = HashMap<String, Key>()

    class Provider : java.security.Provider("AndroidKeyStore", "1", "test") {
        init {
            // Maps the JCA service names to these classes by class name. The framework creates
            // them reflectively, which needs their public no-arg constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Keeps the alias from the key spec so the key generated next is stored under it. A
            // spec of another type throws ClassCastException.
            alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Generates a real 256-bit AES key with the platform's AES generator and files it under
         * the alias from the last spec init.
         */
        override fun engineGenerateKey() = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?) = null
        override fun engineGetCertificate(alias: String?) = null
        override fun engineGetCreationDate(alias: String?) = Date()
        /**
         * Only this Key form of setting an entry stores anything. The byte-array form and
         * certificate entries are ignored.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?) = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }
}
