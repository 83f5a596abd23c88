/*
 * Gives the banner view a themed look: buttons take the theme's text or accent color, tinting does
 * nothing, and the background is a rounded rectangle sized by a dimension resource. Setting the
 * background also adds a one-shot pre-draw listener on the fields container that starts the show
 * animation.
 */
package banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.annotation.ColorInt
import app.refresh.CampaignBase
import com.usabilla.sdk.ixrarex.R
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme

internal class ThemedFieldView(context: Context, campaign: CampaignBase) : BannerView2(context, campaign) {
    override fun createButton(text: String, theme: UbInternalTheme): Button {
        return super.createButton(text, theme).also {
            it.setTextColor(theme.colors.text)
        }
    }

    /**
     * Does nothing, so no tint is applied.
     */
    override fun applyTint(tint: Int) {}

    override fun applyBackgroundColor(@ColorInt color: Int) {
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.label_corner_radius)
            setColor(color)
        }
        background = gradientDrawable

        // Making sure fields container finished rendering before animating.
        fieldsContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener before animating limits the animation to the first
                // pre-draw; returning false skips drawing that frame.
                fieldsContainer.viewTreeObserver.removeOnPreDrawListener(this)
                showAnimation()
                return false
            }
        })
    }

    override fun createAccentButton(text: String, theme: UbInternalTheme): Button {
        return super.createAccentButton(text, theme).also {
            it.setTextColor(theme.colors.accent)
        }
    }
}
