package functions

import androidx.compose.runtime.Composable

/**
 * A composable content of two arguments (the content scope and the value it is drawn for), as the
 * screens' content classes implement it (BankAccountContent: the scope, then whether the form is
 * being edited).
 */
interface TwoArgFunction {
    @Composable
    fun invoke(p1: Any?, p2: Any?): Any?
}
