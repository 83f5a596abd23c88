/*
 * While the activity is at least started, this reacts to each Usabilla form-closing emission. It
 * removes the Usabilla fragment, hides the global container and may launch the review prompt.
 * Collection stops when the activity stops and restarts when it starts again.
 */
package app.account.menu

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import au.com.valdevan.features.account.ui.AccountActivity
import com.usabilla.sdk.ixrarex.Usabilla
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectWhenStarted(instance: AccountActivity) {
    instance.repeatOnLifecycle(Lifecycle.State.STARTED) {
        Usabilla.sharedFlowClosingForm
            .collectLatest { onError ->
                (instance.feedbackProvider.fragmentManager.get() as FragmentManager).run {
                    // Only the first fragment is checked, so removal happens only when the
                    // Usabilla fragment is first and carries the expected tag.
                    this.fragments.firstOrNull()
                        ?.takeIf { it.tag == "usabilla_fragment_tag" }
                        ?.let { usabillaFeedbackId ->
                            this.beginTransaction().apply {
                                remove(usabillaFeedbackId)
                            }.commit()
                            instance.binding.globalContainer.visibility = View.GONE
                        }
                }
                if (onError.b.c){
                    if (onError.b.a>=4){
                        instance.feedbackProvider.launchReviewPrompt(0)
                    }
                }
            }
    }
}
