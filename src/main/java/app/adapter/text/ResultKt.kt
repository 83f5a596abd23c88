/*
 * Wraps a throwable in ResultFailure; throwIfFailure rethrows the wrapped exception when its
 * receiver is one.
 */
package app.adapter.text

inline fun createFailure(exception: Throwable): ResultFailure =
    ResultFailure(exception)

inline fun Any?.throwIfFailure()
{
    if (this is ResultFailure) throw exception
}
