package polls

/** What the custom poll's footer asks for: skip the polls or send the answers; its sheet's header, close it. */
enum class PollAction {
    SKIP_POLLS,
    SEND_POLL,
    CLOSE
}

/** Receives the custom poll footer's action. */
fun interface PollActionListener {
    fun onPollAction(action: PollAction)
}
