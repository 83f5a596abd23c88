/*
 * Runs one fragment action chosen by kind, casting the single argument to the type that branch
 * needs, so a wrong argument type throws. Branches cover analytics, refreshing the list, updating
 * the load state, retrying, scheduling feedback, navigation and error text.
 */
package app.benefits.viewholder

import app.account.menu.HomeNavigator
import app.benefits.header.AnalyticsTracker
import app.benefits.header.LoadState
import app.coverlist.BenefitScreenData
import app.navigation2.CoverExtrasHost
import app.navigation4.MainNavigator
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action

class ExtrasCallback(val fragment: ExtrasFragment, val kind: Int) : (Any) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any) {
		when (kind) {
			0 -> AnalyticsTracker
				.trackScreenView(fragment.requireContext(), fragment.requireActivity(), AnalyticsScreen.EXTRAS, null, p1 as LoadState)
			// The value of columnSpacing must be a CoverExtrasHost, and p1 is the call action
			// string.
			1 -> (fragment.columnSpacing.value as CoverExtrasHost).startCallAction(p1 as String, AnalyticsScreen.EXTRAS)
			2 -> {
				p1 as List<Any?>
				AnalyticsTracker.trackEvent(
					fragment.requireContext(),
					"extras_benefit_loaded",
					analyticsScreen = AnalyticsScreen.EXTRAS,
					activity = fragment.requireActivity()
				)
				// Stops the pull-to-refresh spinner before handing the new rows to the adapter,
				// which must be a BenefitsAdapter.
				fragment.binding.refreshLayout.isRefreshing = false
				(fragment.binding.recyclerView.adapter as BenefitsAdapter).submitList(p1)
			}
			3 -> {
				p1 as Unit
				// Only marks loading; the load itself is started elsewhere.
				fragment.coverViewModel.loadState.value = LoadState.LOADING
			}
			4 -> {
				p1 as Unit
				val model = fragment.coverViewModel
				// Locks the model so that setting the flag and reading coverLoaded happen
				// together; with extrasLoaded just set, READY depends only on coverLoaded.
				synchronized(model) {
					model.extrasLoaded = true
					// Ready once the cover is in and, where extras apply, the extras too
					if (model.coverLoaded && (!model.policy.hasExtras() || model.extrasLoaded)) {
						model.loadState.value = LoadState.READY
					}
				}
			}
			5 -> {
				p1 as Unit
				fragment.benefitViewModel.run {
					// Retries only after ERROR_403 or ERROR; in any other state this does nothing.
					if (stateSource.value == LoadState.ERROR_403 || stateSource.value == LoadState.ERROR) {
						retry()
					}
				}
			}
			6 -> fragment.benefitViewModel.refresh(false, p1 as BenefitScreenData)
			7 -> {
				p1 as Unit
				// Feedback is scheduled three seconds ahead.
				fragment.feedbackProvider.scheduleAfterSeconds(3)
			}
			8 -> {
				// The cast is unchecked, so the element type is not verified here.
				p1 as ArrayList<OrganisationDemographics>
				AnalyticsTracker.trackEvent(
					fragment.requireContext(),
					"extras_switch_member_clicked",
					analyticsScreen = AnalyticsScreen.EXTRAS,
					activity = fragment.requireActivity()
				)

				(fragment.recyclerInset.value as HomeNavigator).showAccountsDialog(p1)
			}
			9 -> (fragment.spanCount.value as MainNavigator).handleMenuAction(p1 as Action, AnalyticsScreen.EXTRAS)
			else -> {
				// Any kind above 9 shows the same message in both the error layout and the header.
				p1 as String
				fragment.binding.errorLayout.textView.text = p1
				fragment.binding.headerBinding.textView.text = p1
			}
		}
	}
}
