/*
 * Builds a ripple ColorStateList from a given one and checks ripple colors.
 * createRippleColorStateList samples the input for selected-and-pressed, focused and pressed
 * states and doubles each alpha. ensureNonTransparentDefault turns null into transparent and warns
 * on older platforms. hasEnabledAndActiveState tests one state set.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

import app.support.AppLog;

/**
 * Ripple colors utilities.
 */
public abstract class RippleColors {

  public static final String TAG = RippleColors.class.getSimpleName();

  public static final int[] pressedState = new int[] {android.R.attr.state_pressed};
  public static final int[] focusedState = new int[] {android.R.attr.state_focused};
  public static final int[] selectedPressedState = new int[] {
      android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] selectedState = new int[] {android.R.attr.state_selected};
  public static final int[] enabledPressedState = new int[] {android.R.attr.state_enabled,
      android.R.attr.state_pressed};

  public static ColorStateList createRippleColorStateList(ColorStateList rippleColor) {
    int[][] rippleStates = new int[3][];
    int[] rippleColors = new int[3];

    rippleStates[0] = selectedState;
    // The selected entry takes the color the input gives for selected-and-pressed, not for
    // selected alone.
    rippleColors[0] = resolveStateColor(rippleColor, selectedPressedState);

    rippleStates[1] = focusedState;
    rippleColors[1] = resolveStateColor(rippleColor, rippleStates[1]);

    // StateSet.NOTHING matches any state, so this entry must stay last: ColorStateList uses the
    // first entry that matches, and this fallback uses the pressed color.
    rippleStates[2] = StateSet.NOTHING;
    rippleColors[2] = resolveStateColor(rippleColor, pressedState);

    return new ColorStateList(rippleStates, rippleColors);
  }

  public static int resolveStateColor(ColorStateList baseColor, int[] state) {
    // A null list yields color 0, which is fully transparent, and doubling alpha 0 keeps it at 0.
    int stateColor = 0;
    if (baseColor != null) {
      stateColor = baseColor.getColorForState(state, baseColor.getDefaultColor());
    }
    // Alpha is doubled and capped: 64 becomes 128, and 200 becomes 255 rather than 400.
    return ColorUtils.setAlphaComponent(stateColor, Math.min(Color.alpha(stateColor) * 2, 255));
  }

  public static ColorStateList ensureNonTransparentDefault(ColorStateList rippleColor) {
    if (rippleColor == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // Only on API 27 and below does a transparent default together with a visible
    // enabled-and-pressed color log a warning; the list is returned unchanged in every case.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      boolean defaultIsTransparent = Color.alpha(rippleColor.getDefaultColor()) == 0;
      boolean pressedIsNotTransparent =
          Color.alpha(rippleColor.getColorForState(enabledPressedState, Color.TRANSPARENT)) != 0;
      // Warn when a transparent default color would be used to finish ripple animations.
      if (defaultIsTransparent && pressedIsNotTransparent) {
        AppLog.logWarning(TAG, "Use a non-transparent color for the default color as it will be "
            + "used to finish ripple animations.");
      }
    }
    return rippleColor;
  }

  public static boolean hasEnabledAndActiveState(int[] state) {
    boolean containsEnableState = false;
    boolean containsActiveState = false;
    for (int s : state) {
      if (s == android.R.attr.state_enabled) {
        containsEnableState = true;
      } else if (s == android.R.attr.state_focused
          || s == android.R.attr.state_pressed
          || s == android.R.attr.state_hovered) {
        containsActiveState = true;
      }
    }
    // For example, {enabled, pressed} gives true, while {pressed} alone or {enabled, selected}
    // gives false.
    return containsEnableState && containsActiveState;
  }
}
