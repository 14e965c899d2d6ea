package saas

import com.evlevio.smarthome.viewer.api.net.bean.DeviceComboOuterReq
import com.evlevio.smarthome.viewer.api.net.bean.DeviceComboResponse
import com.evlevio.smarthome.viewer.api.net.bean.DeviceShareQRReq
import com.evlevio.smarthome.viewer.api.net.bean.DeviceShareQRResp
import com.evlevio.smarthome.viewer.api.net.bean.ShareToGroupReq
import com.evlevio.smarthome.viewer.api.net.bean.ShareToGroupResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The SaaS server's HTTP calls that the app makes itself (HmRetrofit.saasRetrofit()): the device
 * share QR link, claiming a shared device through a scanned link, and a device's service packages.
 */
interface SaasService {

    /** Creates a temporary share link; tempLinkUrl is the web base plus "/temp/links?language=N". */
    @POST
    fun createShareQR(@Url tempLinkUrl: String, @Body req: DeviceShareQRReq): Call<DeviceShareQRResp>

    /** Joins the user to the group behind a scanned share link. */
    @POST
    fun shareToGroup(@Url shareUrl: String, @Body req: ShareToGroupReq): Call<ShareToGroupResp?>

    /** The service packages (cloud, event, AI album ...) bought for a device. */
    @POST("/carewebin/device/combo")
    fun getCombo(@Body req: DeviceComboOuterReq): Call<DeviceComboResponse>
}
