package app.timedevents

/**
 * Component provider that starts enabled and, when it is built, gives pendingEvents one null slot
 * for each trigger in the context state.
 */
class TimedEvents(context: FieldContext) :
    ComponentProvider {

    override var isEnabled: Boolean = true

    private val pendingEvents: MutableList<Any?> = ArrayList()

    init {
        val delays: MutableMap<Any, Long> = mutableMapOf()
        if (context.state.triggers.isNotEmpty()) {
            // Reserve one pending slot per trigger
            context.state.triggers.forEach { _ ->
                pendingEvents.add(null)
            }
        }
    }

    override fun getName() = "TimedEvents"
}
