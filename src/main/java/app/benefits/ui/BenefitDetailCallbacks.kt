/*
 * Implements the fragment's one-argument callbacks as a single Function1 whose type field picks
 * the behaviour. The options are starting a call, showing a dialog, tracking a link click and
 * opening section content, submitting a new list to the BenefitDetailAdapter, or handling a menu
 * Action. The argument arrives as Any? and each branch casts it to the type it needs, so a caller
 * must pair each type with the matching value.
 */
package app.benefits.ui

import app.di.SectionContentNavAction
import app.navigation4.BaseNavigationActivity
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailFragment

/**
 * Fragment callbacks selected by [type]; the last one handles actions.
 */
class BenefitDetailCallbacks(fragment: BenefitDetailFragment, type: Int) :
  Function1<Any?, Unit> {
  private val type: Int = type
  private val fragment: BenefitDetailFragment = fragment

  override fun invoke(value: Any?) {
    if (type == 0) {
      (fragment.requireActivity() as BaseNavigationActivity).startCallAction(
        value as String,
        AnalyticsScreen.EXTRA_DETAIL
      )
      return
    }
    // Type 1 takes a pair of strings, passed in order as the dialog's first two arguments, with a
    // fixed placeholder icon.
    if (type == 1) {
      val dialogs = fragment.loadingController
      val pair = value as Pair<String, String>
      dialogs.showDialog(
        pair.first,
        pair.second,
        icon = R.drawable.vw_help_placeholder
      )
      return
    }
    if (type == 2) {
      val data = value as SectionContentData
      val tracker = fragment.navigator
      tracker.trackEvent(
        "hmp_click",
        mapOf(
          "tealium_event" to "link_click",
          "tealium_event_type" to "event"
        ),
        "link_click",
        fragment.requireActivity(),
        AnalyticsScreen.EXTRA_USAGE_SCREEN
      )
      val navigation = fragment.requireActivity()
      (navigation as BenefitDetailActivity).navController.navigate(
        SectionContentNavAction(data)
      )
      return
    }
    if (type == 3) {
      // The !! throws if the fragment's binding is null when a list is submitted.
      val binding = fragment.binding
      (binding!!.recyclerView.adapter as BenefitDetailAdapter).submitList(value as List<Any>)
      return
    }
    val action = value as Action?
    (fragment.requireActivity() as BaseNavigationActivity).handleMenuAction(
      action!!,
      AnalyticsScreen.EXTRA_DETAIL
    )
  }
}
