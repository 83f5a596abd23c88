/*
 * Shows the marketing prompt screen. The view model is built on first read from the Parcelable
 * stored under marketing_prompt_data in the fragment's arguments. onViewCreated passes it, with
 * the three injected helpers, to ContentWithNavigation.
 */
package app.sydalor

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.di.MarketingPromptViewModelFactory
import app.preference.MarketingPromptData
import dagger.hilt.android.lifecycle.withCreationCallback
import app.benefits.header.AnalyticsTracker
import app.benefits.header.NavigationHandler
import app.navigation4.GlobalNavigationHandler
import app.ui2.ContentWithNavigation
import javax.inject.Inject

internal class MarketingPromptFragment : HiltPrefsFragment() {

	/**
	 * Holds a GlobalNavigationHandler, passed on unchanged as ContentWithNavigation's second
	 * argument.
	 */
	@Inject
	lateinit var viewModelFactory: GlobalNavigationHandler

	@Inject
	lateinit var navigator: NavigationHandler

	@Inject
	lateinit var analytics: AnalyticsTracker

	/**
	 * Built by the graph's assisted factory with the prompt data of the fragment's arguments.
	 */
	private val marketingPromptViewModel: MarketingPromptViewModel by viewModels(extrasProducer = {
		defaultViewModelCreationExtras.withCreationCallback<MarketingPromptViewModelFactory> { factory ->
			factory.create(BundleCompat.getParcelable(requireArguments(), "marketing_prompt_data", MarketingPromptData::class.java)!!)
		}
	})

	/**
	 * Missing arguments or a missing marketing_prompt_data entry throw when the view model is
	 * first read, because requireArguments and the !! run then.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		setContent {
			ContentWithNavigation(marketingPromptViewModel, viewModelFactory, navigator, analytics)
		}
	}
}
