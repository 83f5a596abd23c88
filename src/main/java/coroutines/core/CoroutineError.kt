/*
 * An Error subclass built from a message, optionally paired with a cause throwable.
 */
package coroutines.core

public class CoroutineError : Error {
    constructor(message: String) : super(message)
    constructor(message: String?, marker: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
