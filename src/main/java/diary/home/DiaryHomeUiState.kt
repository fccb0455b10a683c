/*
 * Holds the diary home screen's loading flag and its fetched activity data.
 */
package diary.home

import com.zalnerix.common.entities.api.home.DiaryActivityData

data class DiaryHomeUiState(
    val loading: Boolean = false,
    val data: DiaryActivityData? = null
)
