/*
 * Holds claim settings as one kotlinx.serialization value: an OCR switch with a word threshold, a
 * submission-reference flag, and nullable image, PDF and total-size limits.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimsConfig(
    val ocrEnabled:Boolean,
    val ocrWordThreshold:Int,
    val showSubmissionReference : Boolean,
    val imageMaxAspectSize: Int?,
    val imageQuality: Int?,
    val maxTotalSize: Long?,
    val pdfPageImageMaxAspectSize:Int?,
    val pdfPageImageQuality:Int?)
