package app.flow

/** The navigator of a screen flow, as ActionDispatcher's back kinds 2/3 reach it: [navigateBack] leaves the current step. */
interface FlowNavigator {
    fun navigateBack()
}
