package app.animation

/** Told when a collapse animation has ended, so its views can be cleared. */
interface BookingDetailCallback {
    fun onAnimationFinished()
}
