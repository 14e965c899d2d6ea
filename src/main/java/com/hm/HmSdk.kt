/*
 * Holds one process-wide viewer SDK object, created lazily on first use, plus a Builder that
 * gathers settings before handing them to it. The caller runs init(context, companyId, appId),
 * which stores a fresh Builder in the companion and returns it, chains setters on it, and then
 * calls build(). build() initializes the shared SDK with those values, turns on debug mode,
 * registers the builder for config, P2P and token-invalid callbacks, and copies the debug and log
 * flags into HmLogUtils. The Builder passes each callback on to the INoticeListener given to
 * setNoticeListener. destroy() unregisters the stored builder before it destroys the SDK.
 */
package com.hm

import android.content.Context

import com.evlevio.smarthome.viewer.api.impl.HMViewerSdkImpl
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IPaasTokenInvalidNoticeListener
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum
import com.hm.bean.PaasTokenTypeEnum
import com.hm.utils.FileUtils
import com.hm.utils.HmLogUtils

import kotlin.LazyThreadSafetyMode

class HmSdk {
    companion object {
        /**
         * 获取SDK实例
         *
         * @return SDK实例
         */
        val sdkInstance: IHMViewerSdk
            @JvmName("sdkInstance") get() = mViewerSdk

        /** The same instance for callers that ask for it by its getter's name. */
        fun getSdkInstance(): IHMViewerSdk = mViewerSdk

        /**
         * Each call replaces the stored builder, so destroy() only unregisters the most recent
         * one; the SDK itself is not touched until build() is called on the returned builder.
         */
        fun init(context: Context, companyId: String, appId: String): Builder {
            builder = Builder(context, companyId,appId)
            return builder!!
        }

        /**
         * With SYNCHRONIZED, HMViewerSdkImpl.getInstance() runs once, on the first access from any
         * thread, and every later read reuses that value.
         */
        private val mViewerSdk: IHMViewerSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HMViewerSdkImpl.getInstance()
        }
        /**
         * Null until init() runs; in that case destroy() skips unregistering and only destroys the
         * SDK.
         */
        var builder: Builder?=null
        var passTokenSetSuccess = false


        /**
         * 销毁SDK
         */
        fun destroy() {
            // Listeners are removed while the SDK is still live, using the same builder object
            // that build() registered.
            builder?.unRegisterListener(mViewerSdk)
            mViewerSdk.destroy()
        }
    }

    /**
     * The builder is also the SDK's listener for all three callback types, which is why build()
     * and unRegisterListener pass this.
     */
    class Builder(var context: Context,private var companyId: String, private var appId: String):IDeviceCfgUpdateListener,
        IDeviceP2PStatusListener, IPaasTokenInvalidNoticeListener {
        private var mServerDomain: String
        private var mBaseWebUrl: String
        private var mIsInternational = false
        private var mEnvConfig: ServerEnvEnum
        private var mCachePath: String
        private var mConfigPath: String
        private var mIsDebug: Boolean
        private var mEnableLog: Boolean
        private var mUseSaas = false
        private var mListener: INoticeListener?=null
        private var paasTokenType: PaasTokenTypeEnum

        /**
         * Defaults are the production domain pair, FileUtils-derived cache ("cache") and config
         * paths, debug and logging on, and the default token type; the setters overwrite them
         * before build().
         */
        init {
//            云域名更改
            mServerDomain = "svr.cloudcam.example"
//            数据域名更改
            mBaseWebUrl = "https://websvr.cloudcam.example/"
            mCachePath = FileUtils.getCachePath(context, "cache")
            mConfigPath = FileUtils.getConfigPath(context)
            mEnvConfig = ServerEnvEnum.PRODUCTION
            mIsDebug = true
            mEnableLog = true
            paasTokenType = PaasTokenTypeEnum.DEFAULT_PAAS_TOKEN
        }

        /**
         * 构建SDK实例
         */
        fun build() {
            // The SDK is initialized before debug mode and listeners are set, so those later calls
            // act on a configured instance.
            mViewerSdk.init(
                context,
                mConfigPath,
                mCachePath,
                companyId,
                appId,
                mUseSaas,
                paasTokenType,
                mServerDomain,
                mBaseWebUrl
            )

            mViewerSdk.setDebugMode(mIsDebug)
            //配置设备状态回调
            mViewerSdk.registerDeviceCfgUpdateListener(this)
            mViewerSdk.registerDeviceP2PStatusListener(this)
            mViewerSdk.registerPaasTokenInvalidNoticeListener(this)
//            初始化日志
            HmLogUtils.isDebug = mIsDebug
            // The log flags are copied here, so changing them after build() has no effect on
            // HmLogUtils unless build() runs again.
            HmLogUtils.enableLog = mEnableLog
        }

        /**
         * 设置云域名
         */
        fun setServerDomain(serverDomain: String): Builder {
            mServerDomain = serverDomain
            return this
        }

        /**
         * 设置数据域名
         */
        fun setBaseWebUrl(baseWebUrl: String): Builder {
            mBaseWebUrl = baseWebUrl
            return this
        }

        /**
         * 是否为国际版
         */
        fun setInternational(isInternational: Boolean): Builder {
            mIsInternational = isInternational
            return this
        }

        /**
         * 设置日志开关
         */
        fun setEnableLog(enableLog: Boolean): Builder {
            mEnableLog = enableLog
            return this
        }

        /**
         * 设置使用掌居接口
         */
        fun setUseSaas(useSaas: Boolean): Builder {
            mUseSaas = useSaas
            return this
        }

        /**
         * 设置服务环境
         */
        fun setEnvConfig(env: ServerEnvEnum): Builder {
            mEnvConfig = env
            // Only the two built-in domains are swapped: TEST turns the production host into the
            // test host, and PRODUCTION does the reverse. A custom domain such as "a.example"
            // stays as it is, and calling setServerDomain after this overrides the swap.
            if (env == ServerEnvEnum.TEST && mServerDomain == "svr.cloudcam.example") {
                mServerDomain = "testsvr.cloudcam.example"
            }
            if (env == ServerEnvEnum.PRODUCTION && mServerDomain == "testsvr.cloudcam.example") {
                mServerDomain = "svr.cloudcam.example"
            }
            return this
        }

        /**
         * 设置SDK缓存路径，需要具备读写权限
         *
         * @param cachePath cache path
         * @return SDK构建对象
         */
        fun setCachePath(cachePath: String): Builder {
            mCachePath = cachePath
            return this
        }

        /**
         * 设置配置文件路径，需要具备读写权限
         *
         * @param configPath config path
         * @return SDK构建对象
         */
        fun setConfigPath(configPath: String): Builder {
            mConfigPath = configPath
            return this
        }

        /**
         * 设置调试模式
         *
         * @param isDebug 是否开启，true表示开启调试模式，false表示关闭调试模式
         * @return SDK构建对象
         */
        fun setIsDebug(isDebug: Boolean): Builder {
            mIsDebug = isDebug
            return this
        }

        fun setPaasTokenType(paasTokenType: PaasTokenTypeEnum): Builder {
            this.paasTokenType = paasTokenType
            return this
        }

        /**
         * With no listener set, the overrides below drop every callback through their safe calls.
         */
        fun setNoticeListener(listener: INoticeListener): Builder {
            mListener = listener
            return this
        }

        /**
         * Removes exactly the three registrations that build() adds; the SDK is passed in so that
         * the companion can supply its lazy instance.
         */
        fun unRegisterListener(viewSdk: IHMViewerSdk) {
            viewSdk.unregisterDeviceCfgUpdateListener(this)
            viewSdk.unregisterDeviceP2PStatusListener(this)
            viewSdk.unregisterPaasTokenInvalidNoticeListener(this)
        }

        override fun onDeviceConfigUpdate(deviceId: String?, deviceCfgItem: DeviceCfgItemEnum?) {
            mListener?.onDeviceConfigUpdate(deviceId,deviceCfgItem)
        }

        /**
         * The SDK's onP2PStatus arrives at the listener under the name onDeviceP2PStatus, with its
         * arguments unchanged.
         */
        override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
            mListener?.onDeviceP2PStatus(deviceId,p2pSuccess,errorCode)
        }

        override fun onPaasTokenInvalidNotice(errorCode: Int) {
            mListener?.onPaasTokenInvalidNotice(errorCode)
        }


    }
}
