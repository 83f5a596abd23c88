package widget

import accessibility.ButtonItem
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat
import com.usabilla.sdk.ixrarex.R

/**
 * Custom RatingBar.
 * Takes the number of stars and the star drawables from [defStyle].
 *
 * @param context Any context
 * @param defStyle Map containing "numStars", "unselectStarDrawable" and "selectStarDrawable".
 * @param defStyleAttr Default style attribute passed to the super class
 */
internal class StarRatingBar(
    context: Context,
    defStyle: HashMap<String, Any>,
    defStyleAttr: Int,
) : AppCompatRatingBar(context, null, defStyleAttr) {
    var numberOfStars = 5

    /** Defines custom [LinearLayout.LayoutParams]. */
    val ratingBarlayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Text labels that correspond to set amount of stars.
     */
    private val starLabels: Array<String> by lazy {
        this.getContext().resources.getStringArray(R.array.com_usabilla_star_labels)
    }

    init {

        // Throws if "numStars" is missing or not an Int. The same applies to the two drawables
        // below.
        numberOfStars = defStyle["numStars"] as Int

        val unselectStarDrawable = defStyle["unselectStarDrawable"] as Drawable
        val selectStarDrawable = defStyle["selectStarDrawable"] as Drawable

        // set ratingBarlayoutParams
        layoutParams = ratingBarlayoutParams
        // With whole steps and max equal to numStars, each unit of progress is one full star, and
        // rating only takes whole values.
        stepSize = 1.0f
        max = numberOfStars
        numStars = numberOfStars

        val sdkInt = Build.VERSION.SDK_INT

        indeterminateDrawable = unselectStarDrawable
        progressDrawable = selectStarDrawable


        // All three layers must be BitmapDrawable, or the casts below throw.
        val ratingBarDrawable =
            resources.getDrawable(R.drawable.com_usabilla_progress_star_rating) as LayerDrawable
        val backgroundStars =
            ratingBarDrawable.findDrawableByLayerId(android.R.id.background) as BitmapDrawable
        val secondaryProgressStars =
            ratingBarDrawable.findDrawableByLayerId(android.R.id.secondaryProgress) as BitmapDrawable
        val progressStars =
            ratingBarDrawable.findDrawableByLayerId(android.R.id.progress) as BitmapDrawable

        // From S up, the passed drawables must be BitmapDrawable, because their bitmaps are copied
        // into the layers. Below S, only their color filters are used.
        if (sdkInt >= Build.VERSION_CODES.S) {
            // set the bitmap of the mutable drawable to the stars' default bitmap
            backgroundStars.bitmap = (unselectStarDrawable as BitmapDrawable).bitmap
            secondaryProgressStars.bitmap = (unselectStarDrawable as BitmapDrawable).bitmap
            progressStars.bitmap = (selectStarDrawable as BitmapDrawable).bitmap
        } else {
            // set fixed color for unselected stars
            backgroundStars.colorFilter = unselectStarDrawable.colorFilter
            secondaryProgressStars.colorFilter = unselectStarDrawable.colorFilter

            // set secondary color for selected stars
            progressStars.colorFilter = selectStarDrawable.colorFilter
        }

        // This runs after the layers are changed, so the tiled drawables are built from the new
        // bitmaps or filters. It replaces the drawables set a few lines above.
        setIndeterminateDrawableTiled(ratingBarDrawable)
        setProgressDrawableTiled(ratingBarDrawable)

        // Lets the user change the rating by touch.
        isIndicator = false

        // Accessibility
        ViewCompat.setAccessibilityDelegate(this, ButtonItem(8, this))
    }

    /** Announces the number of stars and the label of the selected star. */
    override fun sendAccessibilityEvent(eventType: Int) {
        super.sendAccessibilityEvent(eventType)

        // Getting label of selected star. If no star selected " " is used.
        val progress = if (rating > 0) starLabels[rating.toInt() - 1] else " "
        // Only click and focus events announce, as "<star count label>. <selected label>.".
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            announceForAccessibility("${getContext().getString(R.string.com_usabilla_vg_label_input_stars,
                numberOfStars)}. $progress.")
        }
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return super.dispatchPopulateAccessibilityEvent(event)
    }
}
