/*
 * Forwards each rating bar change, user-made or programmatic, to the field's RatingPresenter as a
 * truncated integer.
 */
package app.fields

import android.widget.RatingBar
import presenters.RatingPresenter

internal class RatingChangeListener(private val ratingField: RatingField) : RatingBar.OnRatingBarChangeListener {
  override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
    (this.ratingField.fieldPresenter as RatingPresenter).setRating(rating.toInt())
  }
}
