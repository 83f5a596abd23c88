/*
 * Keeps the list of scanned claim images for a scan screen and checks them with on-device text
 * recognition. processScans first updates the slot counter. When the claims capability gives an
 * OCR word threshold, it counts recognised words in every scan and hands the counts to a
 * ScanStateUpdater, which marks the scans and shows or hides the OCR warning. Loading state drives
 * the visibility and submit LiveData, and update re-runs the same checks.
 */
package app.claim

import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.config.CapabilityProvider
import app.ui.SingleEventLiveData
import au.com.valdevan.R
import au.com.valdevan.features.claims.models.ImageScan
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import imaging.ImageProcessor
import me.tatarka.bindingcollectionadapter2.ItemBinding
import timber.log.Timber
import java.io.File

class ScanViewModel(private val imageProcessor: ImageProcessor, private val capabilityProvider: CapabilityProvider) : ViewModel() {
	@JvmField val imageScans = ObservableArrayList<ImageScan>()
	var busy = false
	val loadingState = MutableLiveData<LoadState>(LoadState.LOADING)
	val navigationEvent = SingleEventLiveData<Any?>()
	val loadingVisible = loadingState.map { it == LoadState.LOADING }
	val readyState = loadingState.map { it == LoadState.READY }
	val showPrimaryAction = readyState.map { it }
	val showSecondaryAction = readyState.map { !it }
	val scanItemBinding = ItemBinding.of<ImageScan>(0, R.layout.scan_card_item)
	@JvmField val selectedIndex = ObservableInt(-1)
	val scanSlots = ClaimSubmissionSuccessState(this, arrayOf<Observable>(selectedIndex), 1)
	val actionIcon = MutableLiveData<Int>(R.drawable.ic_baseline_add_24)
	val actionIconState: LiveData<Int> = actionIcon
	val selectedScanPosition = MutableLiveData<Int>(-1)
	val selectedScan = MutableLiveData<Pair<ImageScan, Int>>()
	val selectedScanState: LiveData<Pair<ImageScan, Int>> = selectedScan
	val selectedScanPositionState: LiveData<Int> = selectedScanPosition
	val ocrWarningVisible = ObservableBoolean(false)
	val dismissEvent = SingleEventLiveData<Any?>()
	val dismissEventState: LiveData<Any?> = dismissEvent
	private val submitEnabled = MediatorLiveData<Boolean>().apply {
		addSource(loadingState) { value = it == LoadState.READY }
	}

	val submitEnabledState: LiveData<Boolean> = submitEnabled

	/** A change of the scan list: the scans are checked again. */
	fun update() = processScans()

	/** The toolbar's delete: the scan the pager shows is taken off the list. */
	fun deleteScan() {
		val position = selectedScanPosition.value ?: -1
		if (position in imageScans.indices) imageScans.removeAt(position)
	}

	fun processScans() {
		// The pair is a one-based selected position and the scan count. With three scans,
		// selectedIndex 0 gives 1 to 3 and no selection (-1) gives 0 to 3.
		scanSlots.set(selectedIndex.get() + 1 to imageScans.size)
		val submit = capabilityProvider.getCapabilities()?.claims?.submit
		// With no submit capability nothing below runs, so neither the warning nor submitEnabled
		// is touched.
		if (submit != null) {
			val ocrWordThreshold = submit.ocrWordThreshold
			if (ocrWordThreshold > -1) {
				val onCompletion = ScanStateUpdater(
					this,
					ocrWordThreshold,
					0
				)
				val wordCounts = ArrayList<Int>()
				// Each scan gets its own recognizer, closed when its task completes either way.
				// Counts arrive in completion order, not list order; only whether any count is low
				// matters. A failed recognition is only logged, so the count list never fills and
				// the updater isn't called for that pass. With no scans it isn't called at all.
				for (scan in imageScans) {
					// Reports the collected counts once every scan has been recognised
					val onWordCount: (Int) -> Unit = { count ->
						wordCounts.add(count)
						if (wordCounts.size == imageScans.size) onCompletion(wordCounts)
					}
					val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
					// Counts the non-blank pieces between runs of whitespace, so "a  b" followed
					// by a newline counts 2.
					val countWords: (Text) -> Int = { text ->
						text.text.split(Regex("\\s+")).count { it.isNotBlank() }
					}
					val file = File(scan.originalFile.path())
					val context = imageProcessor.context
					val image = InputImage.fromFilePath(
						context,
						FileProvider.getUriForFile(context, "au.com.valdevan.fileprovider", file)
					)
					val task = recognizer.process(image)
					task.addOnSuccessListener { text -> onWordCount(countWords(text)) }
					task.addOnFailureListener { Timber.e(it) }
					task.addOnCompleteListener { recognizer.close() }
				}
			}
			else if (ocrWarningVisible.get()) ocrWarningVisible.set(false)
			// Submit needs at least two scans as well as READY. Until this runs, the mediator
			// above sets it from the loading state alone.
			submitEnabled.postValue(imageScans.size > 1 && loadingState.value == LoadState.READY)
		}
	}
}
