package loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A plain dialog holding a spinner, shown while a screen waits on its work.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
    }
}
