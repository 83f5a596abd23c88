package app.adapter

/** An animation adapter that is already wrapped (toWrappedAdapter returns it as is). */
interface WrappedAnimationAdapter
