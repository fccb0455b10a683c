package com.zalnerix.common.entities.api.questionnaire

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One questionnaire of the member's list: its name, description and when it was answered (null
 * until then). Parcelable: it is QuestionnaireFragment's navigation argument.
 */
@Parcelize
data class StateQuestionnaireItem(
    val idQuestionnaire: Int,
    val name: String? = null,
    val description: String? = null,
    val completedOn: String? = null,
) : Parcelable
