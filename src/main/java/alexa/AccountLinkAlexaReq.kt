/*
 * Request body carrying an Amazon auth code, a user token and an optional redirect URL; both
 * classes are annotated @Keep so shrinking leaves them intact.
 */
package alexa

import androidx.annotation.Keep

@Keep
data class AccountLinkAlexaReq(
     val BODY: BODYBean,
     val SEQID: String = "",

) {
     @Keep
     data class BODYBean(
          val AmazonAuthCode: String,
          val RedirectURL: String = "",
          val UToken: String
     )
}
