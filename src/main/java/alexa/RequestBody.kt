/*
 * Parcelable holder for the single LinkStatus string nested inside NetWrokRequestResp.
 */
package alexa

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class RequestBody(val LinkStatus: String): Parcelable
