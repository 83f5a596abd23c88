/*
 * Checks that AgrUpdateViewModel, given income ranges whose currentTier is null, ends its tier
 * load in a shown error with no tier data. Real repositories are built over preferences-held
 * capabilities and proxy services.
 */
package agr.update.result

import android.content.Context
import android.os.Looper
import app.agr.AgrRepository
import app.agr.AgrService
import app.agr.model.AgrIncomeRangeSerializer
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.remote.content.ContentApi
import app.remote.content.PaymentRepository
import au.com.valdevan.domain.model.BaseResponse
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Income ranges without a current tier end the tier load as a shown error, with no tier data. */
@RunWith(RobolectricTestRunner::class)
class AgrUpdateViewModelTest {

    @Test
    fun missingCurrentTierShowsError() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        // Stores capabilities naming an income-range endpoint for the repository to find.
        prefs.edit().putString("capability_data_key",
            """{"agr":{"wrongTierPickedLearnMoreLink":"l","endpoints":{"get_agrIncomeRanges":"https://h/agr"}}}""").commit()
        val json = Json { explicitNulls = false }
        // One preferences file backs all five preference arguments, so the capabilities written
        // above are the ones read.
        val caps = CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs)
        val ranges = json.decodeFromString(AgrIncomeRangeSerializer, """{"currentTier":null,"currentPremium":"1","tierOptions":[]}""")
        // The proxy answers only fetchAgrInfo; any other method call throws from check.
        val service = Proxy.newProxyInstance(AgrService::class.java.classLoader, arrayOf(AgrService::class.java)) { _, m, _ ->
            check(m.name == "fetchAgrInfo")
            BaseResponse(ranges)
        } as AgrService
        // Any call on the content API throws.
        val api = Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, _, _ -> error("unused") } as ContentApi
        val vm = AgrUpdateViewModel(AgrRepository(service, caps), PaymentRepository(api, prefs, FeatureFlagStore(prefs, false), caps))

        vm.checkAndLoad()
        // Runs the main-thread tasks queued by checkAndLoad before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The whole state is compared, so a change in any field fails the test.
        assertEquals(AgrUpdateState(true, false, null, false, null, null, true, null), vm.state.value)
    }
}
