/*
 * Builds the base addresses for the web and API servers, and the full page URLs the app opens.
 * Address templates are read once from the bundled appurl.json into urlModel when the object is
 * first initialised. Each base getter prefers a domain from the SDK's user info and otherwise
 * falls back to the template's overseas or domestic, test or production domain. The page getters
 * append a path template to the web base and fill its placeholders with String.format: mostly the
 * current language code, plus a device id, SDK version, group name or SIM ICCID where needed.
 */
package com.hm.base.constant

import android.text.TextUtils

import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.assets.URLModel
import com.hm.base.utils.EnvManager
import com.hm.base.utils.EnvTypeEnum
import com.hm.base.utils.FileUtils
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * des: 处理webURL
 */
object WebConstants {

    /**
     * Loaded once when the object is initialised; getURLModel returns an empty URLModel on missing
     * or unparsable JSON, so the getters then use whatever defaults URLModel carries.
     */
    private val urlModel: URLModel = getURLModel()
    /**
     * curLang and language are fixed when WebConstants is first used, while the getters below call
     * getCurLanguage on every call, so only the getters follow a later language change.
     */
    val curLang:Int = ZJUtil.getCurLanguage()
    /**
     * Gives a query fragment such as "?language=2" when curLang is 2; no method in this object
     * appends it.
     */
    val language:String = "?language=$curLang"

    @JvmStatic
    fun getAlexaBaseURL(): String {
        // A non-empty Alexa domain from the server wins; an empty one falls back to
        // getInitBaseURL. getSaasBaseURL below follows the same pattern.
        val alexaDomain = HmSdk.getSdkInstance().newUserInfoManager().domainHostInfo.alexaDomain
        return if (alexaDomain.isNotEmpty()) alexaDomain
        else getInitBaseURL()
    }

    @JvmStatic
    fun getInitBaseURL(): String {
        val envType = EnvManager.getEnvType()
        // Two flags choose one of four domains; for example, overseas with TEST gives
        // foreignGODomainTest, and domestic with any environment other than TEST gives
        // domesticGODomain.
        return if (BaseApp.isForeign()) {
            if (envType == EnvTypeEnum.TEST) {
                urlModel.foreignGODomainTest
            } else {
                urlModel.foreignGODomain
            }
        } else {
            if (envType == EnvTypeEnum.TEST) {
                urlModel.domesticGODomainTest
            } else {
                urlModel.domesticGODomain
            }
        }
    }

    @JvmStatic
    fun getSaasBaseURL(): String {
        val saasDomain = HmSdk.getSdkInstance().newUserInfoManager().domainHostInfo.saasDomain
        return if (saasDomain.isNotEmpty()) saasDomain
        else getInitBaseURL()
    }

    @JvmStatic
    fun getWebBaseURL(): String {
        // Unlike the Alexa and SaaS getters, the fallback here uses separate web-domain templates
        // instead of getInitBaseURL.
        val webDomain = HmSdk.getSdkInstance().newUserInfoManager().domainHostInfo.webDomain
        return if (webDomain.isNotEmpty()) webDomain
        else {
            val envType = EnvManager.getEnvType()
            return if (BaseApp.isForeign()) {
                if (envType == EnvTypeEnum.TEST) {
                    urlModel.foreignWebDomainTest
                } else {
                    urlModel.foreignWebDomain
                }
            } else {
                if (envType == EnvTypeEnum.TEST) {
                    urlModel.domesticWebDomainTest
                } else {
                    urlModel.domesticWebDomain
                }
            }
        }
    }

    /**
     * The template should hold one placeholder for deviceId; Locale.US keeps any numeric
     * conversions in ASCII digits whatever the device locale.
     */
    fun getAddDeviceRecommendUrl(deviceId: String): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.addDeviceRecommend
        return String.format(Locale.US, url, deviceId)
    }

    fun getUserAgreementUrl(): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.UserAgreementUrl
        // The language is passed as a string, so the template needs %s for it; String.format
        // ignores extra arguments but throws when a placeholder has no argument.
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString())
    }

    fun getPrivacyPolicyUrl(): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.PrivacyPolicyUrl
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString())
    }
    fun getMyOrderListUrl(): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.myOrderList
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString())
    }

    fun getAlexaUrl(): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.alexa
        // Logs the template before its placeholders are filled.
        HmLogUtils.d("dhl", "getAlexaUrl alexaUrl=$url")
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString())
    }

    fun getPackageManagerUrl(): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.packageManager
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString())
    }

    /**
     * With the default empty deviceId, the second placeholder becomes an empty string.
     */
    fun getSmartServiceUrl(deviceId: String = ""): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.smartService
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString(), deviceId)
    }

    fun getThirdSdkManifestUrl(): String {
        val url: String = getWebBaseURL() + urlModel.webAddress.ThirdSdkManifest
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString())
    }

    fun getCloudStorageUrl(deviceId: String = ""): String {
        // sdkVersion is written in hexadecimal, so 258 becomes "102"; the device lookup runs even
        // for the default empty deviceId.
        val sdkVersion = Integer.toHexString(HmSdk.getSdkInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).sdkVersion)
        val url: String = getWebBaseURL() + urlModel.webAddress.cloudStorage
        HmLogUtils.d("dhl","getCloudStorageUrl url="+url)
        return String.format(Locale.US, url, ZJUtil.getCurLanguage().toString(), deviceId, sdkVersion)
    }

    fun getFlowManagerUrl(deviceId: String): String {
        val url = getWebBaseURL() + urlModel.webAddress.flowManager
        val groupManager = HmSdk.getSdkInstance().newGroupManager()
        // An empty deviceId makes getGroupDeviceName look up the default device-name string
        // instead, while the URL still receives the raw, empty deviceId.
        var name = if (deviceId.isEmpty()) {
            BaseApp.app.getString(R.string.device_name_default)
        } else {
            deviceId
        }
        val groupDeviceName = groupManager.getGroupDeviceName(name)
        val deviceNetWorkInfo = HmSdk.getSdkInstance().newDeviceConfigInstance().getDeviceNetWorkInfo(deviceId)
        var iccid = ""

        // Only the first SIM is used; with no SIMs or an empty ICCID, the third placeholder
        // becomes an empty string.
        if (deviceNetWorkInfo.simList.isNotEmpty()) {
            val simBean = deviceNetWorkInfo.simList[0]
            iccid = if (simBean.iCcid.isNotEmpty())
                simBean.iCcid
            else
                ""
        }

        return String.format(Locale.US, url, groupDeviceName, deviceId, iccid)
    }

    fun getURLModel(): URLModel {
        // An empty result from getJson and any Gson parse exception both yield a fresh empty
        // URLModel instead of throwing.
        var json = FileUtils.getJson("appurl.json")

        if (TextUtils.isEmpty(json)) {
            return URLModel()
        }
        return try {
            Gson().fromJson(json, URLModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            URLModel()
        }
    }
    /**
     * Returns the model cached at initialisation; it does not parse the file again the way
     * getURLModel does.
     */
    fun getUrlModel()= urlModel

    /**
     * These properties give Java callers fixed getter names; each read rebuilds the URL through
     * its getter, so it reflects the current domain and language.
     */
    val userAgreementUrl: String @JvmName("userAgreementUrl") get() = getUserAgreementUrl()
    val privacyPolicyUrl: String @JvmName("privacyPolicyUrl") get() = getPrivacyPolicyUrl()
    val packageManagerUrl: String @JvmName("packageManagerUrl") get() = getPackageManagerUrl()
    val thirdSdkManifestUrl: String @JvmName("thirdSdkManifestUrl") get() = getThirdSdkManifestUrl()
}
