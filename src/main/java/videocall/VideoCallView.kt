package videocall

/** What the call manager shows on the one-to-one call screen (VideoCallFragment). */
interface VideoCallView {
    fun hideLoading()
    fun showError()
    fun setVideoEnabled(enabled: Boolean)
    fun setAudioEnabled(enabled: Boolean)
}
