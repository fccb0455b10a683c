package realtime

import com.microsoft.signalr.HubConnection

/**
 * A SignalR hub connection and the last state it reported. Missing from the sources; written from
 * its one caller, the hub's connection message handler (app.callbacks2.CallbackDispatcher's SignalR
 * branch): it reads [connection]'s state, keeps its name in [lastMessage] and tells [listener]
 * the connection's id. Nothing in the sources builds one yet (the booking hub is app.booking.BookingHub).
 */
class SignalRManager {
    var connection: HubConnection? = null
    var lastMessage: String = ""
    var listener: Listener? = null

    interface Listener {
        fun onConnected(connectionId: String)
    }
}
