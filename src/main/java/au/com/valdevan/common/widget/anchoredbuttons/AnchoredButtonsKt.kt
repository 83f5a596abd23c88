/*
 * Extension functions that keep each vertical button in step with its horizontal counterpart,
 * giving both the same visibility flags, click callback or icon.
 */
package au.com.valdevan.common.widget.anchoredbuttons

import android.view.View
import androidx.annotation.DrawableRes
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons.ButtonVariant

/**
 * Applies the ButtonVariant bit test to each kind. For example, 0b101 shows the filled and text
 * buttons and hides the tonal ones in both rows. The visibility of the horizontal row container,
 * which the width check in AnchoredButtons sets, is not changed.
 */
fun AnchoredButtons.applyVisibilityFlags(flags: Int) {
    binding.filledButton.run {
        visibility =
            if (ButtonVariant.FILLED.checkFlag(flags)) View.VISIBLE else View.GONE
    }
    binding.textButton.run {
        visibility = if (ButtonVariant.TEXT.checkFlag(flags)) View.VISIBLE else View.GONE
    }
    binding.tonalButton.run {
        visibility =
            if (ButtonVariant.TONAL.checkFlag(flags)) View.VISIBLE else View.GONE
    }
    binding.filledHorizontalButton.run {
        visibility =
            if (ButtonVariant.FILLED.checkFlag(flags)) View.VISIBLE else View.GONE
    }
    binding.textHorizontalButton.run {
        visibility = if (ButtonVariant.TEXT.checkFlag(flags)) View.VISIBLE else View.GONE
    }
    binding.tonalHorizontalButton.run {
        visibility =
            if (ButtonVariant.TONAL.checkFlag(flags)) View.VISIBLE else View.GONE
    }
}

/**
 * Both filled buttons call the same callback, and each call to this function replaces the earlier
 * listener on both.
 */
fun AnchoredButtons.setFilledClickListener(callback: () -> Unit) {
    binding.filledButton.setOnClickListener {
        callback()
    }
    binding.filledHorizontalButton.setOnClickListener {
        callback()
    }
}

/**
 * A null id returns early and leaves both current icons unchanged, and the text and tonal setters
 * below behave the same way.
 */
fun AnchoredButtons.setFilledIconResource(@DrawableRes resourceId: Int?) {
    if (resourceId == null) return
    binding.filledButton.setIconResource(resourceId)
    binding.filledHorizontalButton.setIconResource(resourceId)
}

fun AnchoredButtons.setTextClickListener(callback: () -> Unit) {
    binding.textButton.setOnClickListener {
        callback()
    }
    binding.textHorizontalButton.setOnClickListener {
        callback()
    }
}

fun AnchoredButtons.setTextIconResource(@DrawableRes resourceId: Int?) {
    if (resourceId == null) return
    binding.textButton.setIconResource(resourceId)
    binding.textHorizontalButton.setIconResource(resourceId)
}

/**
 * Applies the same pairing as the filled listener, here to the two tonal buttons.
 */
fun AnchoredButtons.setTonalClickListener(callback: () -> Unit) {
    binding.tonalButton.setOnClickListener {
        callback()
    }
    binding.tonalHorizontalButton.setOnClickListener {
        callback()
    }
}

fun AnchoredButtons.setTonalIconResource(@DrawableRes resourceId: Int?) {
    if (resourceId == null) return
    binding.tonalButton.setIconResource(resourceId)
    binding.tonalHorizontalButton.setIconResource(resourceId)
}
