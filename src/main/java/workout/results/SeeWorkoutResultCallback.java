/*
 * Receives activity results for SeeWorkoutActivity in the same two ways as
 * CreateWorkoutResultCallback, chosen by type. Type 0 reads the picked exercise-bank items from
 * "ADD_EXERCISES_KEY". It then replaces or adds exercises, in a super-serie or in the workout,
 * depending on which of the activity's superSerie and exercise fields are set, and afterwards
 * clears both fields. Any other type forwards a non-blank scan result to the view model. Each
 * action is started as a coroutine in the view model's viewModelScope and returns without waiting.
 */
package workout.results;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.workout.coroutines.AddExerciseCoroutine;
import app.workout.coroutines.AddExercisesToSuperSerieContinuation2;
import app.workout.coroutines.OnReadQrCoroutine;
import app.workout.coroutines.ReplaceExerciseJob;
import app.workout.coroutines.ReplaceExerciseToSuperSerieCoroutine;
import app.workout.coroutines.SeeWorkoutViewModel;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import androidx.lifecycle.ViewModelKt;

import com.journeyapps.barcodescanner.ScanIntentResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SeeWorkoutResultCallback implements ActivityResultCallback {
    public final int type;
    public final SeeWorkoutActivity activity;

    public SeeWorkoutResultCallback(SeeWorkoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // 0 means the result is cast to ActivityResult; any other value means ScanIntentResult. A
        // launcher paired with the wrong type fails with ClassCastException.
        int type = this.type;
        SeeWorkoutActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Any result code other than RESULT_OK leaves the exercise and super-serie
                    // selections in place.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        ArrayList parcelableArrayListExtra;
                        if (data != null) {
                            // This is the untyped Intent lookup. The elements are cast to
                            // ExerciseBankItem only when the first one is taken, and for additions
                            // the list is handed over as it is.
                            parcelableArrayListExtra = data.getParcelableArrayListExtra("ADD_EXERCISES_KEY");
                        } else {
                            parcelableArrayListExtra = null;
                        }
                        // A missing extra leaves both selections set and launches nothing.
                        if (parcelableArrayListExtra != null) {
                            // Decision order: a super-serie with an exercise replaces inside it, a
                            // super-serie alone receives the whole list, an exercise alone is
                            // replaced, and with neither the list is added to the workout.
                            // Unit.INSTANCE against null marks whether a branch has handled the
                            // result.
                            WorkoutSuperSerieItem item = activity.superSerie;
                            Unit unit;
                            if (item != null) {
                                WorkoutExerciseItem item1 = activity.exercise;
                                Unit unit1;
                                if (item1 != null) {
                                    SeeWorkoutViewModel viewModel = activity.getViewModel();
                                    Object o1 = CollectionsKt.first(parcelableArrayListExtra);
                                    // Fails if the first element is null; an empty list already
                                    // fails in CollectionsKt.first with NoSuchElementException.
                                    // Items after the first are ignored when replacing.
                                    Intrinsics.checkNotNullExpressionValue(o1, "newExercises.first()");
                                    ExerciseBankItem item2 = (ExerciseBankItem) o1;
                                    viewModel.getClass();
                                    // Items are passed in as constructor arguments, so clearing
                                    // the activity fields afterwards does not change what the
                                    // coroutine works on.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseToSuperSerieCoroutine(viewModel, item, item1, item2, null));
                                    unit1 = Unit.INSTANCE;
                                } else {
                                    unit1 = null;
                                }
                                // Null means no exercise was selected, so the whole list is added
                                // to the super-serie.
                                if (unit1 == null) {
                                    SeeWorkoutViewModel viewModel = activity.getViewModel();
                                    viewModel.getClass();
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExercisesToSuperSerieContinuation2(viewModel, item, parcelableArrayListExtra, null));
                                }
                                unit = Unit.INSTANCE;
                            } else {
                                WorkoutExerciseItem item1 = activity.exercise;
                                if (item1 != null) {
                                    SeeWorkoutViewModel viewModel = activity.getViewModel();
                                    Object o1 = CollectionsKt.first(parcelableArrayListExtra);
                                    Intrinsics.checkNotNullExpressionValue(o1, "newExercises.first()");
                                    ExerciseBankItem item2 = (ExerciseBankItem) o1;
                                    viewModel.getClass();
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseJob(viewModel, item1, item2, null));
                                    unit = Unit.INSTANCE;
                                } else {
                                    unit = null;
                                }
                            }
                            // Reached only when neither superSerie nor exercise is set.
                            if (unit == null) {
                                SeeWorkoutViewModel viewModel = activity.getViewModel();
                                viewModel.getClass();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExerciseCoroutine(viewModel, parcelableArrayListExtra, null));
                            }
                            // Both fields are reset after every successful pick, so a later pick
                            // starts with no target.
                            activity.exercise = null;
                            activity.superSerie = null;
                        }
                    }
                    return;
                }
            default:
                {
                    ScanIntentResult scanResult = (ScanIntentResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(scanResult, "result");
                    String contents = scanResult.getContents();
                    // Yields 0, and so launches, only when contents are non-null and not blank; ""
                    // or whitespace alone is ignored.
                    if ((contents != null && !StringsKt.isBlank(contents) ? 0 : 1) == 0) {
                        SeeWorkoutViewModel viewModel = activity.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(contents, "result.contents");
                        viewModel.getClass();
                        // The raw contents are handed over untrimmed.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnReadQrCoroutine(viewModel, contents, null));
                    }
                    return;
                }
        }
    }
}
