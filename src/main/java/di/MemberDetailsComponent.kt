package di

import android.content.Context
import app.config.CapabilityProvider
import app.di.AppComponent
import app.member.MemberDetailsRepository
import app.member.MemberService
import kotlinx.serialization.json.Json

/**
 * Provides the member details repository. Its service calls the full URLs of the capabilities, on the
 * app's HTTP client (its headers and sign-in); the base URL is the one the application stores in the
 * "commons" preferences.
 */
object MemberDetailsComponent {
    @JvmStatic
    fun memberDetailsRepository(component: AppComponent): MemberDetailsRepository {
        val context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        val baseUrl = context.getSharedPreferences("commons", Context.MODE_PRIVATE).getString("base_url_selection", null)!!
        val retrofit = AppComponent.provideRetrofitBuilder(component)
            .client(component.okHttpClientProvider.get() as okhttp3.OkHttpClient).baseUrl(baseUrl).build()
        return MemberDetailsRepository(
            component.jsonProvider.get() as Json,
            retrofit.create(MemberService::class.java),
            component.capabilityProviderProvider.get() as CapabilityProvider,
        )
    }
}
