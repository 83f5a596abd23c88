// Stand-in for the feedback SDK's targeting result (see Pririmex.kt): whether an intercept may show.
package com.pririmex.digital

class TargetingResult(private val passed: Boolean, val error: Throwable) {
    fun passed(): Boolean = passed
}
