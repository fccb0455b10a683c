package com.zalnerix.common.entities.uimodel.questionnaires

import com.zalnerix.common.entities.api.Form

/**
 * The questionnaire screens' model of a Form (pages, questions with the member's answers) and the
 * answers sent back, written from its callers (the form view models, their receivers and the
 * answer click listener).
 */
object FormMapper {

    /** A form ready to be shown: its pages in order. */
    data class CompleteForm(val pages: List<Page>)

    /** One page: its name, description and questions. */
    data class Page(val namePage: String?, val descriptionPage: String?, val questions: List<Question>)

    /** One question; [result] holds the member's answers, [update] marks a changed answer. */
    class Question(
        val idQuestion: Int,
        val text: String?,
        val required: Boolean,
        val isMultiple: Boolean,
        val options: List<Option>,
        var result: ArrayList<FormResponse>? = null,
        var update: Boolean = false,
    )

    /** One option of a question. */
    data class Option(val idOption: Int, val text: String?)

    /** One answer: the option chosen for the question. */
    data class FormResponse(var idQuestion: Int? = null, var idOption: Int? = null)

    /** The form of [form]'s pages, with no answer yet. */
    fun getInductionForm(form: Form): CompleteForm = CompleteForm(
        form.pages.orEmpty().map { page ->
            Page(page.name, page.description, page.questions.orEmpty().map { question ->
                Question(
                    question.idQuestion, question.text, question.required, question.multiple,
                    question.options.orEmpty().map { Option(it.idOption, it.text) }
                )
            })
        }
    )

    /** True when every required question of [form] has an answer. */
    fun checkQuestionsForm(form: CompleteForm): Boolean =
        form.pages.all { page -> page.questions.all { !it.required || !it.result.isNullOrEmpty() } }

    /** The answers of every question of [pages], each naming its question. */
    fun getResultInductionForm(pages: List<Page>): ArrayList<FormResponse> =
        pages.flatMap { page ->
            page.questions.flatMap { question -> question.result.orEmpty().map { it.copy(idQuestion = question.idQuestion) } }
        }.toCollection(ArrayList())
}
