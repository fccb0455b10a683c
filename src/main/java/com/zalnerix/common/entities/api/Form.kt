package com.zalnerix.common.entities.api

/**
 * A questionnaire as the health service answers it (the induction form): pages of questions, each
 * with its options; a required question must be answered before the form can be sent.
 */
data class Form(
    val idForm: Int? = null,
    val name: String? = null,
    val pages: List<FormPage>? = null,
)

/** One page of a Form. */
data class FormPage(
    val name: String? = null,
    val description: String? = null,
    val questions: List<FormQuestion>? = null,
)

/** One question of a FormPage; [multiple] lets the member pick several options. */
data class FormQuestion(
    val idQuestion: Int,
    val text: String? = null,
    val required: Boolean = false,
    val multiple: Boolean = false,
    val options: List<FormOption>? = null,
)

/** One option of a FormQuestion. */
data class FormOption(
    val idOption: Int,
    val text: String? = null,
)
