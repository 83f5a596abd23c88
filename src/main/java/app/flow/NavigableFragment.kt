package app.flow

/** A screen of a flow that hands back to its flow's navigator (ActionDispatcher kind 2). */
interface NavigableFragment {
    fun flowNavigator(): FlowNavigator
}
