package network

/**
 * A module of the application component, told apart by its kind: it holds no state, the
 * component's providers build the bindings.
 */
class NetworkModule(@JvmField val kind: Int)
