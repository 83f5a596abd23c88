/*
 * Reads the Window from the provider once at construction and keeps its soft input mode.
 */
package app.ui

import android.view.Window
import javax.inject.Provider

class WindowInputMode(val window: Provider<*>) {
    val softInputMode: Int = (window.get() as Window).attributes.softInputMode
}
