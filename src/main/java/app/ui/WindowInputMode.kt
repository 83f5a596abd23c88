package app.ui

import android.view.Window
import app.di.ComponentProvider2

class WindowInputMode(val window: ComponentProvider2) {
    /**
     * Read once at construction, so later changes to the window are not reflected.
     */
    val softInputMode: Int = (window.get() as Window).attributes.softInputMode
}
