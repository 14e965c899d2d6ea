/*
 * Retrofit interface whose four POST endpoints each take a JSON body and return an RxJava
 * Observable. Link status, unlink and account-link URL share NetWrokRequestResp, while
 * authorization returns its own response type.
 */
package alexa

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface AlexaService {

    @POST("/carewebin/CheckUserIsLinkAlexaAccount")
    fun getBindAlexaStatus(@Body body: AccountBindingReq): Observable<NetWrokRequestResp>

    @POST("/carewebin/UserUnlinkAlexaAccount")
    fun getUnbindAlexaAccount(@Body body: AccountBindingReq): Observable<NetWrokRequestResp>

    @POST("/carewebin/GetAccountLinkingStatus")
    fun getAccountLinkAlexaUrl(@Body body: AccountLinkAlexaReq): Observable<NetWrokRequestResp>

    @POST("/oauth/app/authorize")
    fun authorizeAlexaAccount(@Body accessTokenReq: AuthorizeAlexaAccountReq): Observable<AuthorizeAlexaAccountResp>
}
