/*
 * Parcelable bundle of an upload URL, name-value field pairs, data keys and a reference number.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimDocumentUploadData(
    val dataUrl: String,
    val fields: List<Pair<String, String>>,
    val dataKeys: List<String>,
    val referenceNo: String
) : Parcelable
