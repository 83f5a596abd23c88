package app.animation

/** An animation source that a view can play; MenuItemIconKt wraps it once. */
interface AnimationAdapter
