/*
 * Wraps a SignalR hub connection for booking events and forwards those events to the listener.
 * start() must run before registerHandlers(), because registerHandlers() skips registration while
 * no connection exists. The access token is sent as the Authorization header.
 */
package app.booking

import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder

class BookingHub(
    private val url: String,
    private val accessToken: String,
) {
    var connection: HubConnection? = null
    /**
     * Holds the payload of the most recent booked event, and stays empty until one arrives.
     */
    private var lastMessage = ""
    /**
     * May be null; each handler reads it when an event arrives, so events are dropped until it is
     * set.
     */
    @JvmField var listener: BookingListener? = null

    companion object {
        /**
         * The hub of the signed-in member; the settings screen drops it on sign-off.
         */
        @Suppress("StaticFieldLeak")
        var signIn: BookingHub? = null
    }

    /**
     * Starts the SignalR connection, if not already started
     */
    fun start() {
        // A second start() keeps the existing connection as it is.
        if (connection == null) {
            connection = HubConnectionBuilder
                .create(url)
                .withHeader("Authorization", accessToken)
                .build()
            connection?.start()
        }
    }

    /**
     * Registers the hub event handlers, if a connection exists
     */
    fun registerHandlers() {
        if (connection != null) {
            connection?.on(
                "scheduleBookingBooked",
                Action1<String> { message -> lastMessage = message },
                String::class.java
            )
            // The connected event's JSON payload is ignored; only the callback fires.
            connection?.on(
                "onConnectedAsync",
                Action1<JsonObject> { listener?.onConnected() },
                JsonObject::class.java
            )
            connection?.on(
                "scheduleBookingCanceled",
                Action1<String> { listener?.onCanceled() },
                String::class.java
            )
            connection?.on(
                "scheduleBookingError",
                Action1<String> { message -> listener?.onError(message) },
                String::class.java
            )
        }
    }
}
