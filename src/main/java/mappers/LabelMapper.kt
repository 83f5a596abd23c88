package mappers

import au.com.valdevan.R

/**
 * Turns the hasAnalytics flag into the tint colour resource of the analytics icon: the success
 * colour when analytics is configured, grey otherwise. [kind] 1 is the one use.
 */
class LabelMapper(private val kind: Int) : (Boolean) -> Int {
    override fun invoke(hasAnalytics: Boolean): Int =
        if (hasAnalytics) R.color.alert_color_icon_success else R.color.greyV500
}
