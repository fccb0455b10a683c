package enums

/**
 * The scrollbar thumb is the track length divided by divider(thumbHeight): CalvaDexSettings'
 * thumbHeight is that divisor, so the default 3 gives a thumb a third of the track long.
 */
object ThumbHeightUtils {
    fun divider(thumbHeight: Int): Float = thumbHeight.toFloat()
}
