/*
 * Hosts NibbyFragment for a URI carried in the launching intent and also acts as the file-chooser
 * host. requestMissingPermissions either asks for the missing permissions under code 11 or goes
 * straight to launchFilePicker. onRequestPermissionsResult then either opens the picker or answers
 * with null. The picker's result is turned into at most one URI and delivered to filePathCallback.
 * Every path that answers the callback clears it afterwards, so it is answered only once.
 */
package au.com.valdevan.features.contactus.nibby

import activities.BaseAppActivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import app.support.FileUtils

import assistant.FileChooserHost
import assistant.NibbyFragment

import au.com.valdevan.R

import bindings.ActivityNibbyBinding

import dagger.hilt.android.AndroidEntryPoint

import shared.showFragment

@AndroidEntryPoint
class NibbyActivity : BaseAppActivity(), FileChooserHost {

    /**
     * listOfNotNull drops the null branch, so from Android 13 the list holds only CAMERA, and
     * below that CAMERA plus READ_EXTERNAL_STORAGE.
     */
    private val requiredPermissions: List<String> = listOfNotNull(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            null
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    )

    /**
     * The pending receiver of the chosen files; it is reset to null after each answer.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Where the chooser's camera entry writes its photo; a result without a data URI hands it back. */
    private var cameraUri: Uri? = null

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (filePathCallback == null) {
            // With nothing waiting for a result, the picked file is dropped.
            return@registerForActivityResult
        }

        val resultData = result.data
        // A cancelled pick delivers null; a result without a data URI is the camera's photo, at
        // cameraUri. At most one URI is ever returned.
        val results = if (result.resultCode != Activity.RESULT_OK) {
            null
        } else {
            (resultData?.data ?: cameraUri)?.let { arrayOf(it) }
        }
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    fun requestMissingPermissions() {
        // Keeps only permissions not yet granted. For example, on Android 14 with the camera
        // already allowed, the array is empty and the picker opens at once.
        val permissionsToAsk = requiredPermissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        // 11 is the same request code that onRequestPermissionsResult checks before acting.
        if (permissionsToAsk.isNotEmpty()) ActivityCompat.requestPermissions(this, permissionsToAsk, 11)
        else launchFilePicker()
    }

    fun launchFilePicker() {
        // A new temp file URI is made on every launch and stored, so the result handler can fall
        // back to it when the camera returns no data URI.
        cameraUri = FileUtils.createTempFileUri(applicationContext, "NibbyPic", ".jpg", cacheDir, true)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        val contentSelectionIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
        }
        // ACTION_PICK and camera capture are offered as extra entries beside ACTION_OPEN_DOCUMENT
        // through EXTRA_INITIAL_INTENTS.
        val intentArray = arrayOf(Intent(Intent.ACTION_PICK).apply { type = "*/*" }, captureIntent)
        val chooserIntent = Intent.createChooser(contentSelectionIntent, "Choose a file")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        filePickerLauncher.launch(chooserIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityNibbyBinding>(this, R.layout.activity_nibby)
        binding.lifecycleOwner = this

        val uri = intent.extras?.let {
            BundleCompat.getParcelable(it, "nibby_uri", Uri::class.java)
        }

        // The fragment is only added on first creation; after recreation the fragment manager
        // restores the earlier one, so adding again would duplicate it. Without a URI, nothing is
        // shown.
        if (uri != null && savedInstanceState == null) {
            val fragment = NibbyFragment()
            fragment.arguments = bundleOf("nibby_uri" to uri)
            showFragment(fragment)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 11) return
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            launchFilePicker()
        } else {
            // On denial the waiting callback still gets an answer (null), so it is not left
            // pending.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG).show()
        }
    }
}
