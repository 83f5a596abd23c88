/*
 * Runs ClaimsRepository.loadCategories against a proxied ClaimsApi that records each path it
 * receives and returns one category. Capability JSON in shared preferences gives the categories
 * endpoint. A second load then checks that the first result is reused.
 */
package app.priterix

import android.content.Context
import app.api.ClaimsApi
import app.config.CapabilityProvider
import au.com.valdevan.domain.model.Categories
import au.com.valdevan.domain.model.Category
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The claim categories come from the submit capability's endpoint path, with sized icons, once. */
@RunWith(RobolectricTestRunner::class)
class ClaimsRepositoryTest {

    @Test
    fun categoriesLoadOnceWithSizedIcons() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("capability_data_key", """{"claims":{"submit":{"showSubmissionReference":true,
            "ocrWordThreshold":0,"imageMaxAspectSize":0,"maxTotalSize":0,"pdfPageImageMaxAspectSize":0,
            "pdfPageImageQuality":0,"imageQuality":0,
            "endpoints":{"get_categories":"https://host/claims/categories?x=1"}}}}""").commit()
        val paths = mutableListOf<String>()
        // Each getCategories call appends its first argument to paths and answers at once with an
        // already completed Deferred.
        val api = java.lang.reflect.Proxy.newProxyInstance(ClaimsApi::class.java.classLoader, arrayOf(ClaimsApi::class.java)) { _, method, args ->
            check(method.name == "getCategories")
            paths += args[0] as String
            CompletableDeferred(Categories(Categories.Data(listOf(Category(null, null, null, null, null, "GD", null,
                "https://icons/{width}x{HEIGHT}.png", "Dental", null, true, 3, null, "c1")))))
        } as ClaimsApi
        val json = Json { explicitNulls = false }
        // The AuthService proxy throws on any method, so loading categories must not touch
        // authentication.
        val repo = ClaimsRepository(api, prefs, CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs), java.lang.reflect.Proxy.newProxyInstance(au.com.valdevan.domain.services.AuthService::class.java.classLoader,
            arrayOf(au.com.valdevan.domain.services.AuthService::class.java)) { _, method, _ -> error("unused: ${method.name}") } as au.com.valdevan.domain.services.AuthService)

        val first = repo.loadCategories()
        val item = first.single()
        // Both {width} and {HEIGHT} become 50, so the placeholders are filled regardless of case.
        assertEquals("https://icons/50x50.png", item.icon)
        assertEquals("GD", item.code)
        assertEquals(true, item.askCompensationQuestion)
        // The second call returns the same list instance and paths still holds one entry, so the
        // result is cached after the first load.
        assertSame(first, repo.loadCategories())
        // Only the endpoint's path reaches the API: the scheme, the host and the x=1 query are
        // dropped.
        assertEquals(listOf("/claims/categories"), paths)
    }
}
