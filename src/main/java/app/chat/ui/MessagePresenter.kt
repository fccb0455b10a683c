package app.chat.ui

/**
 * The chat's message rows and who handles their taps. Missing from the sources; written from its
 * users: the rows' holders (app.ui.listeners2.TimeZoneHeaderViewHolder / TimeZoneOptionViewHolder)
 * keep a [Listener], and their click dispatchers hand it a message's first media.
 */
interface MessagePresenter {
    /** Told when a message's attached file is tapped, with the media's sid. */
    fun interface Listener {
        fun onMediaClick(mediaSid: String)
    }
}
