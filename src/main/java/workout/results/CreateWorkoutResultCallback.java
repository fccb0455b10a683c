package workout.results;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.gym.IntentUtils;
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

import eu.l_2;

import if_.q_2;

import java.util.ArrayList;

import kotlinx.coroutines.g_2;

import rt.k_2;

import st.t_2;

/**
 * Result handler for CreateWorkoutActivity. When type is 0 it handles the exercise picker result;
 * any other value handles a QR scan result.
 */
public final class CreateWorkoutResultCallback implements ActivityResultCallback {
    public final int type;
    public final CreateWorkoutActivity activity;

    public CreateWorkoutResultCallback(CreateWorkoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int type = this.type;
        CreateWorkoutActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    int requestCode = CreateWorkoutActivity.DEFAULT_CODE;
                    l_2.f(activity, "this$0");
                    // The value -1 is Activity.RESULT_OK. Cancelled or failed results leave the
                    // activity's selections untouched.
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        ArrayList list;
                        if (data != null) {
                            // A missing intent or extra means nothing is done, and the selections
                            // are not cleared.
                            list = IntentUtils.getParcelableArrayListExtra(data, "ADD_EXERCISES_KEY", ExerciseBankItem.class);
                        } else {
                            list = null;
                        }
                        if (list != null) {
                            WorkoutSuperSerieItem item = activity.selectedSuperSerie;
                            k_2 unit;
                            // Decision order: with both a super-serie and an exercise selected,
                            // the exercise inside the super-serie is replaced. With only a
                            // super-serie, all picked items are added to it. With only an
                            // exercise, it is replaced. With neither, all items are appended to
                            // the workout.
                            if (item != null) {
                                WorkoutExerciseItem item1 = activity.selectedExercise;
                                k_2 unit1;
                                if (item1 != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    // A replacement uses only the first picked item and ignores
                                    // the rest. It expects a non-empty list.
                                    ExerciseBankItem item2 = (ExerciseBankItem) t_2.o1(list);
                                    viewModel.getClass();
                                    l_2.f(item2, "newExercise");
                                    g_2.f(a3.b_2.G(viewModel), null, 0, new ReplaceExerciseToSuperSerieContinuation(viewModel, item, item1, item2, null), 3);
                                    unit1 = k_2.a;
                                } else {
                                    unit1 = null;
                                }
                                if (unit1 == null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    viewModel.getClass();
                                    g_2.f(a3.b_2.G(viewModel), null, 0, new AddSuperSerieExercisesContinuation(viewModel, item, list, null), 3);
                                }
                                // The super-serie branch always sets unit, so the fall-through
                                // append below never runs for it.
                                unit = k_2.a;
                            } else {
                                WorkoutExerciseItem item1 = activity.selectedExercise;
                                if (item1 != null) {
                                    CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                    ExerciseBankItem item2 = (ExerciseBankItem) t_2.o1(list);
                                    viewModel.getClass();
                                    l_2.f(item2, "newExercise");
                                    g_2.f(a3.b_2.G(viewModel), null, 0, new ReplaceExerciseCoroutine(viewModel, item1, item2, null), 3);
                                    unit = k_2.a;
                                } else {
                                    unit = null;
                                }
                            }
                            if (unit == null) {
                                CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                                viewModel.getClass();
                                g_2.f(a3.b_2.G(viewModel), null, 0, new AddExercise2(viewModel, list, null), 3);
                            }
                            // Both selections are cleared after any launch, so the next picker
                            // result starts from no target.
                            activity.selectedExercise = null;
                            activity.selectedSuperSerie = null;
                        }
                    }
                    return;
                }
            default:
                {
                    q_2 scanResult = (q_2) result;
                    int requestCode = CreateWorkoutActivity.DEFAULT_CODE;
                    l_2.f(activity, "this$0");
                    l_2.f(scanResult, "result");
                    String contents = scanResult.a;
                    // Blank or null scan contents are ignored, and only non-blank text reaches the
                    // view model.
                    if ((contents != null && !mu.k_2.B0(contents) ? 0 : 1) == 0) {
                        CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                        l_2.e(contents, "result.contents");
                        viewModel.getClass();
                        // The coroutine is launched in the view model's scope, so the work is tied
                        // to the view model's lifetime rather than this callback.
                        g_2.f(a3.b_2.G(viewModel), null, 0, new QrReadCoroutine(viewModel, contents, null), 3);
                    }
                    return;
                }
        }
    }
}
