// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeSystem, the native
// SDK's session settings. It keeps what it is given; init answers 0 so the SDK starts.
package host

import com.hm.pass.nativeimpl.NativeSystem
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativeSystem::class, isInAndroidSdk = false)
class ShadowNativeSystem {
    companion object {
        val settings = java.util.concurrent.ConcurrentHashMap<String, Any>()
    }

    private fun keep(key: String, value: Any): Int {
        settings[key] = value
        return 0
    }

    @Implementation fun destroy(): Int = 0
    @Implementation fun getSaasSignAddress(): String = settings["saasSign"] as String? ?: ""
    @Implementation fun init(configPath: String, cachePath: String): Int = keep("configPath", configPath)
    @Implementation fun setAccessToken(passToken: String): Int = keep("paasToken", passToken)
    @Implementation fun setAuthInfo(companyid: String, appid: String): Int = keep("auth", "$companyid/$appid")
    @Implementation fun setLanguage(language: Int): Int = keep("language", language)
    @Implementation fun setNetWorkType(networkType: Int): Int = keep("networkType", networkType)
    @Implementation fun setPassSignAddress(signAddress: String): Int = keep("paasSign", signAddress)
    @Implementation fun setPaasTokenType(paasTokenType: Int): Int = keep("paasTokenType", paasTokenType)
    @Implementation fun setSassSignAddress(signAddress: String): Int = keep("saasSign", signAddress)
    @Implementation fun start(startSaas: Boolean): Int = keep("saas", startSaas)
}
