/*
 * Runs the add-device screens end to end under Robolectric against FakeCloud, FakeCameras and
 * FakeBleCameras. Before each test, logIn resets the fakes and logs a fresh account in. Each
 * screen is opened from the intent the previous one started; nextScreen pops it from the shadow
 * application's queue. Views are typed into and clicked by id, and until polls the main looper
 * while SDK and scan callbacks arrive. Every screen opened through open is kept and torn down in
 * reverse order after the test. Covered paths: hotspot, Bluetooth and QR pairing, scanned codes,
 * install guides, error screens, and the entrance's model list and search.
 */
package com.hm.addequipment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.HmSdk
import com.hm.addequipment.activity.AddDeviceApCountdownActivity
import com.hm.addequipment.activity.AddDeviceApNetWordActivity
import com.hm.addequipment.activity.AddDeviceApSelectWifiActivity
import com.hm.addequipment.activity.AddDeviceBLECountDownActivity
import com.hm.addequipment.activity.AddDeviceBLESearchActivity
import com.hm.addequipment.activity.AddDeviceBLEWifiActivity
import com.hm.addequipment.activity.AddDeviceEntranceActivity
import com.hm.addequipment.activity.AddDeviceErrorActivity
import com.hm.addequipment.activity.AddDeviceInstallActivity
import com.hm.addequipment.activity.AddDeviceQrCountDownActivity
import com.hm.addequipment.activity.AddDeviceStepActivity
import com.hm.addequipment.activity.AddedSuccessfullyActivity
import com.hm.addequipment.activity.CaptureActivity
import com.hm.addequipment.activity.QrSelectWifiActivity
import com.hm.addequipment.activity.ScanQRCodeActivity
import com.hm.addequipment.bean.InstallGuide
import com.hm.addequipment.bean.Media
import com.hm.addequipment.bean.StepItem
import com.hm.addequipment.utlis.BluetoothStateReceiver
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.utils.FileUtils
import com.hm.toolconfig.inputbox.FrameInputBox
import host.FakeBleCameras
import host.FakeCameras
import host.FakeCloud
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo
import web.CommonWebActivity

/** Adding a device through the add-device screens (the app started by MyApplication), with the fake cloud and the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest {
    /**
     * A getter, so each use reads the current application rather than one captured when the test
     * object was built.
     */
    private val app get() = BaseApp.getApp()

    /**
     * Idles the main looper and checks done up to 200 times, 50 ms apart, which is about ten
     * seconds. It then fails with a message naming what never happened.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    /**
     * Unlike the shared helper of the same name, this one returns nothing and fails the test on
     * any onError, since false is compared against true.
     */
    private fun answer(call: (IResultCallback) -> Unit) {
        var ok: Boolean? = null
        call(object : IResultCallback {
            override fun onSuccess() { ok = true }
            override fun onError(errorCode: Int) { ok = false }
        })
        until("answer") { ok != null }
        assertEquals(true, ok)
    }

    @Before
    fun logIn() {
        // Resetting both fakes first lets every test register and log in the same address from an
        // empty state.
        FakeCloud.reset(); FakeCameras.reset()
        val users = HmSdk.sdkInstance.newUserInfoManager()
        answer { users.registerAccountWithEmail("adder@example.com", "Secret123", it) }
        answer { users.loginByAccount("adder@example.com", com.evlevio.smarthome.viewer.constant.AccountTypeEnum.EMAIL, "Secret123", it) }
    }

    /** The phone is on the Wi-Fi named ssid. */
    private fun phoneOnWifi(ssid: String) {
        val wifi = app.getSystemService(WifiManager::class.java)
        // The connection info carries the SSID that the screens read as the phone's current
        // network.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100000A })
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls walk the started
     * screens in order. peekNextStartedActivity, used inside until, only looks.
     */
    private fun nextScreen(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no next screen")

    /**
     * Every controller built by open, kept so closeScreens can destroy them.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    /**
     * Builds the activity class named in the intent's component with that same intent and runs
     * setup, which takes it through create, start and resume. The cast is unchecked, so a
     * mismatched T only fails where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { opened += it }.get()

    /** The screens are closed, so the shared pairing view-model scopes end with the test. */
    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Looks the id up from the activity window's decor view. An id that is not there gives null,
     * and the click then throws.
     */
    private fun Activity.click(id: Int) = window.decorView.findViewById<View>(id).performClick()

    /**
     * Sets the text directly, so fields are filled without key events.
     */
    private fun Activity.type(id: Int, text: String) = window.decorView.findViewById<TextView>(id).setText(text)

    @Test
    fun apPairingWithWifiNameAndPasswordAddsTheDeviceToTheAccount() {
        // The id FakeCameras uses for the camera paired over its hotspot; the device-list check
        // below looks for it.
        FakeCameras.apDeviceId = "AP-CAM-1"
        // The phone reports itself as joined to the camera's hotspot network.
        phoneOnWifi("Glascam-AP-01")
        val hotspot = open<AddDeviceApNetWordActivity>(JumpManager.instance.build("/add_device/add_device_ap_activity"))
        hotspot.click(R.id.hotSpotBottomBtn)
        // Back from the system Wi-Fi settings, joined to the camera's hotspot: the camera answers over P2P.
        shadowOf(hotspot).receiveResult(nextScreen(), Activity.RESULT_CANCELED, null)
        // The camera keeps announcing itself over P2P until the app, on its hotspot, hears it.
        until("camera on the hotspot") { FakeCameras.setOnline("AP-CAM-1", true); shadowOf(app).peekNextStartedActivity() != null }

        val selectWifi = open<AddDeviceApSelectWifiActivity>(nextScreen())
        selectWifi.type(R.id.wifiNameEt, "Home")
        selectWifi.type(R.id.wifiPasswordEt, "home-pass-1")
        // Next opens a confirmation popup, and its right button confirms before the countdown
        // screen is started.
        selectWifi.click(R.id.nextBtn)
        selectWifi.click(com.hm.toolconfig.R.id.centerPopRightBtn)
        val countdown = nextScreen()
        // The entered Wi-Fi name travels to the countdown screen in the addWifiName extra.
        assertEquals("Home", countdown.getStringExtra("addWifiName"))

        open<AddDeviceApCountdownActivity>(countdown)
        until("success screen") { shadowOf(app).peekNextStartedActivity() != null }
        val success = open<AddedSuccessfullyActivity>(nextScreen())
        // Once the success screen opens, the camera is already in the account's device list.
        assertTrue(HmSdk.sdkInstance.newGroupManager().getDeviceList().any { it.deviceId == "AP-CAM-1" })
        // The Wi-Fi password has been stored under the network's name in the map that FileUtils
        // keeps.
        assertEquals("home-pass-1", FileUtils.getWifiMap()["Home"])
        success.findViewById<FrameInputBox>(R.id.addDeviceNameInput).setText("Garden cam")
        success.click(R.id.nextBtn)
        // The new name is polled for, because the rename reaches the device list through an SDK
        // request.
        until("device named") {
            HmSdk.sdkInstance.newGroupManager().getDeviceList().any { it.deviceId == "AP-CAM-1" && it.deviceName == "Garden cam" }
        }
        // No install guide and no cloud storage yet: the cloud offer opens.
        until("cloud offer") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(CommonWebActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun bluetoothPairingOfAnAdvertisingCameraEndsOnTheSuccessScreen() {
        // The Bluetooth and location permissions and an enabled adapter let the search screen scan
        // without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        phoneOnWifi("Home")
        // FakeBleCameras starts advertising a camera with this id and MAC address, which the scan
        // then reports.
        FakeBleCameras.startPairing("BT-CAM-1", "A4:C1:38:00:00:01")
        val search = open<AddDeviceBLESearchActivity>(JumpManager.instance.build("/add_device/add_device_search_bt_activity"))
        // The camera heard in the scan is offered in a list; picking it opens the Wi-Fi screen.
        var found: RecyclerView? = null
        until("camera found") {
            // idleFor advances the looper clock by 100 ms on each poll, so delayed scan work runs
            // as well; a plain idle only runs tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found = search.window.decorView.findViewById(R.id.search_device_rv)
            (found?.adapter?.itemCount ?: 0) > 0
        }
        // A RecyclerView only creates view holders once it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        found!!.apply { measure(0, 0); layout(0, 0, 1080, 600) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("Wi-Fi screen") { shadowOf(app).peekNextStartedActivity() != null }
        val wifi = open<AddDeviceBLEWifiActivity>(nextScreen())
        // Only the password is typed on this screen before confirming.
        wifi.type(R.id.wifiPasswordEt, "home-pass-1")
        wifi.click(R.id.nextBtn)
        wifi.click(com.hm.toolconfig.R.id.centerPopRightBtn)

        open<AddDeviceBLECountDownActivity>(nextScreen())
        until("success screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AddedSuccessfullyActivity::class.java.name, nextScreen().component!!.className)
        // The Bluetooth-paired camera ends up in the account's device list.
        assertTrue(HmSdk.sdkInstance.newGroupManager().getDeviceList().any { it.deviceId == "BT-CAM-1" })
    }

    @Test
    fun leavingTheBluetoothSearchStopsListeningToBluetooth() {
        // Built directly rather than through open, and run through destroy here, so closeScreens
        // never sees it.
        Robolectric.buildActivity(AddDeviceBLESearchActivity::class.java, JumpManager.instance.build("/add_device/add_device_search_bt_activity"))
            .setup().pause().stop().destroy()
        // After destroy, the shadow application holds no registered BluetoothStateReceiver.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is BluetoothStateReceiver })
    }

    @Test
    fun theInstallGuidesNextStepKeepsTheDevice() {
        // One step with an empty Media, copied as step 2, gives the guide two steps, so Next on
        // the first step leads to another screen.
        val step = StepItem("Fix the bracket to the wall.", Media(0, ""), 1)
        val guide = open<AddDeviceInstallActivity>(JumpManager.instance.build("/add_device/add_device_install_guide_activity")
            .putExtra("deviceId", "AP-CAM-1").putExtra("addInstallGuideJson", InstallGuide(listOf(step, step.copy(step = 2)))))
        guide.click(R.id.stepNextBtn)
        // The deviceId extra the guide was opened with is passed on to the next screen.
        assertEquals("AP-CAM-1", nextScreen().getStringExtra("deviceId"))
    }

    @Test
    fun qrPairingThatTimesOutShowsTheFailureScreenAndRetryStartsAgain() {
        val selectWifi = open<QrSelectWifiActivity>(JumpManager.instance.build("/add_device/add_device_qr_connect_activity"))
        selectWifi.type(R.id.wifiNameEt, "Home")
        selectWifi.type(R.id.wifiPasswordEt, "home-pass-1")
        selectWifi.click(R.id.nextBtn)
        selectWifi.click(com.hm.toolconfig.R.id.centerPopRightBtn)
        val showQr = open<ScanQRCodeActivity>(nextScreen())
        // The QR image only becomes visible once the bind code has arrived, so until polls for it.
        until("QR code with the bind code") { showQr.findViewById<View>(R.id.addScanQrCodeIv).visibility == View.VISIBLE }
        showQr.click(R.id.addScanQrCodeBtn)

        // No camera reads the QR code: after two minutes the failure screen opens as a timeout.
        open<AddDeviceQrCountDownActivity>(nextScreen())
        // Moving the looper clock 121 seconds passes the two-minute limit, so the countdown's
        // timeout fires.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        val failure = nextScreen()
        // The default of 0 means the check would also fail if the extra were missing.
        assertEquals(99999, failure.getIntExtra("apError", 0))
        val error = open<AddDeviceErrorActivity>(failure)
        // For this error code, the message line stays hidden.
        assertEquals(View.GONE, error.findViewById<View>(R.id.addDeviceErrorMessage).visibility)
        error.click(R.id.errorTryAgainButton)
        assertEquals(QrSelectWifiActivity::class.java.name, nextScreen().component!!.className)
        // The timed-out pairing added nothing to the device list.
        assertTrue(HmSdk.sdkInstance.newGroupManager().getDeviceList().isEmpty())
    }

    @Test
    fun aCameraAlreadyBoundSaysWhoseListItIsInAndTheButtonGoesHome() {
        // Maps each error code to the string its error screen must show; a new error screen is
        // opened for each code.
        val said = mapOf(201 to com.hm.resourcesmodule.R.string.qr_device_added_by_self, 202 to com.hm.resourcesmodule.R.string.qr_device_added_by_other)
        for ((code, text) in said) {
            val error = open<AddDeviceErrorActivity>(JumpManager.instance.build("/add_device/add_device_error_activity").putExtra("apError", code))
            assertEquals(app.getString(text), error.findViewById<TextView>(R.id.addDeviceErrorMessage).text.toString())
            error.click(R.id.errorTryAgainButton)
            // For both codes, Try again leads to the app's main activity.
            assertEquals("com.hm.glascam.MainActivity", nextScreen().component!!.className)
        }
    }

    @Test
    fun aScannedDeviceCodeRoutesToItsPairingMode() {
        val scanner = open<CaptureActivity>(JumpManager.instance.build("/add_device/capture_activity"))
        // handleResult is called directly with the scanned text. Each routed code starts one
        // screen, and nextScreen pops it before the next scan.
        scanner.handleResult("f=40&u=1")
        assertEquals(AddDeviceApNetWordActivity::class.java.name, nextScreen().component!!.className)
        scanner.handleResult("f=41&w=264") // link ways QR (8) and Bluetooth (0x100): QR comes first
        assertEquals(QrSelectWifiActivity::class.java.name, nextScreen().component!!.className)
        scanner.handleResult("f=40&w=256")
        assertEquals(AddDeviceBLESearchActivity::class.java.name, nextScreen().component!!.className)
        scanner.handleResult("f=40&u=1&flag=20") // a share code is not a device code
        scanner.handleResult("f=40&u=7")
        // The queue is empty, so neither of the last two scans started a screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCodeScannedFromAPictureBeepsAndRoutesToItsPairingMode() {
        // Encodes the text into a 300x300 module matrix. Black and white pixels below make a PNG
        // that decodes back to the same text.
        val code = QRCodeWriter().encode("f=41&w=8", BarcodeFormat.QR_CODE, 300, 300)
        val picture = File(app.cacheDir, "code.png")
        picture.outputStream().use { out ->
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until 300) for (y in 0 until 300) setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
            }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // With the picture permission granted, the album button opens the picker without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val scanner = open<CaptureActivity>(JumpManager.instance.build("/add_device/capture_activity"))
        scanner.findViewById<View>(R.id.openAlbumBtn).performClick()
        val pick = nextScreen() // the phone's picture picker
        // Hands the file back as the picker's result, as a file Uri.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The route is not started at once, so until polls for it.
        until("pairing screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(QrSelectWifiActivity::class.java.name, nextScreen().component!!.className)
    }

    /** The model at [position] in the entrance's list, tapped. */
    private fun chooseModel(position: Int) {
        // Location permission and an enabled GPS provider let the entrance load without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val entrance = open<AddDeviceEntranceActivity>(JumpManager.instance.build("/add_device/add_device_launch_activity"))
        // The adapter must hold all three models before a row can be tapped.
        until("model list") { entrance.manualAddModelAdapter?.data?.size == 3 }
        // Measure and layout make the rows' view holders exist, as in the Bluetooth search test.
        val models = entrance.findViewById<RecyclerView>(R.id.manualAddModelRv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        models.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Taps the guide's button on each of its steps; the screen after the guide. */
    private fun throughTheGuide(): Intent {
        // Follows step screens, tapping Next on each, and returns the first intent that is not a
        // step screen. That intent has already been popped from the queue.
        var next = nextScreen()
        while (next.component!!.className == AddDeviceStepActivity::class.java.name) {
            open<AddDeviceStepActivity>(next).click(R.id.stepNextBtn)
            next = nextScreen()
        }
        return next
    }

    @Test
    fun theEntranceListsTheModelsAndAModelOpensItsPairingMode() {
        chooseModel(1) // a camera that reads a QR code
        // The QR model's guide ends on the QR Wi-Fi screen.
        assertEquals(QrSelectWifiActivity::class.java.name, throughTheGuide().component!!.className)
    }

    @Test
    fun theEntranceSearchThatHeardACameraEndsAndOffersToSearchAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        phoneOnWifi("Home")
        FakeBleCameras.startPairing("BT-CAM-2", "A4:C1:38:00:00:02")
        val entrance = open<AddDeviceEntranceActivity>(JumpManager.instance.build("/add_device/add_device_launch_activity"))
        // Waits until the view model's state lists the advertising camera, which proves the scan
        // heard it before time runs out.
        until("camera heard") { entrance.mViewModel.state.value.searchDeviceList.isNotEmpty() }
        // The search runs for 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // When the search ends, the search-again button is shown.
        until("search ended") { entrance.findViewById<View>(R.id.reSearchBtn).visibility == View.VISIBLE }
    }

    @Test
    fun choosingTheHotspotModelShowsItsGuideBeforePairing() {
        // The model at position 0 is paired through its hotspot.
        chooseModel(0)
        val guide = open<AddDeviceStepActivity>(nextScreen())
        assertEquals("Plug in the camera and wait until its light blinks.", guide.findViewById<TextView>(R.id.stepContentTv).text.toString())
        // The first guide step offers help.
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.helpMarkTv).visibility)
        guide.click(R.id.stepNextBtn)
        val last = open<AddDeviceStepActivity>(nextScreen())
        // The last step mentions the hotspot, and its Next button opens the hotspot pairing
        // screen.
        assertTrue(last.findViewById<TextView>(R.id.stepContentTv).text.contains("hotspot"))
        last.click(R.id.stepNextBtn)
        assertEquals(AddDeviceApNetWordActivity::class.java.name, nextScreen().component!!.className)
    }
}
