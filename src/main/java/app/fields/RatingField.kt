/*
 * Shows a star rating bar inside a field view and keeps it in step with the presenter's model
 * value. The bar and both star drawables are lazy values built by AlertDismissed initializers, so
 * nothing is created until component is first read in bindView or refresh. bindView adds the bar
 * to rootView and installs RatingChangeListener so changes flow back to the presenter, while
 * refresh re-reads the model only when hasValue is true.
 */
package app.fields

import android.content.Context
import android.graphics.drawable.Drawable
import app.support.ButtonBarBinding
import fieldviews.ErrorView
import drawables.DrawableTintUtils
import widget.StarRatingBar
import models.ParcelRef
import kotlin.Lazy as x_2
import presenters.RatingPresenter

// Java type: RatingField
internal class RatingField(context: Context, presenter: RatingPresenter) : ErrorView<ParcelRef>(context, presenter) {
  val maxStars: Int

  val starDrawableId: Int

  var rating: Int

  val customFullStar: x_2<Drawable>

  val customEmptyStar: x_2<Drawable>

  val component: x_2<StarRatingBar>

  init {
    this.maxStars = 5
    this.customFullStar = lazy(AlertDismissed(this, context, 2))
    this.customEmptyStar = lazy(AlertDismissed(this, context, 1))
    // Stays -1 until bindView or refresh copies the model value in.
    this.rating = -1
    this.starDrawableId = 2131231295
    this.component = lazy(AlertDismissed(this, context, 0))
  }

  // Loads the drawable and tints it with the theme's accent color
  fun tintedDrawable(drawableId: Int): Drawable {
    val drawable = ButtonBarBinding.getDrawable(this.context, drawableId)!!
    DrawableTintUtils.setTint(drawable, this.fieldPresenter.model.theme.colors.accent)
    return drawable
  }

  override fun refresh() {
    if (this.hasValue) {
      this.rating = this.fieldPresenter.model.value.toInt()
      this.component.value.rating = this.rating
    }
  }

  override fun bindView() {
    this.rating = this.fieldPresenter.model.value.toInt()
    this.component.value.rating = this.rating
    this.rootView.addView(this.component.value)
    // The listener is attached after the first rating is assigned, so that first assignment is not
    // sent back to the presenter.
    this.component.value.onRatingBarChangeListener = RatingChangeListener(this)
  }
}
