/*
 * Request body that nests a user token under BODY, with SEQID defaulting to empty.
 */
package alexa

data class AccountBindingReq(
     val BODY: BODYBean,
     val SEQID: String = ""
) {
     data class BODYBean(
          val UToken: String
     )
}
