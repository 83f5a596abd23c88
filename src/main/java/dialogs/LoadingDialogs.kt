/*
 * Creates a new spinner dialog for the given context that the user cannot cancel.
 */
package dialogs

import android.content.Context
import loading.LoadingDialog

fun createLoadingDialog(context: Context): LoadingDialog = LoadingDialog(context)
