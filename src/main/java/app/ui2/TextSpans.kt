/*
 * Styles the first occurrence of a substring in a SpannableStringBuilder, by text appearance or by
 * color resource, and logs rather than throws when the span cannot be set.
 */
package app.ui2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import timber.log.Timber

public inline fun SpannableStringBuilder.applyTextAppearance(
   context: Context,
   subString: String,
   style: Int
) {
   try {
      // A missing substring makes indexOf return -1, so the range starts at -1; setSpan then
      // throws, and the catch logs it.
      this.setSpan(
         TextAppearanceSpan(context, style),
         this.indexOf(subString),
         this.indexOf(subString) + subString.length,
         33
      )
   } catch (e: Exception) {
      Timber.Forest.e(e, "Failed to set $subString in $this $style")
   }
}

public inline fun SpannableStringBuilder.applyTextColor(
   context: Context,
   subString: String,
   color: Int
) {
   try {
      // The color is resolved from its resource id with no theme.
      this.setSpan(
         ForegroundColorSpan(context.resources.getColor(color, null)),
         this.indexOf(subString),
         this.indexOf(subString) + subString.length,
         33
      )
   } catch (e: Exception) {
      Timber.Forest.e(e, "Failed to set $subString in $this color")
   }
}
