/*
 * Uploads one scanned document as a multipart form POST to the upload URL in the claim upload
 * data, then broadcasts success for the scan's position. The form carries every field from the
 * upload data, the data key that matches the file name, and the file itself. Any failure while
 * building or sending the request, including an empty file, is logged and leaves no response code,
 * so the final check throws. Only a 204 counts as success.
 */
package app.claims.upload

import android.content.Intent
import androidx.core.net.toUri
import au.com.valdevan.domain.model.ClaimDocumentUploadData
import au.com.valdevan.domain.model.ClaimSubmissionField
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.submission.ClaimSubmissionService
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File

class UploadSingleDocumentAction(
    private val uploadData: ClaimDocumentUploadData,
    private val claimService: ClaimSubmissionService,
    private val scan: ImageScan
) {

    suspend operator fun invoke() {
        // Takes the first data key whose text contains the file name. If no key matches, this
        // throws before any request is built.
        val key = uploadData.dataKeys.firstOrNull { it.contains(scan.originalFile.fileName) }
            ?: throw Exception("File key error image upload.")
        val claimRepo = claimService.claimRepo

        val uploadUrl = uploadData.dataUrl
        val fileName = scan.originalFile.fileName
        val mediaData = File(scan.originalFile.path())
        val fields = uploadData.fields
        val proxyFields: List<ClaimSubmissionField> = fields.map { ClaimSubmissionField(it.first, it.second) }
        val position = scan.position

        // Stays null when anything in the try block throws, and the when below then turns that
        // into an exception.
        var responseCode: Int? = null

        try {
            if (mediaData.length() == 0L) {
                throw FileSystemException(mediaData, reason = "File size is Zero ")
            }
            val multipartBuilder = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)

                proxyFields.forEach { proxyField ->
                    addFormDataPart(proxyField.key, proxyField.value)
                }

                addFormDataPart("key", key)

                val mediaDataBody = mediaData.asRequestBody(MultipartBody.FORM)
                addPart(MultipartBody.Part.createFormData("file", fileName, mediaDataBody))
            }

            val preSignedUrl = uploadUrl.toUri().toString()
            // execute() sends the request synchronously inside this suspend function, and only the
            // raw HTTP status code is kept.
            responseCode = claimRepo.claimsService.uploadFile(preSignedUrl, multipartBuilder.build()).execute().raw().code

        } catch (cause: Exception) {
            Timber.e(cause)
        }
        when (responseCode) {
            204 -> {
                val imageIndex = position
                Timber.i("-------> upload single document success in $imageIndex!")
                claimService.broadcastHelper.context.sendBroadcast(Intent().apply {
                    action = "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_SUCCESS"
                    putExtra("com.nib.claim.UPLOADING_DOCUMENT_GROUP", imageIndex)
                })
            }
            else -> throw(Exception("Something went wrong with the claim image upload. Response code: $responseCode"))
        }
    }
}
