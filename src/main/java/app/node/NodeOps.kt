package app.node

import app.util.ComposeNodeSetters

/** The layout node's factory and setters that inlined layouts apply, under the names SelmeZoContent reads (ComposeNodeSetters holds them). */
object NodeOps {
    @JvmField internal val CREATE = ComposeNodeSetters.CONSTRUCTOR
    @JvmField internal val SET_MEASURE_POLICY = ComposeNodeSetters.SET_MEASURE_POLICY
    @JvmField internal val SET_LOCALS = ComposeNodeSetters.SET_LOCALS
    @JvmField internal val SET_KEY_HASH = ComposeNodeSetters.SET_KEY_HASH
    @JvmField internal val SET_MODIFIER = ComposeNodeSetters.SET_MODIFIER
}
