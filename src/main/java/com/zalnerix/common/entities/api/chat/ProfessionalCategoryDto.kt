package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/**
 * A staff category as the gym's API answers it (chat/professional-categories).
 */
data class ProfessionalCategoryDto(
    val id: Int = 0,
    val name: String? = null,
    val urlImage: String? = null
) {
    fun toProfessionalCategory(): ProfessionalCategory = ProfessionalCategory(id, name ?: "", urlImage)
}
