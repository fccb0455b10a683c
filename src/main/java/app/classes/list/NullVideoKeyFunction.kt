/*
 * Key selector that ignores its video and always returns null.
 */
package app.classes.list

import com.zalnerix.common.entities.api.Video

internal object NullVideoKeyFunction : Function1<Video, Any?> {
    override fun invoke(video: Video): Any? {
        return null
    }
}
