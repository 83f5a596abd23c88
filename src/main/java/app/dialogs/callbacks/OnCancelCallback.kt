package app.dialogs.callbacks

/**
 * A dialog's dismiss callback (DialogManager.showDialog's onDismiss) that the compiled code shares; [kind] picks
 * it. Only the kinds that the build's callers use are here.
 */
class OnCancelCallback(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The direct credit form's save error dialog dismissed (UpdateResultCollector): nothing more happens (a guess:
        // no file says what kind 9 does, and the form's own error dialog has no dismiss callback).
        9 -> Unit
        else -> throw IllegalArgumentException("kind $kind")
    }
}
