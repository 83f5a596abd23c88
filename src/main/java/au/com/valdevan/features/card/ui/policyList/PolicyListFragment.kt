/*
 * Hosts the policy list screen as composed content in a fragment, setting the sub-level transition
 * before the content is set.
 */
package au.com.valdevan.features.card.ui.policyList

import android.os.Bundle
import android.view.View
import app.card.policy.PolicyListFragmentBase
import app.navigation2.PresentationLevel

@Suppress("unused")
class PolicyListFragment : PolicyListFragmentBase() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            PolicyListScreen(this)
        }
    }
}
