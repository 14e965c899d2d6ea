// Stand-in (stubs/host): the way the vendor's native library answers Java. Request natives hand
// out a fresh request id; the answer is a call of NativeInternal's private on* method with that
// id, posted on the main Looper, as the library's own callback thread would deliver it. A query to a
// camera is answered after a round trip, a moment later.
package host

import android.os.Handler
import android.os.Looper
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object NativeAnswers {
    private val nextId = AtomicInteger(1)
    val SUCCESS = ErrorEnum.SUCCESS.intValue()
    private val roundTrips = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    fun newId(): Int = nextId.getAndIncrement()

    /** Calls NativeInternal.<handler>(args) on the main Looper. */
    fun notify(handler: String, vararg args: Any?) {
        val hub = Class.forName("com.evlevio.smarthome.viewer.business.impl.NativeInternal")
        val method = hub.declaredMethods.first { it.name == handler }
        method.isAccessible = true
        Handler(Looper.getMainLooper()).post { method.invoke(hub.getMethod("getInstance").invoke(null), *args) }
    }

    /** A request: returns its id and sends the answer through handler, the id first. */
    fun request(handler: String, vararg rest: Any?): Int {
        val id = newId()
        notify(handler, id, *rest)
        return id
    }

    /** Like notify, but after a round trip to the camera: 100 ms later, as over the network. */
    fun afterRoundTrip(handler: String, vararg args: Any?) {
        roundTrips.schedule({ notify(handler, *args) }, 100, TimeUnit.MILLISECONDS)
    }

    /** A query to a camera: like request, but the answer comes back after a round trip. */
    fun query(handler: String, vararg rest: Any?): Int {
        val id = newId()
        afterRoundTrip(handler, id, *rest)
        return id
    }

    /** A request answered through onCommonResult. */
    fun common(errCode: Int = SUCCESS): Int = request("onCommonResult", errCode)
}
