/*
 * Contract for a diary component to submit values of any type, refresh, and identify itself.
 */
package app.diary

import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum

interface DiaryComponentCallback {
    fun <T> submit(value: T)
    fun refresh ()

    fun getDiaryComponent():DiaryComponentEnum
}
