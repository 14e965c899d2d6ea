// Stand-in (stubs/host): the vendor's HTTP services that the app calls itself, on 127.0.0.1
// (okhttp3 MockWebServer with a Dispatcher that does the work). FakeCloud hands its address out
// as the SaaS, web, log, Alexa and PaaS addresses.
//  - PaaS (PaasService): a device's connection modes and its IoT model settings (kept per device),
//    its latest general info (what FakeCameras holds; none by default).
//  - Pay (PayService): orders are created and listed; no purchase can be verified here, so
//    prepaid/paid answer failure and every order stays unpaid.
//  - Alexa (AlexaService): no account is ever linked; linking is refused.
//  - SaaS (SaasService): device share links (a temporary link per group token) and claiming them,
//    which joins the user to the group in FakeCloud; a device's service packages (none).
package host

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

object FakeHttpServer {
    private var server: MockWebServer? = null
    private val gson = Gson()
    /** IoT model settings per device id: "type:id" -> the module's Buss (command code -> value). */
    val deviceModels = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()
    /** Latest general info per device id: ID ("GPSINFO", "FishEnv") -> info JSON. */
    val generalInfo = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** Orders per user id: order number -> state (0 unpaid). */
    val orders = ConcurrentHashMap<String, MutableMap<String, Int>>()
    /** Share links: link id -> group token. */
    private val shareLinks = ConcurrentHashMap<String, String>()

    fun reset() {
        deviceModels.clear(); generalInfo.clear(); orders.clear(); shareLinks.clear()
    }

    @Synchronized
    fun baseUrl(): String {
        val s = server ?: MockWebServer().also {
            it.dispatcher = Handler
            it.start(InetAddress.getByName("127.0.0.1"), 0)
            server = it
        }
        return "http://127.0.0.1:${s.port}"
    }

    private fun json(body: Any) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun paas(data: Any?, code: String = "0") = json(mapOf(
        "Code" to code, "Message" to "",
        "Data" to Base64.getEncoder().encodeToString(gson.toJson(data ?: emptyMap<String, Any>()).toByteArray())))

    private fun body(r: RecordedRequest): JsonObject =
        runCatching { JsonParser.parseString(r.body.readUtf8()).asJsonObject }.getOrElse { JsonObject() }

    private fun paasData(r: RecordedRequest): JsonObject = body(r).get("Data")?.asString?.let {
        runCatching { JsonParser.parseString(String(Base64.getMimeDecoder().decode(it))).asJsonObject }.getOrNull()
    } ?: JsonObject()

    private fun str(o: JsonObject, vararg names: String): String =
        names.firstNotNullOfOrNull { n -> o.entrySet().firstOrNull { it.key.equals(n, true) }?.value?.takeIf { it.isJsonPrimitive }?.asString } ?: ""

    private object Handler : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.requestUrl?.encodedPath ?: ""
            return when {
                path.endsWith("/GetDeviceConnNetMode") -> paas(mapOf("PriorMode" to "", "SupportNetAccessMode" to listOf("WIFI"),
                    "WifiSetModes" to emptyList<Any>(), "DualFrequencyAbility" to "0", "HotspotPasswordSetAbility" to "0"))
                path.endsWith("/GetDeviceModel") -> paasData(request).let { d ->
                    val held = deviceModels[str(d, "DID")].orEmpty()
                    val asked = d.getAsJsonArray("Modules")?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
                    paas(mapOf("ModelsSetting" to asked.mapNotNull { m ->
                        val key = "${str(m, "AIIoTType")}:${str(m, "AIIoTID")}"
                        held[key]?.let { buss -> mapOf("AIIoTType" to str(m, "AIIoTType"), "AIIoTID" to str(m, "AIIoTID"),
                            "OpenFlag" to "1", "SupportFlag" to "1", "Buss" to gson.toJson(buss)) }
                    }))
                }
                path.endsWith("/SetDeviceGeneralModel") -> paasData(request).let { d ->
                    val did = str(d, "DID")
                    if (did.isEmpty()) paas(null, "1") else {
                        // The camera keeps each command's value in the module's Buss.
                        val buss = deviceModels.getOrPut(did) { ConcurrentHashMap() }
                            .getOrPut("${str(d, "AIIoTType")}:${str(d, "AIIoTID")}") { java.util.Collections.synchronizedMap(LinkedHashMap()) }
                        d.getAsJsonArray("Commands")?.filter { it.isJsonObject }?.forEach {
                            val c = it.asJsonObject
                            buss[str(c, "Code")] = gson.fromJson(c.get("Value"), Any::class.java)
                        }
                        paas(null)
                    }
                }
                path.endsWith("/GetDeviceLatestGeneralInfo") -> paasData(request).let { d ->
                    val info = generalInfo[str(d, "DID", "Did")].orEmpty()
                    paas(mapOf("IDStatusList" to info.map { mapOf("ID" to it.key, "Info" to it.value) }))
                }
                path == "/order/suborder" || path == "/order/repayorder" -> body(request).let { b ->
                    val uid = str(b, "uid").ifEmpty { FakeCloud.sessionUserId }
                    val orderNo = str(b, "orderno").ifEmpty { "ORD" + NativeAnswers.newId() }
                    orders.getOrPut(uid) { ConcurrentHashMap() }[orderNo] = 0
                    json(mapOf("code" to 1000, "desc" to "", "data" to mapOf("orderno" to orderNo, "did" to str(b, "did"))))
                }
                path.endsWith("/order/prepaidorder") || path == "/order/paidorder" ->
                    json(mapOf("code" to -1, "desc" to "purchase not verified", "data" to -1))
                path.endsWith("/order/allorderlist") -> {
                    val list = orders[FakeCloud.sessionUserId].orEmpty()
                    json(mapOf("code" to 1000, "desc" to "", "data" to mapOf(
                        "count0" to list.size, "count1" to list.count { it.value == 0 }, "count2" to 0, "count3" to 0)))
                }
                path == "/carewebin/CheckUserIsLinkAlexaAccount" || path == "/carewebin/GetAccountLinkingStatus" ->
                    json(mapOf("CODE" to "0", "SEQID" to "", "BODY" to mapOf("LinkStatus" to "0")))
                path == "/carewebin/UserUnlinkAlexaAccount" ->
                    json(mapOf("CODE" to "0", "SEQID" to "", "BODY" to mapOf("LinkStatus" to "0")))
                path == "/oauth/app/authorize" -> json(mapOf("code" to "-1", "data" to mapOf("AlexaAppRedirectUrl" to "")))
                path == "/temp/links" -> body(request).let { b ->
                    val gtoken = b.getAsJsonObject("bring")?.let { str(it, "gtoken") } ?: ""
                    if (gtoken.isEmpty()) json(mapOf("code" to -1)) else {
                        val id = "L" + NativeAnswers.newId()
                        shareLinks[id] = gtoken
                        val href = baseUrl() + "/temp/links/" + id
                        json(mapOf("code" to 1000, "data" to mapOf("bring" to listOf(mapOf("rel" to "self", "href" to href, "https" to "")))))
                    }
                }
                path.startsWith("/temp/links/") -> {
                    val gtoken = shareLinks[path.removePrefix("/temp/links/")]
                    val userId = str(body(request), "userId", "user_id", "uid")
                    val err = if (gtoken == null) -1 else FakeCloud.joinGroupByToken(gtoken, userId)
                    if (err == 0 && userId == FakeCloud.sessionUserId) ShadowNativeUser.changed("", FakeCloud.ALL)
                    json(mapOf("code" to if (err == 0) 1000 else err))
                }
                path == "/carewebin/device/combo" ->
                    json(mapOf("CODE" to "0", "desc" to "", "SEQID" to "", "BODY" to mapOf("AlbumPkg" to emptyList<Any>())))
                else -> MockResponse().setResponseCode(404)
            }
        }
    }
}
