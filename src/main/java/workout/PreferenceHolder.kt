package workout

import app.prefs.WorkoutPreferences

/** The workout preferences the create-workout screen keeps its draft in (under createWorkoutKey). */
class PreferenceHolder(val workoutPreferences: WorkoutPreferences)
