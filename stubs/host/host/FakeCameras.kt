// Stand-in (stubs/host): the cameras behind the native SDK, as a plain stand-in. Each camera keeps
// the config beans that NativeDevice's getters return; a command answers success and keeps what it
// set, so a later get returns it. Streams carry frames (ShadowNativeMediaPlayer). Events, records, images, sounds
// and SD-card data are the lists a camera holds here (empty unless a test puts some in).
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
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal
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
    }

    private val cameras = ConcurrentHashMap<String, Camera>()
    val cloudSounds = ArrayList<RingFileBn>()
    /** The camera whose Wi-Fi access point the phone has joined (AP adding), if any. */
    var apDeviceId = ""

    fun reset() {
        cameras.clear(); cloudSounds.clear(); apDeviceId = ""
    }

    fun of(deviceId: String?): Camera = cameras.getOrPut(deviceId ?: "") { Camera(deviceId ?: "") }

    /**
     * A camera goes on or off line: the cloud notices (onSaasDeviceStatusChanged, for a device the
     * logged-in account sees) and so does its P2P link (onP2PStatus).
     */
    fun setOnline(deviceId: String, online: Boolean) {
        of(deviceId).apply { this.online = online; linked = online }
        val presence = if (online) 1 else 0
        if (FakeCloud.setPresence(deviceId, presence)) NativeAnswers.notify("onSaasDeviceStatusChanged", deviceId, presence)
        NativeAnswers.notify("onP2PStatus", deviceId, presence, 0)
    }

    /**
     * A camera takes the bind code (shown as a QR, or sent over its AP or BLE) and registers with
     * the cloud, which notifies the app: onBindDeviceResult(bindCode, ownerId, nickName, deviceId, err).
     */
    fun registerWithBindCode(bindCode: String, deviceId: String) {
        of(deviceId)
        val (err, ownerId, nick) = FakeCloud.deviceRegisters(bindCode, deviceId)
        NativeAnswers.notify("onBindDeviceResult", bindCode, ownerId, nick, deviceId, err)
    }
}
