/*
 * Holds the four settings that shape text measurement: a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency. Values come either from the arguments or from a platform
 * PrecomputedText.Params. equals compares the paint by its individual text attributes, not by
 * identity, so two separate paints with the same size, scale, skew, spacing, features, flags,
 * height mode, locales and typeface count as equal. hashCode mixes a subset of those same
 * attributes, so objects that are equal hash alike.
 */
package app.text;

import app.compat.Api29Helper;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PrecomputedTextParams {
  public final TextPaint textPaint;
  public final TextDirectionHeuristic textDirection;
  public final int breakStrategy;
  public final int hyphenationFrequency;

  public PrecomputedTextParams(
      TextPaint textPaint,
      TextDirectionHeuristic textDirection,
      int breakStrategy,
      int hyphenationFrequency) {
    // From SDK 29 a platform params builder is set up with the same values and passed to
    // Api29Helper.applyParams. The fields below are assigned from the arguments on every SDK
    // level.
    if (Build.VERSION.SDK_INT >= 29) {
      final var paramsBuilder = Api29Helper.createBuilder(textPaint)
          .setBreakStrategy(breakStrategy)
          .setHyphenationFrequency(hyphenationFrequency)
          .setTextDirection(textDirection);
      Api29Helper.applyParams(paramsBuilder);
    }
    this.textPaint = textPaint;
    this.textDirection = textDirection;
    this.breakStrategy = breakStrategy;
    this.hyphenationFrequency = hyphenationFrequency;
  }

  /**
   * Copies all four settings from the platform object.
   */
  public PrecomputedTextParams(PrecomputedText.Params params) {
    textPaint = params.getTextPaint();
    textDirection = params.getTextDirection();
    breakStrategy = params.getBreakStrategy();
    hyphenationFrequency = params.getHyphenationFrequency();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof PrecomputedTextParams)) {
      return false;
    }

    final PrecomputedTextParams otherParams = (PrecomputedTextParams) other;
    // The int settings are compared first, before the paint getters are called.
    if (otherParams.breakStrategy != breakStrategy
        || otherParams.hyphenationFrequency != hyphenationFrequency) {
      return false;
    }
    final Paint paint = textPaint;
    final Paint otherPaint = otherParams.textPaint;
    // The direction heuristic is checked last, by reference, so only the same heuristic instance
    // matches.
    if (paint.getTextSize() != otherPaint.getTextSize()
        || paint.getTextScaleX() != otherPaint.getTextScaleX()
        || paint.getTextSkewX() != otherPaint.getTextSkewX()
        || paint.getLetterSpacing() != otherPaint.getLetterSpacing()
        || !TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
        || paint.getFlags() != otherPaint.getFlags()
        || paint.isElegantTextHeight() != otherPaint.isElegantTextHeight()
        || !paint.getTextLocales().equals(otherPaint.getTextLocales())) {
      return false;
    }

    // Checking Typeface.
    if (paint.getTypeface() == null) {
      if (otherPaint.getTypeface() != null) {
        return false;
      }
    } else if (!paint.getTypeface().equals(otherPaint.getTypeface())) {
      return false;
    }
    return textDirection == otherParams.textDirection;
  }

  @Override
  public int hashCode() {
    // The slot order is part of the hash: reordering these entries changes every hash value. Font
    // feature settings are left out, which still keeps the hash consistent with equals.
    Object[] objectsToHash = new Object[11];
    TextPaint textPaint = this.textPaint;
    objectsToHash[0] = textPaint.getTextSize();
    objectsToHash[1] = textPaint.getTextScaleX();
    objectsToHash[2] = textPaint.getTextSkewX();
    objectsToHash[3] = textPaint.getLetterSpacing();
    objectsToHash[4] = textPaint.getFlags();
    objectsToHash[5] = textPaint.getTextLocales();
    objectsToHash[6] = textPaint.getTypeface();
    objectsToHash[7] = textPaint.isElegantTextHeight();
    objectsToHash[8] = textDirection;
    objectsToHash[9] = breakStrategy;
    objectsToHash[10] = hyphenationFrequency;
    return Objects.hash(objectsToHash);
  }

  @Override
  public String toString() {
    // Also prints font variation settings, which equals never compares.
    final StringBuilder sb = new StringBuilder();
    sb.append("{");
    sb.append("textSize=").append(textPaint.getTextSize());
    sb.append(", textScaleX=").append(textPaint.getTextScaleX());
    sb.append(", textSkewX=").append(textPaint.getTextSkewX());
    sb.append(", letterSpacing=").append(textPaint.getLetterSpacing());
    sb.append(", elegantTextHeight=").append(textPaint.isElegantTextHeight());
    sb.append(", textLocale=").append(textPaint.getTextLocales());
    sb.append(", typeface=").append(textPaint.getTypeface());
    sb.append(", variationSettings=").append(textPaint.getFontVariationSettings());
    sb.append(", textDir=").append(textDirection);
    sb.append(", breakStrategy=").append(breakStrategy);
    sb.append(", hyphenationFrequency=").append(hyphenationFrequency);
    sb.append("}");
    return sb.toString();
  }
}
