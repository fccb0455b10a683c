/*
 * Narrows the view model's videos to titles containing the query, comparing both sides without
 * accents or case.
 */
package app.dalvotix.viewmodel

import com.zalnerix.common.entities.api.Video
import java.text.Normalizer

class FilterDalvoTixContinuation(
    private val viewModel: DalvoTixViewModel,
    private val query: String
) {
    operator fun invoke() {
        viewModel.run {
            val filtered = arrayListOf<Video>()

            // With null categories, filtered stays empty and videos is still replaced with an
            // empty list.
            categories?.forEach { category ->
                category.videos.filter { video ->
                    val video = video.title
                    // Strip diacritics so the search ignores accents
                    val string = if (video != null) {
                        val normalized: String = Normalizer.normalize(video, Normalizer.Form.NFD)
                        // NFD splits an accented letter into base letter plus mark, and the regex
                        // drops the marks: "Café" becomes "Cafe" and matches "cafe". An empty
                        // query matches every video, untitled ones included.
                        normalized.replace("\\p{Mn}+".toRegex(), "")
                    } else ""
                    // The query is normalized the same way, so an accented query still matches.
                    string.contains(Normalizer.normalize(query, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), ""), ignoreCase = true)
                }.let(filtered::addAll)
            }
            videos.value = filtered
        }
    }
}
