package au.com.valdevan.features.claims

import android.net.Uri

// ClaimActivity's capture results (camera, scanner, photo and document pickers) reach the view
// model through these three; each hands the files to the activity's events observer, which
// uploads them (ClaimActivity.uploadImages: appended to the current scan when adding more
// documents, else a new scan with the selection cleared).

/** Picked photos (or scanned pages) join the claim. */
fun ClaimAttachmentViewModel.addVisualMediaImagesFromUris(uris: List<Uri>) {
    events.value = uris
}

/** Picked PDF documents join the claim (collectClaimUris renders their pages). */
fun ClaimAttachmentViewModel.addPdfDocumentsFromUris(uris: List<Uri>) = addVisualMediaImagesFromUris(uris)

/** The images held give way: the documents start a new scan (uploadImages outside append mode). */
fun ClaimAttachmentViewModel.clearImagesAndAddDocumentsFromUris(uris: List<Uri>) = addVisualMediaImagesFromUris(uris)
