package app.hops2

import android.net.Uri
import android.webkit.ValueCallback

/** The web view's page progress callback: FileChooserChromeClient hands it each progress (0 to 100) as a Float. */
typealias ProgressCallback = (Float) -> Unit

/** The web page's file request that FileChooserChromeClient hands on from onShowFileChooser, to be answered with the chosen files. */
typealias FileChooserCallback = ValueCallback<Array<Uri>>
