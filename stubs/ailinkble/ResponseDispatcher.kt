package ble.gatt

/**
 * Stand-in (P02) for the AiLink SDK's response dispatcher (not served) that ble.gatt.GattConnection
 * copies: it holds the listener app.tasks2.DispatchTask (kind 3) hands the device's responses to.
 */
class ResponseDispatcher {

    /** Told of each list of responses. */
    fun interface ResponseListener {
        fun onResult(responses: List<*>?)
    }

    @JvmField
    var listener: ResponseListener? = null
}
