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
 * The SaaS server's HTTP calls made by the app itself (HmRetrofit.saasRetrofit()): share links
 * are posted to the full URL the server issued; the package (combo) query to its path on the
 * SaaS host.
 */
interface SaasService {

    @POST
    fun createShareQR(@Url url: String, @Body req: DeviceShareQRReq): Call<DeviceShareQRResp>

    @POST
    fun shareToGroup(@Url url: String, @Body req: ShareToGroupReq): Call<ShareToGroupResp?>

    @POST("/carewebin/GetDeviceCombo")
    fun getCombo(@Body req: DeviceComboOuterReq): Call<DeviceComboResponse>
}
