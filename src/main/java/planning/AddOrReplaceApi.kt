package planning

/**
 * Adding and replacing exercises in a planning (also AddOrReplaceApiFactory). Its caller (app.training.repository.AddReplaceExerciseRepository, which imports it as app.training.api.AddOrReplaceApi) calls getActivitiesAndSports, getExercisesWithObjectiveFilter, addExercise and replaceExercise with @Url; they join here with their models (entities.api.training.addreplace), which do not exist yet.
 */
interface AddOrReplaceApi
