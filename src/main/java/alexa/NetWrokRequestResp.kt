/*
 * Parcelable response bundling a RequestBody with CODE and SEQID strings.
 */
package alexa

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NetWrokRequestResp(val BODY: RequestBody, val CODE: String, val SEQID: String): Parcelable
