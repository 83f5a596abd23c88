package com.braintreepayments.api

/**
 * The app's start-up task sets, which the shrinker put under this name: b the suspend tasks that
 * BaseApplication launches, c the tasks it runs at once with the application, d the ordered
 * initializers (none are expected).
 */
class k(@JvmField val b: Set<Any?>, @JvmField val c: Set<Any?>, @JvmField val d: Set<Any?>)
