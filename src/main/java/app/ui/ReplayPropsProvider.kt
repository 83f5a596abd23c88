/*
 * Returns a two-element array: a new NoUnderlineSpan, followed by what the wrapped factory creates
 * for the same arguments.
 */
package app.ui

import plugins.Factory
import app.dispatch.SavedStateHolder
import callbacks.BiometricCallbacks

class ReplayPropsProvider(private val delegate: Factory) : Factory {

    override fun create(configuration: BiometricCallbacks, props: SavedStateHolder): Any? {
        return arrayOf(NoUnderlineSpan(), delegate.create(configuration, props))
    }
}
