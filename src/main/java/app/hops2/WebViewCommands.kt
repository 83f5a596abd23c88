package app.hops2

import android.net.Uri
import android.webkit.ValueCallback

// The app hops web view's pending actions that only AppHopsEffectHandler names (no file of the
// first commit posts them; AppHopsViewModel posts the other actions). Each is
// handled as the effect handler says.

/** Handled by opening the file chooser that answers [callback], without asking for permissions. */
data class OpenFileChooserWithoutPermissions(val callback: ValueCallback<Array<Uri>>) : AppHopsAction

/** Handled by the screen's refresh callback, when it has one. */
data object Refresh : AppHopsAction

/** Handled by going back in the web view. */
data object GoBack : AppHopsAction

/** Handled by going forward in the web view. */
data object GoForward : AppHopsAction

/** Handled by stopping the web view's loading. */
data object StopLoading : AppHopsAction

/** Handled by reloading the web view. */
data object Reload : AppHopsAction

/** Handled by restoring the web view from the saved state bundle, when both are there. */
data object RestoreWebViewState : AppHopsAction

/** Handled by sharing the page's url (with its title) through the system's chooser. */
data object SharePage : AppHopsAction
