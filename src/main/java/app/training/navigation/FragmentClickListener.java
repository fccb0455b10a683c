/*
 * Click listener that dispatches on actionId to one of six fragment-specific actions, casting the
 * stored fragment to the type that case needs. Case 0 shows a progress bar and calls registerSport
 * or registerActivity on the view model with the search text. Case 1 swaps the list for a frame
 * layout and reloads an exercise. Cases 2 and 4 back out through the host activity. Case 3 hides
 * the add/replace controls, shows loading and starts a replace or add coroutine in the view model
 * scope. A mismatched id and fragment fails with ClassCastException when clicked.
 */
package app.training.navigation;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import binding.AddOrReplaceExerciseBinding;
import binding.ExerciseSearchBaseBinding;
import binding.AssignRoutineBaseBinding;
import app.training.PercentLoadPickerDialog;
import calendar.viewmodel.RegisterActivityInCalendarViewModel;
import trainingsession.addreplace.AddOrReplaceExerciseViewModel;
import trainingsession.addreplace.AddWorkoutDayAction;
import trainingsession.addreplace.ReplaceElementCoroutine;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Its concrete type must match actionId; the cast happens only on click, not here.
     */
    public final Fragment fragment;
    public final int actionId;

    public FragmentClickListener(int actionId, Fragment fragment) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        Fragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                int registerDefaultIndex = RegisterActivityLogsInCalendarDetailsFragment.DEFAULT_VALUE;
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) fragment;
                // Throws NullPointerException if the stored fragment is null, before any binding
                // is touched.
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
                // Only a new entry is registered; in edition mode the click does nothing in this
                // case.
                if (!registerActivityLogsInCalendarDetailsFragment.getArgs().getData().isEdition()) {
                    ExerciseSearchBaseBinding registerBinding = registerActivityLogsInCalendarDetailsFragment.binding;
                    if (registerBinding == null) {
                        // binding is a late-initialized property; reading it before it is set
                        // throws, and the throw that follows is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress bar is shown before the register call and is not hidden
                    // anywhere in this method.
                    registerBinding.primaryProgressBar.setVisibility(View.VISIBLE);
                    // Sub-filter id 13 takes the sport path; any other id takes the activity path.
                    if (registerActivityLogsInCalendarDetailsFragment.getArgs().getData().getSubFilterId() == 13) {
                        Sport sport = registerActivityLogsInCalendarDetailsFragment.getArgs().getData().getSport();
                        // A null sport here, or a null activity below, leaves the progress bar
                        // visible and registers nothing.
                        if (sport != null) {
                            RegisterActivityInCalendarViewModel calendarViewModel = registerActivityLogsInCalendarDetailsFragment.getViewModel();
                            EditSerie editSerie = registerActivityLogsInCalendarDetailsFragment.getSerie();
                            ExerciseSearchBaseBinding registerBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                            if (registerBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // String.valueOf turns a null Editable into the four-character text
                            // "null" instead of throwing, so registerSport always receives a
                            // non-null string.
                            calendarViewModel.registerSport(sport, editSerie, String.valueOf(registerBinding2.searchInput.getText()));
                            return;
                        }
                        return;
                    }
                    Activity activity = registerActivityLogsInCalendarDetailsFragment.getArgs().getData().getActivity();
                    if (activity != null) {
                        RegisterActivityInCalendarViewModel calendarViewModel2 = registerActivityLogsInCalendarDetailsFragment.getViewModel();
                        EditSerie editSerie2 = registerActivityLogsInCalendarDetailsFragment.getSerie();
                        ExerciseSearchBaseBinding registerBinding3 = registerActivityLogsInCalendarDetailsFragment.binding;
                        if (registerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same text handling as the sport path: a null Editable becomes the string
                        // "null".
                        calendarViewModel2.registerActivity(activity, editSerie2, String.valueOf(registerBinding3.searchInput.getText()));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int obsaLinInitialValue = ObsaLinExerciseDetailsFragment.INITIAL_VALUE;
                ObsaLinExerciseDetailsFragment obsaLinExerciseDetailsFragment = (ObsaLinExerciseDetailsFragment) fragment;
                Intrinsics.checkNotNullParameter(obsaLinExerciseDetailsFragment, "this$0");
                AssignRoutineBaseBinding contentBinding = obsaLinExerciseDetailsFragment.contentBinding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The list is hidden and the frame layout shown before loadExercise is called, so
                // the view switches even if the load later fails.
                contentBinding.recyclerView.setVisibility(View.GONE);
                AssignRoutineBaseBinding contentBinding2 = obsaLinExerciseDetailsFragment.contentBinding;
                if (contentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding2.frameLayout.setVisibility(View.VISIBLE);
                // The exercise is reloaded by the id of the item passed in the fragment arguments.
                obsaLinExerciseDetailsFragment.getViewModel().loadExercise(obsaLinExerciseDetailsFragment.getArgs().item.getId());
                return;
            case 2:
                int activityDetailDefaultValue = AddOrReplaceActivityDetailFragment.DEFAULT_VALUE;
                AddOrReplaceActivityDetailFragment addOrReplaceActivityDetailFragment = (AddOrReplaceActivityDetailFragment) fragment;
                Intrinsics.checkNotNullParameter(addOrReplaceActivityDetailFragment, "this$0");
                // getActivity is null when the fragment is detached; the back action is then
                // skipped.
                ComponentActivity hostActivity = addOrReplaceActivityDetailFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            case 3:
                int exerciseDefaultIndex = AddOrReplaceExerciseFragment.DEFAULT_INDEX;
                AddOrReplaceExerciseFragment addOrReplaceExerciseFragment = (AddOrReplaceExerciseFragment) fragment;
                Intrinsics.checkNotNullParameter(addOrReplaceExerciseFragment, "this$0");
                AddOrReplaceExerciseBinding exerciseBinding = addOrReplaceExerciseFragment.binding;
                if (exerciseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View layoutButtonAddOrReplace = exerciseBinding.layoutButtonAddOrReplace;
                Intrinsics.checkNotNullExpressionValue(layoutButtonAddOrReplace, "binding.layoutButtonAddOrReplace");
                // The button bar is animated down and set to GONE, and the content is swapped for
                // the loading layout, before any work is launched on either path.
                layoutButtonAddOrReplace.startAnimation(AnimationUtils.loadAnimation(layoutButtonAddOrReplace.getContext(), R.anim.anim_bottom_down));
                layoutButtonAddOrReplace.setVisibility(View.GONE);
                AddOrReplaceExerciseBinding exerciseBinding2 = addOrReplaceExerciseFragment.binding;
                if (exerciseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                exerciseBinding2.contentLayout.setVisibility(View.GONE);
                AddOrReplaceExerciseBinding exerciseBinding3 = addOrReplaceExerciseFragment.binding;
                if (exerciseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                exerciseBinding3.loadingLayout.setVisibility(View.VISIBLE);
                // Mode 1 replaces the element's exercise; any other mode value adds a workout day.
                if (addOrReplaceExerciseFragment.getArgs().mode == 1) {
                    AddOrReplaceExerciseViewModel viewModel = addOrReplaceExerciseFragment.getViewModel();
                    MutableLiveData<Boolean> result = viewModel.getResult();
                    Exercise exercise = addOrReplaceExerciseFragment.getArgs().element.getExercise();
                    // With no exercise to replace, the result LiveData is set to null straight
                    // away and no coroutine is launched.
                    if (exercise == null) {
                        result.setValue(null);
                        return;
                    }
                    // Only a failure to start the coroutine is caught here; an exception thrown
                    // inside a launched coroutine does not come back to this call. Both a launch
                    // failure and a missing exercise set the result to null.
                    try {
                        // The coroutine runs in the view model scope, so it is cancelled when that
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceElementCoroutine(viewModel, exercise, null));
                        return;
                    } catch (Exception unused) {
                        result.setValue(null);
                        return;
                    }
                }
                AddOrReplaceExerciseViewModel viewModel2 = addOrReplaceExerciseFragment.getViewModel();
                // Header id, day number and week number all come from the same argument element
                // and are passed unchanged to AddWorkoutDayAction.
                int idWorkoutHeader = addOrReplaceExerciseFragment.getArgs().element.getIdWorkoutHeader();
                int numberDay = addOrReplaceExerciseFragment.getArgs().element.getNumberDay();
                int numberWeek = addOrReplaceExerciseFragment.getArgs().element.getNumberWeek();
                // getClass throws NullPointerException if the view model is null, before the scope
                // is read.
                viewModel2.getClass();
                // This launch has no catch, so a failure to start it propagates out of onClick,
                // unlike the replace path above.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddWorkoutDayAction(viewModel2, idWorkoutHeader, numberDay, numberWeek, null));
                return;
            case 4:
                int historicalDefaultType = HistoricalSessionsFragment.DEFAULT_TYPE;
                HistoricalSessionsFragment historicalSessionsFragment = (HistoricalSessionsFragment) fragment;
                Intrinsics.checkNotNullParameter(historicalSessionsFragment, "this$0");
                ComponentActivity hostActivity2 = historicalSessionsFragment.getActivity();
                // A detached fragment has no activity, in which case the click does nothing.
                if (hostActivity2 != null) {
                    hostActivity2.onBackPressed();
                    return;
                }
                return;
            default:
                int dialogDefaultIndex = PercentLoadPickerDialog.DEFAULT_INDEX;
                // Negative ids also fall through to this path and need the fragment to be a
                // PercentLoadPickerDialog.
                PercentLoadPickerDialog percentLoadPickerDialog = (PercentLoadPickerDialog) fragment;
                Intrinsics.checkNotNullParameter(percentLoadPickerDialog, "this$0");
                // The default path, any actionId above 4, closes the dialog.
                percentLoadPickerDialog.dismiss();
                return;
        }
    }
}
