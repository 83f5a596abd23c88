/*
 * checkArgumentCount compares the count returned by itemCount for the callable with the argument
 * array's size, and throws IllegalArgumentException naming both counts when they differ.
 */
package app.ui2

import app.calls.Callable2

internal fun checkArgumentCount(function: Callable2?, args: Array<Any?>) {
    val requiredArgs = itemCount(function)
    val providedArgs = args.size

    if (requiredArgs != providedArgs) {
        val errorMessage = buildString {
            append("Callable expects ")
            append(requiredArgs)
            append(" arguments, but ")
            append(providedArgs)
            append(" were provided.")
        }
        throw IllegalArgumentException(errorMessage)
    }
}
