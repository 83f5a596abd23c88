package app.hops2

import android.net.Uri
import android.webkit.ValueCallback

/**
 * Handled by asking for the [permissions] not yet granted, then opening the file chooser that
 * answers [callback].
 */
data class OpenFileChooser(val permissions: List<String>, val callback: ValueCallback<Array<Uri>>) : AppHopsAction

/** Handled by closing the app hops screen. */
data object CloseAppHops : AppHopsAction
