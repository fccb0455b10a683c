package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

/**
 * A staff category as the gym's API answers it (chat/professional-categories).
 */
data class ProfessionalCategoryDto(
    val id: Int = 0,
    val name: String? = null,
    val urlImage: String? = null,
    val staff: List<ProfessionalDto>? = null
) {
    fun toProfessionalCategory(): ProfessionalCategory = ProfessionalCategory(
        id, name ?: "", urlImage,
        staff.orEmpty().mapTo(arrayListOf()) {
            ProfessionalForNewChat(it.idStaff, it.name.orEmpty(), name.orEmpty(), it.urlPhoto, it.idStaff, it.idCenter)
        }
    )
}

/** A professional of a staff category, as the category's `staff` lists it. */
data class ProfessionalDto(
    val idStaff: Int = 0,
    val name: String? = null,
    val urlPhoto: String? = null,
    val idCenter: Int = 0
)
