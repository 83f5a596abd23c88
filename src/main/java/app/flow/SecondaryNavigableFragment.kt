package app.flow

/** A screen of a secondary flow that hands back to its flow's navigator (ActionDispatcher kind 3). */
interface SecondaryNavigableFragment {
    fun flowNavigator(): FlowNavigator
}
