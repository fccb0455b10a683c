/*
 * Connection stage of a ChatClient, set atomically by connect and by the SDK callbacks.
 */
package app.chat

enum class ConnectionState {
    DISCONNECT,
    CONNECTING,
    CONNECTED
}
