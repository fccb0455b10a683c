package polls

/** What the custom poll's footer asks for: skip the polls or send the answers. */
enum class PollAction {
    SKIP_POLLS,
    SEND_POLL
}

/** Receives the custom poll footer's action. */
fun interface PollActionListener {
    fun onPollAction(action: PollAction)
}
