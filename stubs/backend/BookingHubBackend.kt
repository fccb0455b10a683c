/*
 * Replaces the booking manager's hub, a Microsoft SignalR hub the app's
 * BookingHub connects to: the negotiate call, then a WebSocket speaking SignalR's JSON hub protocol
 * (handshake, invocations of type 1, pings of type 6, each message ended by the record separator).
 * Each connection is known by the member's token it was opened with (the Authorization header, or
 * access_token); BookingBackend has it tell the member's open connections of a booking made
 * (scheduleBookingBooked), cancelled (scheduleBookingCanceled) or refused (scheduleBookingError).
 */
package stubs.backend

import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

class BookingHubBackend(private val backend: BackendStandIn) {

    private class Connection(val token: String, val socket: WebSocket)

    private val gson = Gson()
    /** The connections negotiated and not opened yet (connection token to the member's token). */
    private val negotiated = ConcurrentHashMap<String, String>()
    private val connections = CopyOnWriteArrayList<Connection>()

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            path.endsWith("/hubs/booking/negotiate") && request.method == "POST" -> negotiate(request)
            path.endsWith("/hubs/booking") && request.method == "GET" -> connect(request)
            else -> null
        }
    }

    private fun negotiate(request: RecordedRequest): MockResponse {
        val token = tokenOf(request)?.takeIf { backend.sessions.containsKey(it) }
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val connectionToken = UUID.randomUUID().toString()
        negotiated[connectionToken] = token
        return backend.json(200, mapOf(
            "connectionId" to connectionToken, "connectionToken" to connectionToken, "negotiateVersion" to 1,
            "availableTransports" to listOf(mapOf("transport" to "WebSockets", "transferFormats" to listOf("Text")))
        ))
    }

    private fun connect(request: RecordedRequest): MockResponse {
        val token = request.requestUrl?.queryParameter("id")?.let { negotiated.remove(it) }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such connection")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            // the SignalR Java client sends its text frames as binary ones
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

            override fun onMessage(webSocket: WebSocket, text: String) {
                text.split(SEPARATOR).filter { it.isNotBlank() }.forEach { message ->
                    val fields = gson.fromJson(message, Map::class.java)
                    when {
                        // the handshake: accepted, then the hub greets the new connection
                        fields["protocol"] != null -> {
                            webSocket.send("{}$SEPARATOR")
                            connections.add(Connection(token, webSocket))
                            send(webSocket, "onConnectedAsync", mapOf("idMember" to backend.sessions[token]?.idUser))
                        }
                        // a ping keeps the connection open both ways
                        (fields["type"] as? Number)?.toInt() == PING -> webSocket.send(gson.toJson(mapOf("type" to PING)) + SEPARATOR)
                        (fields["type"] as? Number)?.toInt() == CLOSE -> webSocket.close(1000, null)
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                connections.removeAll { it.socket == webSocket }
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connections.removeAll { it.socket == webSocket }
            }
        })
    }

    /**
     * Sends the hub event [target] with one argument to the open connections of the member [idMember]. The booking
     * manager works a booking through after answering its call, so the event follows the answer by [DELAY_MS].
     */
    fun notify(idMember: Int, target: String, argument: Any) {
        val open = connections.filter { backend.sessions[it.token]?.idUser == idMember }
        if (open.isNotEmpty()) thread(isDaemon = true, name = "booking-hub") {
            Thread.sleep(DELAY_MS)
            open.forEach { send(it.socket, target, argument) }
        }
    }

    private fun send(socket: WebSocket, target: String, argument: Any) {
        socket.send(gson.toJson(mapOf("type" to INVOCATION, "target" to target, "arguments" to listOf(argument))) + SEPARATOR)
    }

    /** The token the member opened the connection with: the Authorization header, or access_token as browsers send it. */
    private fun tokenOf(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.removePrefix("Bearer ") ?: request.requestUrl?.queryParameter("access_token")

    companion object {
        /** The JSON hub protocol's record separator and message types. */
        private const val SEPARATOR = "\u001e"
        private const val INVOCATION = 1
        private const val PING = 6
        private const val CLOSE = 7
        /** How long after answering a booking call its event is sent. */
        private const val DELAY_MS = 300L
    }
}
