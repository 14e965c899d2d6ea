/*
 * Handles an incoming deep link for a logged-in user, or sends a logged-out user to the login
 * page. If the link carries an error or code query parameter, the link URI is handed on to an open
 * web page. Otherwise, redirect_uri and state are posted to the authorize endpoint, and a
 * non-empty redirect URL from the response is stored. The confirm button later opens that stored
 * URL, so confirming does nothing until that request has succeeded. The refusal button and the
 * back key both go home, and onDestroy disposes the pending request.
 */
package alexa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.hm.HmSdk
import com.hm.base.AppManager
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.jumpToLoginPage
import com.hm.base.net.HmRetrofit
import com.hm.base.viewmodel.BaseViewModel
import com.hm.common.R
import com.hm.common.databinding.AlexaActivityBinding
import com.hm.resourcesmodule.R.string
import com.hm.widget.toast.HmToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


class AlexaSchemeActivity : BaseActivity<BaseViewModel, AlexaActivityBinding>(), View.OnClickListener {
    /**
     * Kept so onDestroy can cancel the authorize request if it is still running.
     */
    private var alexaDisposable: Disposable? = null
    /**
     * Set only by a successful authorize response with a non-empty URL; while it is null, the
     * confirm button does nothing.
     */
    private var alexaAppRedirectUrl: String? = null


    private val alexaService = HmRetrofit.getInstance().alexaRetrofit().create(AlexaService::class.java)

    // Hands the callback URI on to an open web page, or goes home when nothing else is open
    private fun checkWebAndJump() {
        val activityStack = AppManager.instance.activityStack

        // With one activity or none on the stack, the URI is not forwarded and the app returns
        // home.
        if (activityStack.size <= 1) {
            goBackHome()
        } else {
            run breaking@{
                activityStack.forEach {
                    val className = it.componentName.className
                    // Matches by substring, so any stacked class whose name contains this text
                    // qualifies.
                    if (className.contains("CommonWebActivity")) {
                        // The new intent targets the same class as the stacked activity and
                        // carries this activity's incoming data URI; return@breaking stops the
                        // scan after the first match.
                        val intent = Intent(this, it::class.java)
                        intent.data = this.intent.data
                        startActivity(intent)
                        finish()
                        return@breaking
                    }
                }
            }


        }
    }

    private fun goBackHome() {
        JumpManager.instance.build("/app/main_activity").go()
        finish()
    }

    private fun gotoAuthentication(directUri: String, state: String) {
        showLoading()

        val userToken = HmSdk.sdkInstance.newUserInfoManager().userToken
        val authorizeAlexaAccountReq = AuthorizeAlexaAccountReq(
            directUri,
            state,
            userToken
        )


        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where the toast and loading UI are updated.
        alexaDisposable = alexaService.authorizeAlexaAccount(
            authorizeAlexaAccountReq
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A missing response body, missing data or empty URL all take the
                    // failure-toast branch.
                    val location = it?.data?.AlexaAppRedirectUrl
                    if (!TextUtils.isEmpty(location)) {
                        alexaAppRedirectUrl = location
                    } else {
                        HmToast.createLoginToast(
                            this,
                            getString(string.alexa_authorize_failed)
                        )
                    }
                    dismissLoading()
                },
                {
                    HmToast.createLoginToast(
                        this,
                        getString(string.alexa_authorize_failed)
                    )

                    dismissLoading()
                }
            )
    }

    private fun startAlexaBinding() {
            // An empty string is treated the same as null, and no activity is started.
            alexaAppRedirectUrl?.takeIf {
                it.isNotEmpty()
            }?.let {
                val uri = Uri.parse(it)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                // Finishes once the external VIEW intent has been launched.
                finish()
            }

    }

    override fun initView(savedInstanceState: Bundle?) {
        val data = intent.data
        val userInfoManager = HmSdk.sdkInstance.newUserInfoManager()
        if (userInfoManager.isLogin) {
            // An error parameter is checked first, so it wins even when code is also present.
            val error = data?.getQueryParameter("error")
            if (!TextUtils.isEmpty(error)) {

                checkWebAndJump()

                return
            }

            val code = data?.getQueryParameter("code")
            // A non-empty code means the authorization callback has arrived, and it is forwarded
            // instead of starting a new request.
            if (code != null && code.isNotEmpty()) {
                checkWebAndJump()
                return
            }
            val redirectUri = data?.getQueryParameter("redirect_uri")
            val state = data?.getQueryParameter("state")
            // The buttons get listeners only on the request path, not when the link is forwarded
            // or the user is sent to login.
            mViewBind.refusalBtn.setOnClickListener(this)
            mViewBind.confirmBtn.setOnClickListener(this)

            // TextUtils.isEmpty returns true for null, so the two !! operators cannot throw here.
            if (!TextUtils.isEmpty(redirectUri) && !TextUtils.isEmpty(state)) {
                gotoAuthentication(redirectUri!!, state!!)
            }
        } else {
            jumpToLoginPage()
            finish()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.refusalBtnId -> {
                goBackHome()
            }
            R.id.confirmBtnId -> {

                // A failure to start the VIEW activity, such as no app handling the URL, is
                // caught, and an open-failed toast is shown.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        startAlexaBinding()
                    } catch (e: Exception) {
                        HmToast.createLoginToast(
                            this@AlexaSchemeActivity,
                            getString(string.alexa_open_failed)
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only a subscription that has not already been disposed.
        alexaDisposable?.takeIf { !it.isDisposed }
            ?.run {
                alexaDisposable?.dispose()
            }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // The back key is consumed and goes home instead of taking the default back behaviour.
            KeyEvent.KEYCODE_BACK -> {
                goBackHome()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
