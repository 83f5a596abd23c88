/*
 * Builds a BannerFragment for a form campaign, picking a theme style and exit animation from the
 * banner position. These, the form model and the Play Store flag travel to the fragment in its
 * argument bundle.
 */
package app.adapter.text

import android.os.Bundle
import app.banner.BannerFragment
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import ixrarex.bridge.BannerPosition

object BannerFormFragments {

    fun createBannerFragment(
        formCampaignModel: FormModel,
        isPlayStoreAvailable: Boolean,
        bannerPosition: BannerPosition,
    ): BannerFragment {
        val fragment = BannerFragment()
        val style: Int
        val animation: Int
        // Each branch assigns both vals exactly once; the when must cover every position or the
        // vals would not be definitely assigned.
        when (bannerPosition) {
            BannerPosition.TOP -> {
                style = R.style.UsabillaTheme_FormInBanner_TOP
                animation = R.anim.slide_out_top
            }

            BannerPosition.BOTTOM -> {
                style = R.style.UsabillaTheme_FormInBanner_BOTTOM
                animation = R.anim.slide_out_bottom
            }
        }
        // The keys, including those with spaces, are the contract with whatever reads these
        // arguments back, so renaming one here alone would break the lookup.
        fragment.arguments =
            Bundle().apply {
                putParcelable("formModel", formCampaignModel)
                putBoolean("is PlayStore available", isPlayStoreAvailable)
                putInt("style", style)
                putInt("exit animation", animation)
            }
        return fragment
    }
}
