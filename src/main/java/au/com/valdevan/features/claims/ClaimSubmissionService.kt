/*
 * Submits a claim in the background and uploads its scanned images, reporting progress and the
 * outcome through broadcasts. An intent built by createIntent carries the scans and a compensation
 * flag, which onHandleIntent reads. It calls submitClaim first, because that response supplies the
 * upload url, the form fields and one key per file. Each image is then posted as a multipart form.
 * Every error goes to Crashlytics, but HTTP, timeout, unknown-host and cancellation errors are
 * kept out of Sentry.
 */
package au.com.valdevan.features.claims

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.priterix.ClaimsRepository
import app.priterix.MemberRepository as UserContactDataRepo
import app.core.common.ui.service.BaseIntentService
import app.core.common.util.launch
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimBodyData
import au.com.valdevan.domain.model.ClaimSubmission
import au.com.valdevan.features.claims.models.ImageScan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import timber.log.Timber
import kotlin.io.NoSuchFileException

class ClaimSubmissionService : BaseIntentService(ClaimSubmissionService::class.java.name) {

    companion object {
        const val JOB_ID = 0
        private const val EXTRA_CLAIMS = "claims"
        private const val EXTRA_IS_COMPENSATION = "isCompensation"

        /**
         * The extra keys written here are the same constants onHandleIntent reads, so the two must
         * change together.
         */
        fun createIntent(
            context: Context,
            claims: ArrayList<ImageScan>,
            isCompensation: Boolean
        ): Intent {
            return Intent(context, ClaimSubmissionService::class.java).apply {
                putParcelableArrayListExtra(EXTRA_CLAIMS, claims)
                putExtra(EXTRA_IS_COMPENSATION, isCompensation)
            }
        }
    }

    @Inject
    lateinit var claimRepo: ClaimsRepository

    @Inject
    lateinit var userDataRepo: UserContactDataRepo

    /**
     * Submit claim
     *
     * @param claims the claims
     * @param isCompensation Compensation
     * @return the claim submission
     * @throws Exception the exception
     */
    suspend fun submitClaim(claims: ArrayList<ImageScan>, isCompensation: Boolean): ClaimSubmission {
        // Missing contact data stops the submission before any network call is made.
        val userData = userDataRepo.getUserContactData()
                ?: throw Exception(resources.getString(R.string.claim_submit_cannot_get_user_details))
        val bodyData = ClaimBodyData.newInstance(claims, isCompensation, userData.remoteId, userData.policyHolderId)
        val repo = claimRepo
        var submission: ClaimSubmission? = null
        try {
            // The full endpoint is stored in preferences; only its path is passed to the API.
            val endpoint = repo.preferences.getString("post_claim", null)
                    ?: throw NullPointerException("Post claim endpoint is null")
            val uri = Uri.parse(endpoint)
            submission = repo.authService.submitClaim(uri.encodedPath!!, "nib", bodyData).execute().body()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            if (e !is HttpException && e !is SocketTimeoutException
                    && e !is UnknownHostException && e !is CancellationException) {
                Sentry.captureException(e)
            }
        }
        // A caught exception and a null response body both end here as one generic exception. This
        // is what the caller's error handling sees.
        return submission ?: throw Exception("Claim returning null.")
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            val claims = it.getParcelableArrayListExtra<ImageScan>(EXTRA_CLAIMS)
            // Without a claims extra the intent is dropped silently, and no broadcast is sent.
            if (claims == null) return
            val isCompensation = it.getBooleanExtra(EXTRA_IS_COMPENSATION, false)
            // runBlocking holds onHandleIntent until the uploads end, through the join on scopeJob
            // below.
            runBlocking {
            val scopeJob = SupervisorJob()
            CoroutineScope(scopeJob + Dispatchers.IO).launch(
                    errorHandler = { ex ->
                        FirebaseCrashlytics.getInstance().recordException(Exception("Submit claim error", ex))
                        Timber.d("-------> upload failed! ")
                        sendBroadcast(Intent())
                        val errorIntent = Intent()
                        errorIntent.action = "com.nib.claim.SUBMIT_ERROR"
                        sendBroadcast(errorIntent)
                    },
                    backgroundBlock = {
                        val claimsResponse = submitClaim(claims, isCompensation).also {
                            Timber.i("-------> claim bucket created ")
                        }
                        claims.forEachIndexed { index, claim ->
                            Timber.i("-------> uploading image $index ... ")
                            // A start broadcast is sent before each upload, carrying the
                            // zero-based image index.
                            val startIntent = Intent()
                            startIntent.action = "com.nib.claim.SUBMIT_UPLOAD_START"
                            startIntent.putExtra("image", index)
                            sendBroadcast(startIntent)
                            val claimImageFilePath = claim.eImage.name
                            // The key is matched by substring, and the first key containing the
                            // name wins. For example, "scan1.jpg" picks "claims/42/scan1.jpg". If
                            // nothing matches, the throw falls outside the inner try, so the loop
                            // stops and the error handler runs.
                            val filekey = claimsResponse.data.keys.firstOrNull { path ->
                                path.contains(claimImageFilePath)
                            } ?: throw Exception("File key error image upload.")

                            val repo = claimRepo
                            val url = claimsResponse.data.url
                            val claimData = claim.eImage
                            val filePath = claimData.filePath
                            val file = File(filePath)
                            val fields = claimsResponse.data.fields

                            val responseCode = try {
                                // File.length() returns 0 for a missing file as well as an empty
                                // one. Either case is thrown here and caught below as a null
                                // response code.
                                if (file.length() == 0.toLong()) {
                                    throw NoSuchFileException(file, null, "File size is Zero ")
                                }
                                val requestBodyBuilder = MultipartBody.Builder()
                                requestBodyBuilder.setType(MultipartBody.FORM)
                                // The fields from the submission response are copied verbatim,
                                // followed by the matched key and then the file part.
                                fields.forEach { field ->
                                    requestBodyBuilder.addFormDataPart(field.key, field.value)
                                }
                                requestBodyBuilder.addFormDataPart("key", filekey)
                                val fileBody = file.asRequestBody(MultipartBody.FORM)
                                requestBodyBuilder.addPart(MultipartBody.Part.createFormData("file", claimImageFilePath, fileBody))
                                val uri = Uri.parse(url)
                                repo.authService.uploadClaim(uri.toString(), requestBodyBuilder.build()).execute().code()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                if (e !is HttpException && e !is SocketTimeoutException
                                        && e !is UnknownHostException && e !is CancellationException) {
                                    Sentry.captureException(e)
                                }
                                null
                            }
                            // Only 204 counts as success. Any other code, or null from a caught
                            // exception, throws. This skips the remaining images and sends the
                            // error broadcast instead of the success one.
                            if (responseCode != 204) {
                                throw Exception("Something went wrong with the claim image upload. Response code: $responseCode")
                            }
                        }

                        val reference: String = if (claimRepo.preferences.getBoolean("showSubmissionReference", false)) {
                            claimsResponse.data.internalTrackingNumber
                        } else ""
                        Timber.i("-------> upload complete! ")
                        val successIntent = Intent()
                        successIntent.action = "com.nib.claim.SUBMIT_SUCCESS"
                        successIntent.putExtra("referenceNo", reference)
                        sendBroadcast(successIntent)
                    })
            // complete() lets scopeJob finish once its children are done, and join() waits for
            // that. Together they keep the service alive until the launched work ends.
            scopeJob.complete()
            scopeJob.join()
            }
        }
    }
}
