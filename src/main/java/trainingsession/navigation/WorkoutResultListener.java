/*
 * Handles a status code posted to the workout screen and the results of several pickers and a
 * filter screen. onActivityResult dispatches on the integer type given at construction and casts
 * the stored target to the screen that type expects, while onChanged ignores type and always
 * treats target as the workout fragment. The exercise pickers return their choice under the
 * EXERCISE_SELECTED_KEY extra. The chosen item is passed, together with the screen's selected
 * super serie when there is one, to a coroutine launched in that screen's view model scope, and
 * the selection fields are then cleared.
 */
package trainingsession.navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.DetailExerciseEditableActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity;

import binding.ListBaseBinding;
import app.workout.coroutines.BookingUpdateExerciseCoroutine;
import app.workout.coroutines.BookingWorkoutViewModel;
import app.workout.coroutines.CreateNewWorkoutViewModel;
import app.workout.coroutines.DetailExerciseEditableViewModel;
import app.workout.coroutines.ExerciseToSuperSerieUpdater;
import app.workout.coroutines.SeeWorkoutViewModel;
import app.workout.coroutines.SelfAssignedViewModel;
import app.workout.coroutines.UpdateExerciseAction;
import app.workout.coroutines.UpdateExerciseToSerieCoroutine;
import app.workout.coroutines.UpdateExerciseToSerieCoroutine2;
import app.workout.coroutines.UpdateSeeExerciseCoroutine;
import app.workout.coroutines.UpdateSerieJob;
import app.dialogs.ResultDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.workout.ui.EditSerieResult;
import androidx.core.content.IntentCompat;
import app.gym.OnActionCallback;

public final class WorkoutResultListener implements Observer, ActivityResultCallback {
    /**
     * Branch selector for onActivityResult: 1 booking, 2 create, 3 series editor, 4 viewer,
     * anything else the filter result; onChanged never reads it.
     */
    public final int type;
    /**
     * The screen the callback acts on; its runtime class must be the one the branch for type casts
     * it to.
     */
    public final Object target;

    public WorkoutResultListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Reacts to a status code from the workout view model. The loading indicator is hidden first,
     * so it goes away on every outcome: 200 goes back, 400 shows the completion dialog, and any
     * other code, null included, finishes the host activity.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        WorkoutFragment workoutFragment = (WorkoutFragment) this.target;
        Integer num = (Integer) value;
        Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
        OnActionCallback onActionCallback = workoutFragment.loadingUtil;
        if (onActionCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
            throw null;
        }
        onActionCallback.hide();
        if (num != null && num.intValue() == 200) {
            // With no activity attached, a 200 does nothing beyond hiding the loader.
            ComponentActivity activity = workoutFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
                return;
            }
            return;
        }
        // 400 hides the list and shows a success dialog; INVISIBLE keeps the list's layout space.
        if (num != null && num.intValue() == 400) {
            ListBaseBinding listBaseBinding = workoutFragment.binding;
            if (listBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBaseBinding.recyclerView.setVisibility(View.INVISIBLE);
            ResultData resultData = new ResultData();
            resultData.setTitle(workoutFragment.getString(R.string.txt_congratulations));
            resultData.setSubtitle(workoutFragment.getString(R.string.txt_objective_ok));
            resultData.setType(TypeResultScreen.DOUBLE_TEXT);
            resultData.setText1(workoutFragment.getString(R.string.txt_finished_routine));
            // The second line of text depends on the center's getCanMemberAssignWorkout
            // permission.
            resultData.setText2(workoutFragment.getString(workoutFragment.getViewModel().centerRepository.getCenter().getCenterPermission().getCanMemberAssignWorkout() ? R.string.txt_now_continue : R.string.txt_now_continue_without_permission));
            resultData.setLevel(LevelResultScreen.SUCCESS);
            // One listener serves as both the dialog's first button action and its close action,
            // so either way of leaving the dialog runs the same code.
            WorkoutFragmentCloseListener workoutFragmentCloseListener = new WorkoutFragmentCloseListener(workoutFragment);
            resultData.setListener1(workoutFragmentCloseListener);
            resultData.setCloseAction(workoutFragmentCloseListener);
            ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
            resultDialogFragment.resultData = resultData;
            resultDialogFragment.show(workoutFragment.getChildFragmentManager(), "");
            return;
        }
        // Reached for null and for any code other than 200 and 400.
        Activity activity2 = workoutFragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    /**
     * Each picker branch acts only on RESULT_OK with a non-null parcelable under
     * EXERCISE_SELECTED_KEY. unit records that the super serie path ran, so only one coroutine is
     * launched per result.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        int type = this.type;
        Object target = this.target;
        Unit unit = null;
        switch (type) {
            case 1:
                BookingWorkoutActivity bookingActivity = (BookingWorkoutActivity) target;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
                // A result other than RESULT_OK changes nothing but still clears the
                // selection.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // With a selected super serie the exercise goes to the super serie updater;
                    // otherwise to the booking exercise coroutine. Unlike the exercise branches of
                    // WorkoutEventListener, no previously selected exercise is required here.
                    Intent intent = result.getData();
                    WorkoutExerciseItem workoutExerciseItem = intent != null ? intent.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (workoutExerciseItem != null) {
                        WorkoutSuperSerieItem workoutSuperSerieItem = bookingActivity.selectedSuperSerie;
                        if (workoutSuperSerieItem != null) {
                            BookingWorkoutViewModel viewModel = bookingActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExerciseToSuperSerieUpdater(viewModel, workoutSuperSerieItem, workoutExerciseItem, null));
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            BookingWorkoutViewModel viewModel2 = bookingActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookingUpdateExerciseCoroutine(viewModel2, workoutExerciseItem, null));
                        }
                    }
                }
                bookingActivity.selectedExercise = null;
                bookingActivity.selectedSuperSerie = null;
                return;
            // Same flow for the create screen, except that the extra is read with the class-typed
            // IntentCompat getter rather than the untyped one.
            case 2:
                CreateWorkoutActivity createActivity = (CreateWorkoutActivity) target;
                ActivityResult result2 = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(createActivity, "this$0");
                if (result2.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = result2.getData();
                    WorkoutExerciseItem workoutExerciseItem2 = intent2 != null ? IntentCompat.getParcelableExtra(intent2, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem.class) : null;
                    if (workoutExerciseItem2 != null) {
                        WorkoutSuperSerieItem workoutSuperSerieItem2 = createActivity.selectedSuperSerie;
                        if (workoutSuperSerieItem2 != null) {
                            CreateNewWorkoutViewModel viewModel3 = createActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateExerciseToSerieCoroutine(viewModel3, workoutSuperSerieItem2, workoutExerciseItem2, null));
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            CreateNewWorkoutViewModel viewModel4 = createActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateExerciseAction(viewModel4, workoutExerciseItem2, null));
                        }
                    }
                }
                createActivity.selectedExercise = null;
                createActivity.selectedSuperSerie = null;
                return;
            // The series editor returns a WorkoutSeries under the same key. A null exercise id
            // becomes an empty string, and the series number and the volume, intensity and effort
            // values and types are copied into an EditSerieResult for the update job. This screen
            // keeps no selection fields, so nothing is cleared.
            case 3:
                DetailExerciseEditableActivity detailActivity = (DetailExerciseEditableActivity) target;
                ActivityResult result3 = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                if (result3.getResultCode() == Activity.RESULT_OK) {
                    Intent intent3 = result3.getData();
                    WorkoutSeries workoutSeries = intent3 != null ? intent3.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (workoutSeries != null) {
                        DetailExerciseEditableViewModel detailExerciseEditableViewModel = detailActivity.getViewModel();
                        String idWorkoutExercise = workoutSeries.getIdWorkoutExercise();
                        if (idWorkoutExercise == null) {
                            idWorkoutExercise = "";
                        }
                        EditSerieResult editSerieResult = new EditSerieResult(idWorkoutExercise, workoutSeries.getNumberSerie(), workoutSeries.getVolumenValue(), workoutSeries.getVolumenType(), workoutSeries.getIntensityValue(), workoutSeries.getIntensityType(), workoutSeries.getEffortValue(), workoutSeries.getEffortType());
                        detailExerciseEditableViewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(detailExerciseEditableViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSerieJob(detailExerciseEditableViewModel, editSerieResult, null));
                        return;
                    }
                    return;
                }
                return;
            // Viewer screen: the same choice between the super serie coroutine and the single
            // exercise coroutine, then both selection fields are cleared on every path.
            case 4:
                SeeWorkoutActivity seeActivity = (SeeWorkoutActivity) target;
                ActivityResult result4 = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(seeActivity, "this$0");
                if (result4.getResultCode() == Activity.RESULT_OK) {
                    Intent intent4 = result4.getData();
                    WorkoutExerciseItem workoutExerciseItem3 = intent4 != null ? intent4.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (workoutExerciseItem3 != null) {
                        WorkoutSuperSerieItem workoutSuperSerieItem3 = seeActivity.superSerie;
                        if (workoutSuperSerieItem3 != null) {
                            SeeWorkoutViewModel viewModel5 = seeActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateExerciseToSerieCoroutine2(viewModel5, workoutSuperSerieItem3, workoutExerciseItem3, null));
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            SeeWorkoutViewModel viewModel6 = seeActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSeeExerciseCoroutine(viewModel6, workoutExerciseItem3, null));
                        }
                    }
                }
                seeActivity.exercise = null;
                seeActivity.superSerie = null;
                return;
            // Filter screen result: a Pair whose first element says whether to apply and whose
            // second holds the chosen filters. When the flag is true, the filters are stored
            // before loadWorkouts is called; when it is false, the list is left as it is. A true
            // flag with a null second element throws at the check.
            default:
                SelfAssignedWorkoutListActivity selfAssignedActivity = (SelfAssignedWorkoutListActivity) target;
                Pair result5 = (Pair) value;
                Intrinsics.checkNotNullParameter(selfAssignedActivity, "this$0");
                if (((Boolean) result5.getFirst()).booleanValue()) {
                    SelfAssignedViewModel viewModel7 = selfAssignedActivity.getViewModel();
                    FiltersSelected filtersSelected = (FiltersSelected) result5.getSecond();
                    viewModel7.getClass();
                    Intrinsics.checkNotNullParameter(filtersSelected, "filterSelected");
                    viewModel7.setFilterConfig(filtersSelected);
                    viewModel7.loadWorkouts();
                    return;
                }
                return;
        }
    }
}
