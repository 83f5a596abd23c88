/*
 * Hosts the rewards screen as a top-level page built with Compose. onViewCreated sets the
 * transition and then passes the injected request factory, file chooser and feature config
 * straight into RewardsScreen.
 */
package au.com.valdevan.features.rewards.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.RequestFactory
import app.feed.ui.MainScreenNavigationHandler
import app.navigation2.PresentationLevel
import app.webview.filechooser.FileChooser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.features.FeatureConfig
import rewards.RewardsV2BaseFragment

@AndroidEntryPoint
class RewardsV2Fragment : RewardsV2BaseFragment() {

    @Inject
    lateinit var webViewHelper: MainScreenNavigationHandler

    @Inject
    lateinit var requestFactory: RequestFactory

    @Inject
    lateinit var fileChooser: FileChooser

    @Inject
    lateinit var rewardsProvider: FeatureConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before setContent, so the top-level presentation is in place before the screen is
        // built.
        setTransition(PresentationLevel.TopLevel)
        setContent {
            // The back arrow simply pops the navigation controller's back stack.
            RewardsScreen(
                vertical = BankingVerticalFactory.build(),
                requestFactory = requestFactory,
                fileChooser = fileChooser,
                rewardsProvider = rewardsProvider,
                onBackArrowClick = {
                    findNavController().popBackStack()
                }
            )
        }
    }
}
