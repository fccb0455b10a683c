package data

import app.prefs.ExercisesBankPreferences

/** What the device keeps of the exercise bank: AccountRepository's local source (written from app/di6's UserRepositoryFactory and AddOrReplaceExerciseViewModel). */
class UserRepository(val exercisesBankPreferences: ExercisesBankPreferences)
