/*
 * Three choices: generate a diet, the diet itself, or nothing.
 */
package app.diary.legacy

enum class DietAction {
    GENERATE_DIET,
    DIET,
    NOTHING,
}
