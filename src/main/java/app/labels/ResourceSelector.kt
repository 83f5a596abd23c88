/*
 * Maps the analytics flag to a string through the view model's resources: tag 0 picks the headline
 * pair, any other tag picks the button pair, and a true flag selects the enabled variant.
 */
package app.labels

class ResourceSelector(private val viewModel: AnalyticsViewModel, private val tag: Int) : Function1<Boolean, String> {
    override fun invoke(hasAnalytics: Boolean): String {
        return when (tag) {
            0 -> {
                val titleResId = if (hasAnalytics) R.string.android_launch_autolog_enabled_headline else R.string.android_launch_payment_card_headline
                viewModel.resources.getString(titleResId)
            }

            else -> {
                val actionResId = if (hasAnalytics) R.string.android_launch_autolog_enabled_button else R.string.android_launch_payment_card_button
                viewModel.resources.getString(actionResId)
            }
        }
    }
}
