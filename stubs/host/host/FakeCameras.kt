// Stand-in (stubs/host): the cameras behind the native SDK, as a plain stand-in. Each camera keeps
// the config beans that NativeDevice's getters return; a command answers success and keeps what it
// set, so a later get returns it. Streams carry frames (ShadowNativeMediaPlayer). Events, records, images,
// sounds and SD-card data are the lists a camera holds here (empty unless a test puts some in). The world
// (a test or a drive step) can give a camera an SD card or a newer firmware, and put Wi-Fi networks
// in its range; a camera reports the Wi-Fi it joined.
package host

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.CamMngBean
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hm.pass.bean.AudioMng
import com.hm.pass.bean.BulbInfo
import com.hm.pass.bean.BuzzerMng
import com.hm.pass.bean.CloudRecordInfo
import com.hm.pass.bean.CloudSnapInfo
import com.hm.pass.bean.DevNetInfo
import com.hm.pass.bean.DnSetInfo
import com.hm.pass.bean.EventStoreInfo
import com.hm.pass.bean.LedStatusInfo
import com.hm.pass.bean.LogInfo
import com.hm.pass.bean.MotionInfo
import com.hm.pass.bean.OtaInfo
import com.hm.pass.bean.PowerInfo
import com.hm.pass.bean.TFCardInfo
import com.hm.pass.bean.WorkModeInfo
import java.util.concurrent.ConcurrentHashMap

object FakeCameras {
    class Camera(val deviceId: String) {
        // What a camera reports once paired: its type, model, firmware and SDK versions; each lens is on, with one
        // stream (as the streams send it, CameraFrames) and automatic night vision.
        val device = DeviceBean().apply {
            deviceId = this@Camera.deviceId; cameraCount = 1
            deviceType = DeviceTypeEnum.CAMERA; deviceModel = "GC-100"; deviceVersion = "1.0.0"; sdkVersion = 1
        }
        val cams = HashMap<Int, CameraBean>()
        fun cam(camId: Int): CameraBean = cams.getOrPut(camId) {
            CameraBean().apply {
                camid = camId; isCameraOpenFlag = true; curIRWorkMode = IRModeEnum.AUTO; streamCount = 1
                streamerList = listOf(StreamBean().apply {
                    streamId = 0
                    videoParam = VideoParamBean().apply {
                        encodeType = VideoEncTypeEnum.H265; videoWidth = CameraFrames.WIDTH; videoHeight = CameraFrames.HEIGHT
                        frameRate = CameraFrames.RATE
                    }
                })
            }
        }
        val ai = AIInfoBean()
        val algorithms = AlgorithmInfoBean()
        val audio = AudioMng()
        val bulb = BulbInfo()
        val buzzer = BuzzerMng()
        val camMng = CamMngBean()
        val cloudRecord = CloudRecordInfo()   // uiSupportFlag 0: no cloud storage bought
        val cloudSnap = CloudSnapInfo()
        val dnSet = DnSetInfo()
        val eventStore = EventStoreInfo()
        val fence = FenceBean()
        val ioTHub = IoTHubInfo()
        val log = LogInfo()
        val motion = MotionInfo()
        val network = DevNetInfo()
        val nvrChannels = NvrChannelConfigBean()
        var nvrStorage = NvrStorageBean()
        val ota = OtaInfo()
        val power = PowerInfo()
        val presets = PresetInfo()
        val protection = ProtectionParamInternal()
        val statusLed = LedStatusInfo()
        val tfCard = TFCardInfo()
        val workMode = WorkModeInfo()
        val modules = ArrayList<InnerIoTBean>()
        val alarmPolicies = ArrayList<AlarmPolicyBean>()
        val timePolicies = ArrayList<TimePolicyBean>()
        /** What the last command of each kind set (command name -> its arguments). */
        val settings = ConcurrentHashMap<String, List<Any?>>()
        // What the camera and its SD card hold, by day (yyyy-MM-dd).
        val cloudEvents = HashMap<String, MutableList<EventBean>>()
        val localEvents = HashMap<String, MutableList<EventBean>>()
        val cloudRecords = HashMap<String, MutableList<RecordBean>>()
        val localRecords = HashMap<String, MutableList<RecordBean>>()
        val cloudImages = HashMap<String, MutableList<ImageBean>>()
        val localImages = HashMap<String, MutableList<ImageBean>>()
        val sounds = ArrayList<RingFileBn>()
        var sdTotal = 0
        var sdUsed = 0
        var sdStatus = 0
        var timeZone = "UTC"
        var timeOffset = 0
        var online = true
        /** The P2P link as last reported to the app (null before the first report). */
        var linked: Boolean? = null
        /** A firmware newer than device.deviceVersion that the maker offers this camera ("" when none). */
        var newFirmware = ""
        var upgrading = false

        /** The module of that type and id; one the camera is first told about is added, supported, with no props. */
        fun module(type: Int, id: Long): InnerIoTBean = modules.firstOrNull { it.iotType == type && it.ioTId == id }
            ?: InnerIoTBean().also { it.setIoTType(type); it.ioTId = id; it.supportFlag = true; it.prop = "{}"; it.buss = "{}"; modules.add(it) }

        /**
         * setInIoTBuss: the module's business data takes the given JSON's fields; where a config bean
         * shows one of them (speaker volume, anti-flicker frequency, privacy masks), the bean changes too.
         */
        fun setBuss(type: Int, id: Long, buss: String) {
            val module = module(type, id)
            val given = JsonParser.parseString(buss).asJsonObject
            val kept = runCatching { JsonParser.parseString(module.buss).asJsonObject }.getOrNull() ?: JsonObject()
            given.entrySet().forEach { (key, value) -> kept.add(key, value) }
            module.buss = kept.toString()
            when (type) {
                AIIoTTypeEnum.BUZZER.intValue() -> given["Volume"]?.asString?.toIntOrNull()?.let { buzzer.curVolume = it }
                AIIoTTypeEnum.CAMERA.intValue() -> given["CamList"]?.asJsonArray?.map { it.asJsonObject }?.forEach { c ->
                    val lens = cam(c["CamId"]?.asString?.toIntOrNull() ?: 0)
                    c["ScanFrequery"]?.asString?.toIntOrNull()?.let { lens.curScanFrequency = it }
                    c["PrivacyList"]?.let { lens.privacyJson = it.toString() }
                }
            }
        }

        /** ctrlAIIotDevice: an output switched by {"CtrlType":"1"|"0"}; the status light reports it. */
        fun control(type: Int, id: Long, param: String) {
            val on = runCatching { JsonParser.parseString(param).asJsonObject["CtrlType"]?.asString }.getOrNull() ?: return
            module(type, id).openFlag = on == "1"
            if (type == AIIoTTypeEnum.INNER_STATE_LAMP.intValue()) statusLed.ledStatus = on.toIntOrNull() ?: 0
        }

        /** The camera joins a Wi-Fi network: its network module and current network report it. */
        fun joinWifi(ssid: String) {
            network.wifiSSID = ssid
            network.sigStrength = wifiSignal(ssid) / 2 - 100 // dBm from the signal's percentage
            network.netAccessType = 0
            if (network.macAddress.isEmpty()) network.macAddress = (0..5).joinToString(":") { "%02x".format((deviceId.hashCode() shr (it * 5)) and (if (it == 0) 0xfc else 0xff) or (if (it == 0) 2 else 0)) }
        }

        /** What getCurrNetInfo reports: the joined Wi-Fi, its signal, an address on it (none before joining). */
        fun currentNetwork(): NetworkBean = NetworkBean().also {
            if (network.wifiSSID.isEmpty()) return it
            it.setNetType(NetWorkTypeEnum.WIFI.intValue())
            it.wifiSSID = network.wifiSSID
            it.signalStrength = wifiSignal(network.wifiSSID)
            it.macAddress = network.macAddress
            it.ipAddress = "192.168.1." + (20 + Math.floorMod(deviceId.hashCode(), 200))
            it.netMask = "255.255.255.0"
            it.gateWay = "192.168.1.1"
        }

        /**
         * startUpgrade: the camera downloads the offered firmware, installs it and reports each step
         * through onUpgrateStatus; it then runs the new version.
         */
        fun upgrade(): Boolean {
            if (newFirmware.isEmpty() || upgrading) return false
            upgrading = true
            val steps = (0..100 step 25).map { UpdateStatusEnum.DOWNLOADING to it } + (UpdateStatusEnum.DOWNLOADED to 100) +
                (0..100 step 50).map { UpdateStatusEnum.UPGRADING to it }
            // The camera reports from its own side, a step every 600 ms, as the native library's thread would.
            Thread {
                steps.forEach { (status, progress) -> Thread.sleep(600); NativeAnswers.notify("onUpgrateStatus", deviceId, status.intValue(), progress) }
                Thread.sleep(600)
                device.deviceVersion = newFirmware; newFirmware = ""; upgrading = false
                NativeAnswers.notify("onUpgrateStatus", deviceId, UpdateStatusEnum.UPGRADE_SUCCESS.intValue(), 100)
            }.start()
            return true
        }
    }

    /** Wi-Fi networks in the cameras' range: SSID -> signal in percent. One not named here has 75 %. */
    val airWifi = LinkedHashMap<String, Int>()
    fun wifiSignal(ssid: String): Int = airWifi[ssid] ?: 75

    /** A Wi-Fi network is in the cameras' range (e.g. `call host.FakeCameras wifiInRange Office 60`). */
    fun wifiInRange(ssid: String, signal: Int) { airWifi[ssid] = signal }

    private val cameras = ConcurrentHashMap<String, Camera>()
    val cloudSounds = ArrayList<RingFileBn>()
    /** The camera whose Wi-Fi access point the phone has joined (AP adding), if any. */
    var apDeviceId = ""

    fun reset() {
        cameras.clear(); cloudSounds.clear(); apDeviceId = ""; airWifi.clear(); FakeBleCameras.reset()
    }

    /** An SD card goes into a camera: its size and what is already used on it, in MB. */
    fun insertSdCard(deviceId: String, totalMb: Int, usedMb: Int) {
        of(deviceId).apply { tfCard.storageAbility = 1; tfCard.storageStatus = 1; sdTotal = totalMb; sdUsed = usedMb; sdStatus = 0 }
    }

    /**
     * What a plain Wi-Fi camera has when it is first paired: a camera with anti-flicker and privacy masks, motion
     * detection (in an area that can be drawn), a status light, a speaker, alarm pushes and recording, and OTA upgrades.
     */
    private fun fitOut(camera: Camera) = camera.run {
        if (modules.isNotEmpty()) return@run
        listOf(AIIoTTypeEnum.CAMERA, AIIoTTypeEnum.MOTION, AIIoTTypeEnum.INNER_STATE_LAMP, AIIoTTypeEnum.BUZZER,
            AIIoTTypeEnum.EVENT, AIIoTTypeEnum.RECORD).forEach { module(it.intValue(), 0).openFlag = true }
        module(AIIoTTypeEnum.MOTION.intValue(), 0).prop =
            "{\"MotionAbility\":1,\"TraceAbility\":0,\"HumanAbility\":0,\"FaceAbility\":0,\"DetectAreaAbility\":1}"
        setBuss(AIIoTTypeEnum.EVENT.intValue(), 0, "{\"PushFlag\":\"1\",\"Interval\":\"1\"}")
        setBuss(AIIoTTypeEnum.BUZZER.intValue(), 0, "{\"Volume\":\"50\"}")
        setBuss(AIIoTTypeEnum.CAMERA.intValue(), 0, "{\"CamList\":[{\"CamId\":\"0\",\"ScanFrequery\":\"50\"}]}")
        cam(0).antiFlickerAbility = 1
        cam(0).isSupportPrivacyMaskAbility = true
        buzzer.setVolumeAbility = 1
        statusLed.apply { ledStatusAbility = 1; ledStatus = 1 }
        ota.oTAAbility = 1
    }

    /** The maker releases a newer firmware for a camera (e.g. `call host.FakeCameras offerFirmware CAM-1 2.0.1`). */
    fun offerFirmware(deviceId: String, version: String) {
        of(deviceId).apply { newFirmware = version; ota.oTAAbility = 1 }
    }

    fun of(deviceId: String?): Camera = cameras.getOrPut(deviceId ?: "") { Camera(deviceId ?: "") }

    /**
     * A camera goes on or off line: the cloud notices (onSaasDeviceStatusChanged, for a device the
     * logged-in account sees) and so does its P2P link (onP2PStatus).
     */
    fun setOnline(deviceId: String, online: Boolean) {
        of(deviceId).apply { this.online = online; linked = online }
        val presence = (if (online) DeviceStatusEnum.ONLINE else DeviceStatusEnum.OFFLINE).intValue()
        if (FakeCloud.setPresence(deviceId, presence)) NativeAnswers.notify("onSaasDeviceStatusChanged", deviceId, presence)
        NativeAnswers.notify("onP2PStatus", deviceId, if (online) 1 else 0, 0)
    }

    /**
     * A camera takes the bind code (shown as a QR, or sent over its AP or BLE) and registers with
     * the cloud, which notifies the app: onBindDeviceResult(bindCode, ownerId, nickName, deviceId, err).
     */
    fun registerWithBindCode(bindCode: String, deviceId: String) {
        fitOut(of(deviceId))
        val (err, ownerId, nick) = FakeCloud.deviceRegisters(bindCode, deviceId)
        NativeAnswers.notify("onBindDeviceResult", bindCode, ownerId, nick, deviceId, err)
    }
}
