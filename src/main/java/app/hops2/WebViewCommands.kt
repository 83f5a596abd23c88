package app.hops2

import android.net.Uri
import android.webkit.ValueCallback

// The app hops web view's pending actions that only AppHopsEffectHandler names (no file of the
// first commit posts them; AppHopsViewModel posts the other AccountSection actions). Each is
// handled as the effect handler says.

/** Handled by opening the file chooser that answers [callback], without asking for permissions. */
data class ClaimRouter(val callback: ValueCallback<Array<Uri>>) : AccountSection

/** Handled by the screen's refresh callback, when it has one. */
data object FlagParcel : AccountSection

/** Handled by going back in the web view. */
data object AlertDismissed : AccountSection

/** Handled by going forward in the web view. */
data object ActivityRetainedComponent : AccountSection

/** Handled by stopping the web view's loading. */
data object ConfigParcel : AccountSection

/** Handled by reloading the web view. */
data object ActionTypeMap : AccountSection

/** Handled by restoring the web view from the saved state bundle, when both are there. */
data object AuthScreenState : AccountSection

/** Handled by sharing the page's url (with its title) through the system's chooser. */
data object AlertLevelMapping : AccountSection
