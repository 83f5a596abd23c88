package app.adapter

import app.animation.AnimationAdapter

/** Wraps an [AnimationAdapter] once. */
class AnimationAdapterWrapper(val adapter: AnimationAdapter) : WrappedAnimationAdapter
