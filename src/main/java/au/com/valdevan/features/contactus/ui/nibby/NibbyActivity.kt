/*
 * Hosts a WebFragment for the "nibby_uri" extra and answers file requests through a ValueCallback
 * of URI arrays. A caller stores filePathCallback and then calls requestFilePermissions, which
 * asks for storage read access only where it is needed and then opens a chooser offering
 * documents, gallery and camera. The picked URIs, or the camera photo, go back through the
 * callback, which is cleared afterwards so each request is answered once.
 */
package au.com.valdevan.features.contactus.ui.nibby

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.dialog.WebFragment
import app.navigation4.BaseNavigationActivity
import app.result.FilePickerContract
import app.support.FileUtils
import app.ui.binding.ActivityNibbyContainerBinding
import app.ui2.SimpleNamed.Companion.addFragment
import extensions.getParcelableCompat
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NibbyActivity : Hilt_NibbyActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: ActivityNibbyContainerBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_nibby_container)
    binding.lifecycleOwner = this
    intent.extras?.getParcelableCompat("nibby_uri", Uri::class.java)?.let { contentUrl ->
      savedInstanceState ?: run {
        addFragment(WebFragment().apply {
          arguments = bundleOf("nibby_uri" to contentUrl)
        })
      }
    }
  }

  /**
   * Must be set before requestFilePermissions is called, because results and denials are delivered
   * only to it and are dropped while it is null.
   */
  var filePathCallback: ValueCallback<Array<Uri>>? = null

  // Storage read permission is only requested below API 33
  private val pendingPermissions = arrayListOf(
      if (Build.VERSION.SDK_INT >= 33) null else Manifest.permission.READ_EXTERNAL_STORAGE
  )

  /** Where the chooser's camera entry writes its photo; a result with no files hands it back. */
  private var cameraUri: Uri? = null

  private val filePickerLauncher =
      registerForActivityResult(FilePickerContract()) { uris: Array<Uri>? ->
        filePathCallback?.onReceiveValue(uris?.ifEmpty { cameraUri?.let { arrayOf(it) } })
        filePathCallback = null
      }

  fun requestFilePermissions() {
    // On API 33 and above the list holds only null, so this comes out empty and the picker opens
    // at once. Permissions that are already granted are dropped as well.
    val permissionsToRequest = pendingPermissions.filterNotNull()
        .filterNot { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        .toTypedArray()

    if (permissionsToRequest.isNotEmpty()) {
      // Request code 11 is what onRequestPermissionsResult matches to tell this request apart.
      ActivityCompat.requestPermissions(this, permissionsToRequest, 11)
    } else {
      launchFilePicker()
    }
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 11) {
      if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG)
            .show()
        // The callback still gets null, so the pending request ends even though no picker is
        // shown.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
      } else {
        launchFilePicker()
      }
    }
  }

  private fun launchFilePicker() {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
      type = "*/*"
    }
    val galleryIntent = Intent(Intent.ACTION_PICK).apply {
      type = "*/*"
    }
    // A fresh temporary JPEG URI in the cache directory is made on each launch, even when the user
    // ends up picking a file.
    cameraUri = FileUtils.createTempFileUri(applicationContext, "NibbyPic", ".jpg", cacheDir, true)
    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
    val chooserIntent = Intent.createChooser(intent, "Choose a file").apply {
      putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(galleryIntent, cameraIntent))
    }

    filePickerLauncher.launch(chooserIntent)
  }
}
