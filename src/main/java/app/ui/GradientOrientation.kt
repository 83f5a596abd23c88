package app.ui

/**
 * A shared gradient direction: the orientation is the GradientDrawable.Orientation that the
 * subclass's instance was built with.
 */
abstract class GradientOrientation(@JvmField val variant: Int, @JvmField var orientation: Any?)
