/*
 * Receives activity results for CreateWorkoutActivity, with one class serving two launchers that
 * are told apart by type. Type 0 handles a returned list of exercise-bank items. Which of four
 * view-model coroutines it starts depends on whether the activity has a selected super-serie, a
 * selected exercise, both or neither, and it clears both selections afterwards. Any other type
 * handles a barcode scan and passes non-blank contents on to the view model. All work runs
 * asynchronously in the view model's viewModelScope.
 */
package workout.results;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.core.content.IntentCompat;
import app.workout.coroutines.AddExercise2;
import app.workout.coroutines.AddSuperSerieExercisesContinuation;
import app.workout.coroutines.CreateNewWorkoutViewModel;
import app.workout.coroutines.QrReadCoroutine;
import app.workout.coroutines.ReplaceExerciseCoroutine;
import app.workout.coroutines.ReplaceExerciseToSuperSerieContinuation;

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.workout.activities.CreateWorkoutActivity;

import kotlin.jvm.internal.Intrinsics;

import com.journeyapps.barcodescanner.ScanIntentResult;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;


public final class CreateWorkoutResultCallback implements ActivityResultCallback {
    public final int type;
    public final CreateWorkoutActivity activity;

    public CreateWorkoutResultCallback(CreateWorkoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // type is fixed at construction, and it decides the cast below: 0 expects an
        // ActivityResult and any other value a ScanIntentResult. A launcher registered with the
        // wrong type fails the cast with ClassCastException.
        int type = this.type;
        CreateWorkoutActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Cancelled or failed results leave the activity's selections untouched.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        ArrayList list;
                        if (data != null) {
                            // The typed IntentCompat lookup returns null when the extra is
                            // missing. In that case nothing is launched and the selections are
                            // kept.
                            list = IntentCompat.getParcelableArrayListExtra(data, "ADD_EXERCISES_KEY", ExerciseBankItem.class);
                        } else {
                            list = null;
                        }
                        if (list != null) {
                            // The choice depends on the two selections. Super-serie plus exercise
                            // replaces that exercise inside the super-serie. Super-serie alone
                            // adds the whole list to it. Exercise alone replaces that exercise.
                            // Neither adds the list to the workout. Unit.INSTANCE against null
                            // records whether a branch already ran.
                            WorkoutSuperSerieItem item = activity.selectedSuperSerie;
                            Unit unit;
                            if (item != null) {
                                WorkoutExerciseItem item1 = activity.selectedExercise;
                                Unit unit1;
                                if (item1 != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    // Only the first picked item is used for a replacement, and
                                    // CollectionsKt.first throws NoSuchElementException on an
                                    // empty list.
                                    ExerciseBankItem item2 = (ExerciseBankItem) CollectionsKt.first(list);
                                    viewModel.getClass();
                                    Intrinsics.checkNotNullParameter(item2, "newExercise");
                                    // The coroutine gets its items as constructor arguments, so
                                    // clearing the activity fields right after launching does not
                                    // affect it.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseToSuperSerieContinuation(viewModel, item, item1, item2, null));
                                    unit1 = Unit.INSTANCE;
                                } else {
                                    unit1 = null;
                                }
                                // Null here means no exercise was selected, so the whole list goes
                                // into the selected super-serie.
                                if (unit1 == null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    viewModel.getClass();
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSuperSerieExercisesContinuation(viewModel, item, list, null));
                                }
                                unit = Unit.INSTANCE;
                            } else {
                                WorkoutExerciseItem item1 = activity.selectedExercise;
                                if (item1 != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    ExerciseBankItem item2 = (ExerciseBankItem) CollectionsKt.first(list);
                                    viewModel.getClass();
                                    Intrinsics.checkNotNullParameter(item2, "newExercise");
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseCoroutine(viewModel, item1, item2, null));
                                    unit = Unit.INSTANCE;
                                } else {
                                    unit = null;
                                }
                            }
                            // Reached only when neither a super-serie nor an exercise was
                            // selected.
                            if (unit == null) {
                                CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                viewModel.getClass();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExercise2(viewModel, list, null));
                            }
                            // Clearing happens only after a successful pick with a list, so the
                            // next pick does not reuse an old target.
                            activity.selectedExercise = null;
                            activity.selectedSuperSerie = null;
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
                    // The expression is 0 only for non-null, non-blank contents. A null result or
                    // one like "   " is ignored.
                    if ((contents != null && !StringsKt.isBlank(contents) ? 0 : 1) == 0) {
                        CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(contents, "result.contents");
                        viewModel.getClass();
                        // Contents are passed through without trimming.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrReadCoroutine(viewModel, contents, null));
                    }
                    return;
                }
        }
    }
}
