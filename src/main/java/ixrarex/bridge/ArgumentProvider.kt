/*
 * Builds one of five values for a BannerFragment, chosen by caseIndex: a BannerState wrapping the
 * fragment's model and play-store value, the campaign ID, the banner configuration, a form model
 * themed for the current dark mode, or the play-store flag. Every case except 0 reads
 * requireArguments() on each call, so arguments must be set before invoke runs.
 */
package ixrarex.bridge

import app.support.AndroidContextUtils
import com.usabilla.sdk.ixrarex.sdk.banner.BannerConfiguration
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import ixrarex.banner.BannerState

// Supplies the fragment's lazily computed values; caseIndex selects which one.
class ArgumentProvider(val fragment: BannerFragment, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                return BannerState(
                    this.fragment.model,
                    this.fragment,
                    this.fragment.playStoreInfo.value
                )
            }
            1 -> {
                // A missing key yields an empty string rather than null.
                return this.fragment.requireArguments().getString("campaign ID", "")
            }
            2 -> {
                // The !! throws when the configuration entry is absent.
                return this.fragment.requireArguments().getParcelable<BannerConfiguration>("configuration")!!
            }
            3 -> {
                val model: FormModel = this.fragment.requireArguments().getParcelable<FormModel>("form model")!!
                val theme = model.theme
                // Only the last theme property is replaced; the others keep their current values.
                val themedModel: FormModel = model.mergeTheme(
                    theme.copy(
                        theme.component1(),
                        theme.component2(),
                        theme.component3(),
                        theme.component4(),
                        theme.component5(),
                        AndroidContextUtils.isDarkMode(this.fragment.requireContext())
                    )
                )
                // requireContext throws here and above if the fragment is not attached.
                themedModel.theme.initializeFont(this.fragment.requireContext())
                return themedModel
            }
            else -> {
                // Any caseIndex other than 0 to 3 lands here; a missing flag reads as false.
                return this.fragment.requireArguments().getBoolean("play store info")
            }
        }
    }
}
