package com.hm.login

import android.app.Activity
import android.content.Context
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import com.evlevio.smarthome.viewer.api.ZJLog
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.hm.base.BaseApp
import org.json.JSONException
import org.json.JSONObject
import utlis.IThirdLogin
import service.ThirdLoginService
import java.util.concurrent.Executors

/**
 * Signs in with Google through Credential Manager; logout clears the stored credential state.
 */
class GoogleLoginService : ThirdLoginService, IThirdLogin {

    private val executor = Executors.newSingleThreadExecutor()

    override fun logout() {
        val appService = CredentialManager.create(BaseApp.app)
        val request = ClearCredentialStateRequest()
        // Clearing runs asynchronously and its outcome is only logged, so logout returns before it
        // finishes.
        appService.clearCredentialStateAsync(request, CancellationSignal(), executor, object : CredentialManagerCallback<Void?, ClearCredentialException> {
            override fun onError(e: ClearCredentialException) {
                ZJLog.i("xxxxxx", "removeAuthInfo onError:$e")
                e.printStackTrace()
            }

            override fun onResult(result: Void?) {
                ZJLog.i("xxxxxx", "removeAuthInfo onResult:$result")
            }
        })
    }

    override fun startLogin(activity: Activity) {
        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(
            ""
        ).build()
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val context: Context = activity
        val cancellationSignal = CancellationSignal().apply {
            // on below line we are setting
            // an on cancel listener for our signal.
            setOnCancelListener { }
        }

        val credentialManager = CredentialManager.create(context)
        // The callbacks run on the service's single-thread executor, not on the main thread.
        credentialManager.getCredentialAsync(context, request, cancellationSignal, executor, object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
            override fun onError(e: GetCredentialException) {
                e.printStackTrace()
            }

            override fun onResult(result: GetCredentialResponse) {
                // In the success case, extract the credential and handle it.
                try {
                    val credential = result.credential
                    //--we check if the custom credential type is the google id token credential
                    if (credential is CustomCredential &&
                        credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        var uid = googleIdTokenCredential.id//--user profile id


                        val idToken = googleIdTokenCredential.idToken//--google token id
                        // An ID token is a JWT: header, payload and signature joined by dots, so
                        // the payload is parts[1].
                        val parts: List<String> = idToken.split(".")
                        ZJLog.i("xxxxxx", "loginByGoogleNew length = ${parts.size}")//--In order to extract the sub, we must first pull out the base64 encoding in the payload;
                        if (parts.size > 2){//-pull out base64 code
                            // The JWT payload is base64url encoded, hence URL_SAFE.
                            val tokenDecoded = Base64.decode(parts[1], Base64.URL_SAFE)//url safe to avoid encoding errors;
                            val tokenDecodedString = String(tokenDecoded)
                            // getString throws JSONException if "sub" is absent; the catch below
                            // then ends handling before the final log.
                            val sub = JSONObject(tokenDecodedString).getString("sub")
                            // An empty sub keeps the credential id as the uid.
                            if (!TextUtils.isEmpty(sub)) {
                                uid = sub
                            }
                            ZJLog.i("xxxxxx", "loginByGoogleNew sub:$sub")
                        }

                        val nickName = googleIdTokenCredential.displayName //--user profile display name
                        val profilePictureUrl = googleIdTokenCredential.profilePictureUri//--user profile picture url


                        ZJLog.i("xxxxxx", "loginByGoogleNew thirdUid:$uid,nickName:$nickName")
                    } else {
                        //-invalid credential
                    }
                } catch (e: JSONException) {
                    //-invalid google id token json
                    e.printStackTrace()
                }
            }
        })
    }
}
