package app.ui.draft

// Flow command listener that ignores every command.
object UnitLambda : (FlowCommand) -> Unit {
    /**
     * Being an object, one stateless instance serves every caller.
     */
    override fun invoke(it: FlowCommand) {}
}
