package com.zalnerix.common.entities.api.healthtest

/** The member's answers to the PAR-Q questionnaire, a JSON array. */
class PARQ11TestData : ArrayList<ParQ11Question>()

/** One PAR-Q question and the member's yes (true) or no answer. */
data class ParQ11Question(
    val question: String,
    val answer: Boolean
)
