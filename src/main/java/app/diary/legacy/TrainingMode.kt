/*
 * Three training modes: self training, a routine, or none.
 */
package app.diary.legacy

enum class TrainingMode {
    SELF_TRAINING,
    ROUTINE,
    NOTHING
}
