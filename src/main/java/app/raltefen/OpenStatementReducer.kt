package app.raltefen

/**
 * Reducer that asks the tax statements screen to open the statement's URL.
 */
internal class OpenStatementReducer(private val statement: TaxStatement) : (TaxStatementState) -> TaxStatementState {
    override fun invoke(state: TaxStatementState): TaxStatementState = state.copy(event = OpenUrl(statement.documentUrl))
}
