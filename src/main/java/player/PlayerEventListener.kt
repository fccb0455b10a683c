package player

/** A player listener told of an event that carries no value (app.callbacks2.CallbackDispatcher 2 calls it). */
fun interface PlayerEventListener {
    fun onPlayerEvent()
}
