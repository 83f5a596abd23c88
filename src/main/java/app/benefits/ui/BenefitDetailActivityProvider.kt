package app.benefits.ui

import au.com.valdevan.features.contactus.ui.ContactUsNavigation
import app.di.ContactUsDialogNavAction
import app.sectioncontent.ActionListener
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailFragment

/**
 * Fragment providers selected by [type]: 0 opens the call us dialog, the others return the host activity.
 */
class BenefitDetailActivityProvider(fragment: BenefitDetailFragment, type: Int) : Function0<Any> {
  private val type: Int = type
  private val fragment: BenefitDetailFragment = fragment

  /**
   * Type 0 navigates to the call us dialog and returns Unit. Type 1 returns the activity as
   * ContactUsNavigation, and type 2 as BenefitDetailActionHandler. Any other value returns it as
   * ActionListener. Each cast throws if the host activity does not implement that type.
   */
  override fun invoke(): Any {
    if (type == 0) {
      // remainingFormatter must be a BenefitDetailActivity, or the cast below throws.
      val value = fragment.remainingFormatter
      (value as BenefitDetailActivity).navController.navigate(
        ContactUsDialogNavAction(
          AnalyticsScreen.EXTRA_DETAIL,
          false
        )
      )
      return Unit
    }
    if (type == 1) {
      return fragment.activity as ContactUsNavigation
    }
    if (type == 2) {
      return fragment.activity as BenefitDetailActionHandler
    }
    return fragment.activity as ActionListener
  }
}
