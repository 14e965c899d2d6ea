/*
 * Pairs a response code with a nested redirect URL string.
 */
package alexa

data class AuthorizeAlexaAccountResp(val code: String, val data: DataBean) {

    data class DataBean(val AlexaAppRedirectUrl: String)

}
