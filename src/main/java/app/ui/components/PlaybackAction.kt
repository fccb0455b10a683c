/*
 * Enumerates two playback actions: pausing and stopping.
 */
package app.ui.components

enum class PlaybackAction {
    PAUSE,
    STOP
}
