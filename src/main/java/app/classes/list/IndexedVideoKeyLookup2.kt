/*
 * Turns a per-video key selector into a lookup by list index, so position i yields the selector's
 * key for videos[i].
 */
package app.classes.list

import com.zalnerix.common.entities.api.Video

internal class IndexedVideoKeyLookup2(
    private val videos: List<Video>,
    private val keySelector: Function1<Video, Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val video = videos[index]
        return keySelector.invoke(video)
    }
}
