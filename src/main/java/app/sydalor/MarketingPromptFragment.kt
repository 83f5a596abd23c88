package app.sydalor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.benefits.header.AnalyticsTracker
import app.benefits.header.NavigationHandler
import app.navigation4.GlobalNavigationHandler
import app.ui2.ContentWithNavigation
import javax.inject.Inject

internal class MarketingPromptFragment : HiltPrefsFragment() {

	@Inject
	lateinit var viewModelFactory: GlobalNavigationHandler

	@Inject
	lateinit var navigator: NavigationHandler

	@Inject
	lateinit var analytics: AnalyticsTracker

	/**
	 * Uses the fragment's default creation extras, which provide the SavedStateHandle.
	 */
	private val marketingPromptViewModel: MarketingPromptViewModel by viewModels(extrasProducer = { defaultViewModelCreationExtras })

	/**
	 * The view model is created lazily, on first access inside the composition.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		setContent {
			ContentWithNavigation(marketingPromptViewModel, viewModelFactory, navigator, analytics)
		}
	}
}
