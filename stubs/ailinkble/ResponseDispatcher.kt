package ble.gatt

import android.os.Handler
import android.os.Looper
import listener.ConnectionCallback

/**
 * Stand-in for the AiLink SDK's response dispatcher (not served) that ble.gatt.GattConnection
 * copies: the connection's module replies are [dispatch]ed to the main thread, the firmware version
 * (posting.VersionEvent) to [callback]; it holds the listener app.tasks2.DispatchTask (kind 3) hands a list of
 * the device's values to.
 */
class ResponseDispatcher {

    /** Told of each list of responses. */
    fun interface ResponseListener {
        fun onResult(responses: List<*>?)
    }

    @JvmField
    var listener: ResponseListener? = null

    @JvmField
    var connection: GattConnection? = null

    @JvmField
    var callback: ConnectionCallback? = null

    private val handler = Handler(Looper.getMainLooper())

    fun dispatch(reply: Runnable) {
        handler.post(reply)
    }
}
