/*
 * Takes a document claim through a remote service. createSession groups scanned images by category
 * into a session request. uploadDocuments posts each image as a multipart form to the URL the
 * session gave that file. pollUntilProcessed checks status until processing ends, and submitClaim
 * or submitEtaClaim then sends the session ids with the member's contact id. Each step reports
 * failure by throwing a plain Exception, so callers should run the steps in this order and stop at
 * the first throw.
 */
package app.claims

import android.content.Intent
import android.net.Uri
import app.auth.flow.FeatureFlagStore
import app.coroutines.asyncOrNull
import app.priterix.ClaimsRepository
import app.priterix.MemberRepository
import app.dispatch.BroadcastHelper
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.claimsv2.ClaimEtaSubmissionData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckResponseData
import au.com.valdevan.domain.model.claimsv2.ClaimSubmissionData
import au.com.valdevan.domain.model.claimsv2.ClaimSubmissionResponseData
import au.com.valdevan.domain.model.claimsv2.EtaSubmissionCategory
import au.com.valdevan.domain.model.claimsv2.FileStatus
import au.com.valdevan.domain.model.claimsv2.NewClaimSessionData
import au.com.valdevan.domain.model.claimsv2.NewClaimSessionResponseData
import au.com.valdevan.domain.model.claimsv2.SubmissionCategory
import au.com.valdevan.features.claims.models.ImageScan
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Holds no mutable state of its own. The dispatcher is used only to run the uploads.
 */
class ClaimWorkflow(
    val userDataRepo: MemberRepository,
    val broadcastHelper: BroadcastHelper,
    val claimRepo: ClaimsRepository,
    val featureToggles: FeatureFlagStore,
    val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun uploadDocuments(
        data: NewClaimSessionResponseData,
        images: ArrayList<ImageScan>
    ) {
        // Each upload runs in its own scope; a failed upload yields null
        val uploads = images.map {
            // This is a fresh scope and not a child of the caller. Cancelling the caller stops the
            // wait for the results but not the uploads already started.
            CoroutineScope(coroutineDispatcher).asyncOrNull({ error -> Timber.e(error) }) {
                // A null category on the scan makes the !! throw, which fails this upload just
                // like the explicit throw below.
                val category = data.claimCategories
                    .firstOrNull { category -> category.categoryCode == it.category!!.categoryId }
                    ?: throw Exception("Category session data not found")

                // Files are matched by the same file name that createSession sent for this
                // category.
                val fileData = category.files.firstOrNull { fileData ->
                    fileData.documentName == it.originalFile.fileName
                } ?: throw Exception("Session file data not found")

                val fileName = it.originalFile.fileName
                val file = File(it.originalFile.path())
                // This stays null when anything before the response throws, so the check below
                // then fails with "Response code: null".
                var fileResponseCode: Int? = null
                try {
                    // An empty file is rejected here, before any request is built.
                    if (file.length() == 0L) {
                        throw IOException("File size is Zero ")
                    }
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    // The session's fields are added first and the file part last, in the order
                    // the builder receives them.
                    for (field in fileData.fields) {
                        builder.addFormDataPart(field.key, field.value)
                    }
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        fileName,
                        file.asRequestBody(MultipartBody.FORM)
                    )
                    builder.addPart(part)
                    val uri = Uri.parse(fileData.url)
                    // execute() runs the call synchronously on the dispatcher's thread, and only
                    // the status code is kept.
                    fileResponseCode = claimRepo.claimsService.uploadFile(uri.toString(), builder.build()).execute().code()
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // Only 204 counts as success, so a 200 also fails this upload.
                if (fileResponseCode != 204) {
                    throw Exception("Something went wrong with the claim image upload. Response code: $fileResponseCode")
                }
                val documentGroup = it.originalFile.fileName
                Timber.i("-------> upload single document success in $documentGroup!")
                broadcastHelper.application.sendBroadcast(Intent().apply {
                    action = "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_SUCCESS"
                    putExtra("com.nib.claim.UPLOADING_DOCUMENT_GROUP", documentGroup)
                })
            }
        }
        // All uploads are awaited before this check. Files that succeeded have already been
        // broadcast and are not undone when another one fails.
        if (uploads.awaitAll().contains(null)) {
            throw Exception("Document upload process failed")
        }
    }

    /**
     * A null response and a null data field both end in the same exception.
     */
    suspend fun getClaimStatus(data: ClaimStatusCheckData) =
        claimRepo.checkClaimStatus(data)?.data ?: throw Exception("Checking status error")

    suspend fun createSession(images: ArrayList<ImageScan>): NewClaimSessionResponseData {
        val categories = arrayListOf<NewClaimSessionData.ClaimCategory>()
        images.forEach { image ->
            if (categories.isEmpty() || categories.none { it.categoryCode == image.category!!.categoryId }) {
                val imageList = ArrayList<ImageScan>()
                images.forEach { innerImage ->
                    if (innerImage.category?.categoryId == image.category?.categoryId) {
                        imageList.add(innerImage)
                    }
                }
                categories.add(
                    NewClaimSessionData.ClaimCategory(
                        image.category?.categoryId ?: "",
                        imageList.map { it.originalFile.fileName ?: "" }
                    )
                )
            }
        }

        val data = NewClaimSessionData(
            categories
        )
        // The session returned here supplies the upload URLs, the polling limits and the session
        // ids used by every later step.
        return claimRepo.startClaimSession(data)?.data ?: throw Exception("Creating new session error")
    }

    suspend fun pollUntilProcessed(
        data: ClaimStatusCheckData,
        session: NewClaimSessionResponseData
    ): ClaimStatusCheckResponseData {
        val maxAttempts = session.fileStatusCheck.attempts
        val waitingMilliSeconds = session.fileStatusCheck.timeBetweenAttempts

        // repeat is inline, so a return inside it leaves the method. With attempts 5 and 2000 ms,
        // there are at most 5 checks and about 10 s of waiting before the final throw. With zero
        // or negative attempts, it throws at once.
        repeat(maxAttempts) {
            val checkStatusData = getClaimStatus(data)
            // Statuses match case-insensitively. A status that matches no FileStatus throws
            // instead of being retried.
            when (FileStatus.values()
                .firstOrNull { it.status.equals(checkStatusData.overallStatus, true) }
                ?: throw Exception(
                    "Status check data not received."
                )) {
                FileStatus.PROCESSING_COMPLETE -> {
                    return checkStatusData
                }

                // A failed overall status returns normally after broadcasting the files whose own
                // status failed, and throws if none did.
                FileStatus.PROCESSING_FAILED -> {
                    // Names of failed files are collected across all file sessions.
                    val failedList = checkStatusData.fileSessions
                        .flatMap { it.files }
                        .filter { it.status == FileStatus.PROCESSING_FAILED.status }
                        .map { it.fileName }
                    if (failedList.isNotEmpty()) {
                        val documentGroup = ArrayList(failedList)
                        Timber.d("-------> submit claim submission rejected!")

                        broadcastHelper.application.sendBroadcast(Intent().apply {
                            action = "claimSubmissionClaimsRejected"
                            putStringArrayListExtra("com.nib.claim.UPLOADING_DOCUMENT_GROUP", documentGroup)
                        })
                    } else {
                        throw Exception("Claim processing failed.")
                    }
                    return checkStatusData
                }

                else -> {
                    // Any other known status waits and then checks again. The wait also happens
                    // after the last attempt, before the throw below.
                    delay(waitingMilliSeconds.toLong())
                }
            }
        }

        throw Exception("Maximum number of status check attempts ($maxAttempts) reached.")
    }

    suspend fun submitClaim(
        session: NewClaimSessionResponseData,
        flag: Boolean
    ): ClaimSubmissionResponseData {
        // Both submissions need the member's contact id and fail without it.
        val userContactData = userDataRepo.getUserContactData()
            ?: throw Exception("Cannot get user details")

        val data = ClaimSubmissionData(
            userContactData.contactId,
            flag,
            session.claimCategories.map {
                SubmissionCategory(
                    it.categoryCode,
                    it.sessionId
                )
            }
        )

        return claimRepo.submitClaim(data) ?: throw Exception("Claim returning null.")
    }

    suspend fun submitEtaClaim(
        images: ArrayList<ImageScan>,
        session: NewClaimSessionResponseData,
        flag: Boolean
    ): ResultResponseData {
        val userContactData = userDataRepo.getUserContactData()
            ?: throw Exception("Cannot get user details")

        // The category name and estimated days come from the first image only. An empty list gives
        // null for both.
        val data = ClaimEtaSubmissionData(
            userContactData.contactId,
            flag,
            images.firstOrNull()?.category?.name,
            images.firstOrNull()?.category?.estimatedProcessingDays,
            session.claimCategories.map {
                EtaSubmissionCategory(
                    it.categoryCode,
                    it.sessionId
                )
            }
        )

        return claimRepo.fetchClaimEta(data) ?: throw Exception("Claim returning null.")
    }
}
