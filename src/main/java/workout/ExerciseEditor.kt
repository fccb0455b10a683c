package workout

/**
 * The exercise editor app/di6 gives DetailExerciseEditableViewModel (its `manager`); the view model
 * edits its exercise itself and calls no member of it.
 */
class ExerciseEditor
