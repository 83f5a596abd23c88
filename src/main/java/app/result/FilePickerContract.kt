package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given chooser intent and hands back the picked files in the form a web page's file
 * chooser callback takes; a cancelled pick gives null, and a result with no files (a camera photo,
 * written where its intent said) an empty array.
 */
class FilePickerContract : ActivityResultContract<Intent, Array<Uri>?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? =
        if (resultCode == Activity.RESULT_OK) WebChromeClient.FileChooserParams.parseResult(resultCode, intent) ?: emptyArray() else null
}
