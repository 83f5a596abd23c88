/*
 * Routes Android activity results, a popup menu choice and a task failure back into ClaimActivity.
 * One class serves many launchers: the kind given to the primary constructor decides how
 * onActivityResult casts and handles the raw result, so each instance must be registered with a
 * launcher whose output type matches its kind. The popup constructor fixes kind to -1 and stores
 * the category item and analytics screen that menu clicks need.
 */
package app.claim

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import app.storage.CaptureType
import app.support.FileUtils
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimAttachmentViewModel.ClaimEvent
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import timber.log.Timber

class ClaimActivityCallbacks(val activity: ClaimActivity, val kind:Int) : ActivityResultCallback<Any?>,
	OnFailureListener, PopupMenu.OnMenuItemClickListener {
	private var item: ClaimCategoryItem? = null
	private var screen: AnalyticsScreen? = null

	/** The category popup of [activity]: each of its items starts its image source for [item]. */
	constructor(activity: ClaimActivity, item: ClaimCategoryItem, screen: AnalyticsScreen) : this(activity, -1) {
		this.item = item
		this.screen = screen
	}

	/**
	 * Unknown menu ids return false so the popup can pass the click on. Item and screen are set
	 * only by the popup constructor; built any other way, the !! below throws.
	 */
	override fun onMenuItemClick(menuItem: MenuItem): Boolean {
		val source = when (menuItem.itemId) {
			R.id.camera -> CaptureType.Scan
			R.id.photo -> CaptureType.Photo
			R.id.file -> CaptureType.Document
			else -> return false
		}
		activity.startImageSource(item!!, source, screen!!)
		return true
	}

	/**
	 * On a failed task this falls back to the camera. It makes a temporary .png URI in the app's
	 * external pictures folder and stores it as the activity's cameraUri, so kind 2 can upload it
	 * after capture, then launches it. When that folder is unavailable no URI is made and nothing
	 * launches.
	 */
	override fun onFailure(it:Exception) {
		Timber.e(it)
		activity.apply {
			val tempImageFile =
				getExternalFilesDir(
					Environment.DIRECTORY_PICTURES
				)
			cameraUri =
				tempImageFile?.let { file ->
					FileUtils.createTempFileUri(
						applicationContext, "ClaimPic", ".png",
						file, true
					)
				}
			cameraUri?.let(cameraLauncher::launch)
		}
	}

	override fun onActivityResult(result:Any?) {
		when (kind) { 5 -> (result as List<Uri>).takeIf { it.isNotEmpty() }?.let { activity.uploadImages(it) }
			4 -> (result as List<Uri>).takeIf { it.isNotEmpty() }?.let { activity.uploadImages(it) }
			// A scanner result whose page list is null ends the call without uploading.
			3 -> (result as ActivityResult).takeIf { it.resultCode == Activity.RESULT_OK }
			?.also { result -> GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.let { it ->
				activity.uploadImages(it.pages?.map { it.imageUri } ?: return) } }
			2 -> (result as Boolean).takeIf { it }?.let {
				activity.cameraUri?.also { activity.uploadImages(listOf(it)) }
			}
			// Writing the scan back into the observable list raises a change notification for its
			// observers.
			6 -> (result as Unit).let {
				(activity.getAttachmentViewModel().stateRef?.get() as ScanViewModel?)?.let {
					val scan = it.selectedScan.value?.first ?: it.imageScans.last()
					it.imageScans.set(it.selectedScan.value?.second ?: 0, scan)
				}
			}
			0 -> (result as Boolean).let {
				if (it) activity.documentPickerLauncher.launch(arrayOf("application/pdf", "image/*"))
				else activity.navController.navigate(R.id.permissionsMissingFragment, bundleOf("permissions" to arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)))
			}
			else -> (result as ActivityResult).takeIf { it.resultCode == Activity.RESULT_OK }
			?.also {
				activity.getAttachmentViewModel().emitEvent(ClaimEvent.CREDIT_CHECK_PASSED)
			} ?: activity.finishClaim()
		}
	}
}
