/*
 * Body of the authorize request: redirect URL, state and user token.
 */
package alexa

data class AuthorizeAlexaAccountReq (
        val RedirectUrl :String,
        val State :String,
        val UToken :String
    )
