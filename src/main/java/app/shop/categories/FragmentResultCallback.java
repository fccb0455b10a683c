/*
 * Handles activity results and observed values for several unrelated screens through one class.
 * The stored integer picks the branch, and the branch casts the stored target to the screen it
 * expects. onActivityResult serves cases 6, 7 and 8 plus a default branch: a picked exercise on
 * the booking screen, reordered super-series from the create and see workout screens, and a picked
 * photo. onChanged serves cases 0 to 4 plus a default branch, updating shop, reservation,
 * calendar, ObsaLin, session list and workout detail screens. cancel ignores the case id and
 * treats the target as a coroutine Job. A case id paired with the wrong target fails with a
 * ClassCastException at the first cast.
 */
package app.shop.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import addreplace.adapter.WorkoutDetailsAdapter;
import addreplace.adapter.WorkoutListAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.IndexedRunnable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.booking.ui.DateReservationAdapter;
import app.dialogs.ResultDialogFragment;
import app.gym.OnActionCallback;
import app.imagepicker.EditImageObject;
import app.elbemex.MyReservationsFragment;
import app.workout.coroutines.BookingWorkoutViewModel;
import app.workout.coroutines.CloneLoadsFromExerciseCoroutine;
import app.workout.coroutines.CloneLoadsFromSuperSerieJob;
import app.workout.coroutines.CreateNewWorkoutViewModel;
import app.workout.coroutines.ReorderSuperSerieCoroutine;
import app.workout.coroutines.SeeWorkoutViewModel;
import app.workout.coroutines.UpdateReorderedSuperSerieContinuation;

import binding.AbstractLoadingListBinding;
import binding.ObsaLinBinding;
import binding.AssignRoutineBaseBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.twilio.conversations.CancellationToken;
import com.twilio.conversations.MessageImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import obsalin.ui.ObsaLinAdapter;

import app.viewmodels.AnimationHelper;

public final class FragmentResultCallback
implements Observer,
ActivityResultCallback,
CancellationToken {
    /**
     * Selects the branch in every callback, and the same number means different things in each
     * method. For example, 1 falls to the SeeWorkoutActivity default in onActivityResult but is
     * the reservations branch in onChanged.
     */
    public final int caseId;
    /**
     * The screen instance the chosen branch acts on, held as Object and cast inside each branch,
     * or the Job when cancel is used.
     */
    public final Object target;

    /**
     * Nothing is checked here; a target that does not match the case id only fails when a callback
     * casts it.
     */
    public FragmentResultCallback(int n, Object object) {
        this.caseId = n;
        this.target = object;
    }

    @Override
    public final void onActivityResult(Object object) {
        int n = this.caseId;
        Object object3 = this.target;
        switch (n) {
            case 6: {
                BookingWorkoutActivity bookingWorkoutActivity = (BookingWorkoutActivity) object3;
                WorkoutExerciseItem workoutExerciseItem = (WorkoutExerciseItem) object;
                int n2 = BookingWorkoutActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(bookingWorkoutActivity, "this$0");
                // A null pick launches nothing, but the selection is still cleared below.
                if (workoutExerciseItem != null) {
                    // Cloning needs both the returned item and an exercise chosen earlier on the
                    // activity; without a chosen exercise nothing is launched.
                    WorkoutExerciseItem selectedExercise = bookingWorkoutActivity.selectedExercise;
                    if (selectedExercise != null) {
                        WorkoutSuperSerieItem selectedSuperSerie = bookingWorkoutActivity.selectedSuperSerie;
                        Unit unit;
                        // With a super-serie selected, loads are cloned from it and unit becomes
                        // non-null, so only one of the two coroutines starts.
                        if (selectedSuperSerie != null) {
                            BookingWorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            // Runs in the view model's scope, so the work is tied to that view
                            // model rather than to this callback.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new CloneLoadsFromSuperSerieJob(viewModel, selectedSuperSerie, selectedExercise,
                                            workoutExerciseItem, null));
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        // unit is null here only when no super-serie was selected, which picks the
                        // exercise-only clone.
                        if (unit == null) {
                            BookingWorkoutViewModel viewModel = bookingWorkoutActivity.getViewModel();
                            viewModel.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new CloneLoadsFromExerciseCoroutine(viewModel, selectedExercise,
                                            workoutExerciseItem, null));
                        }
                    }
                }
                // Cleared on every path, including a null pick. Each launched coroutine already
                // holds its own references, so clearing does not affect it.
                bookingWorkoutActivity.selectedExercise = null;
                bookingWorkoutActivity.selectedSuperSerie = null;
                return;
            }
            case 7: {
                CreateWorkoutActivity createWorkoutActivity = (CreateWorkoutActivity) object3;
                ActivityResult activityResult = (ActivityResult) object;
                int n3 = CreateWorkoutActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(createWorkoutActivity, "this$0");
                // Cancelled or failed results leave the workout unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    WorkoutSuperSerieItem workoutSuperSerieItem;
                    if (data != null) {
                        // Reads the SUPER_SERIE_ORDERED extra as a WorkoutSuperSerieItem. A
                        // missing extra gives null and skips the update.
                        workoutSuperSerieItem = androidx.core.content.IntentCompat.getParcelableExtra(data, "SUPER_SERIE_ORDERED",
                                WorkoutSuperSerieItem.class);
                    } else {
                        workoutSuperSerieItem = null;
                    }
                    if (workoutSuperSerieItem != null) {
                        CreateNewWorkoutViewModel viewModel = createWorkoutActivity.getViewModel();
                        viewModel.getClass();
                        // The reordered super-serie is handed to the create-workout view model in
                        // its own scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new ReorderSuperSerieCoroutine(viewModel, workoutSuperSerieItem, null));
                    }
                }
                return;
            }
            case 8: {
                // Receives a Uri, or null when none was returned.
                SaveWorkoutSessionActivity saveWorkoutSessionActivity = (SaveWorkoutSessionActivity) object3;
                Uri uri = (Uri) object;
                int n4 = SaveWorkoutSessionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(saveWorkoutSessionActivity, "this$0");
                // Stored before the null check, so a null result replaces any earlier photo URI
                // with null.
                saveWorkoutSessionActivity.photoUri = uri;
                if (uri != null) {
                    // A non-null image is passed straight on to the edit launcher, chaining a
                    // second activity result.
                    EditImageObject editImageObject = new EditImageObject(uri, 4);
                    saveWorkoutSessionActivity.editImageLauncher.launch(editImageObject);
                }
                return;
            }
            default: {
                // Every id other than 6, 7 and 8 lands here and casts the target to
                // SeeWorkoutActivity.
                SeeWorkoutActivity seeWorkoutActivity = (SeeWorkoutActivity) object3;
                ActivityResult activityResult = (ActivityResult) object;
                int n5 = SeeWorkoutActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(seeWorkoutActivity, "this$0");
                // Same reorder flow as case 7, but for the see-workout view model, and the extra
                // is read with the untyped getParcelableExtra and then cast.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    WorkoutSuperSerieItem parcelableExtra;
                    if (data != null) {
                        parcelableExtra = (WorkoutSuperSerieItem) data.getParcelableExtra("SUPER_SERIE_ORDERED");
                    } else {
                        parcelableExtra = null;
                    }
                    if (parcelableExtra != null) {
                        SeeWorkoutViewModel viewModel = seeWorkoutActivity.getViewModel();
                        viewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateReorderedSuperSerieContinuation(viewModel, parcelableExtra, null));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        // The target must be a Job for this call; any other target throws a ClassCastException.
        MessageImpl.cancelJob((Job) this.target);
    }

    @Override
    public final void onChanged(Object object) {
        // The value's type depends on the case: a String, a BookingPlaceMap, an Exercise, an
        // ObsaLinModel, a Boolean or an EditSerieData.
        int n = this.caseId;
        // Holds 1 so the destination tests below give 1 on a match and 0 otherwise.
        int i = 1;
        Object object3 = this.target;
        // Stays null on the failure paths, which then show an error dialog or toast.
        Unit unit = null;
        switch (n) {
            case 0: {
                ShopProductFragment shopProductFragment = (ShopProductFragment) object3;
                String url = (String) object;
                int n1 = ShopProductFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(shopProductFragment, "this$0");
                // A null URL counts as a failure and leads to the retry dialog below.
                if (url != null) {
                    NavController navController = shopProductFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("URL_CUSTOM", url);
                    // The web view receives the URL and the shop's primary colour as arguments.
                    bundle.putInt("CUSTOM_COLOR", shopProductFragment.getViewModel().getSettingsRepository().getColors().getPrimary());
                    NavDestination destination = navController.getCurrentDestination();
                    // Navigates only while product detail is the current destination. A null
                    // destination or another id gives 0, so a late emission after leaving the
                    // screen does not navigate.
                    if ((destination == null || R.id.shop_product_detail != destination.getId() ? 0 : i) != 0) {
                        navController.navigate(R.id.nav_to_webview, bundle);
                    }
                    // Set even when navigation is skipped, so a non-null URL never shows the error
                    // dialog.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    String title = shopProductFragment.getString(R.string.txt_ops);
                    String subtitle = shopProductFragment.getString(R.string.txt_something_didnt_go_well);
                    String message = shopProductFragment.getString(R.string.txt_msg_modal_error_try_again);
                    String buttonText = shopProductFragment.getString(R.string.btn_txt_try_again);
                    LevelResultScreen levelResultScreen = LevelResultScreen.ERROR;
                    TypeResultScreen typeResultScreen = TypeResultScreen.DOUBLE_TEXT;
                    // An ERROR-level, DOUBLE_TEXT result screen with title, subtitle, message and
                    // button text; every other slot is null or false.
                    ResultData resultData = new ResultData(title, subtitle, message, null, null, buttonText, null, null,
                            null, null, null, null, null, null, null, false, typeResultScreen, levelResultScreen, null,
                            null, null, null, null);
                    // The main and cancel buttons each get a listener built around this fragment.
                    resultData.setMainAction(new ShopProductRefreshListener(shopProductFragment));
                    resultData.setCancelAction(new ShopProductBackListener(shopProductFragment));
                    ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.setResultData(resultData);
                    // Shown in the child fragment manager under the tag TRY_AGAIN_DIALOG.
                    resultDialogFragment.show(shopProductFragment.getChildFragmentManager(), "TRY_AGAIN_DIALOG");
                }
                // Runs on both paths, 750 ms after the emission, on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(7, shopProductFragment), 750L);
                return;
            }
            case 1: {
                MyReservationsFragment myReservationsFragment = (MyReservationsFragment) object3;
                // Receives the place map loaded for the selected schedule.
                BookingPlaceMap bookingPlaceMap = (BookingPlaceMap) object;
                int n1 = MyReservationsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(myReservationsFragment, "this$0");
                // The adapter and the selected schedule must already be set; if either is missing,
                // an uninitialized-property exception ends the update.
                DateReservationAdapter adapter = myReservationsFragment.getReservationAdapter();
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(bookingPlaceMap, "it");
                int position = myReservationsFragment.getSelectedPosition();
                View progressBar = myReservationsFragment.getProgressBar();
                Schedule scheduleSelected = myReservationsFragment.getSelectedSchedule();
                if (scheduleSelected == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_scheduleSelected");
                    throw null;
                }
                adapter.setAnimateExpand(true);
                // Guards against a stale position. For example, position 5 with 3 items skips the
                // row update but still hides the progress bar below.
                if (position < adapter.getItemCount()) {
                    Object reservation = adapter.getListReservations().get(position);
                    Intrinsics.checkNotNullExpressionValue(reservation, "listReservations[position]");
                    // Each row is a Pair whose second part lists its schedules. Every schedule
                    // with the selected id gets the map, so duplicates of that id are all updated.
                    for (Schedule schedule : (Iterable<Schedule>) ((Pair<?, ?>) reservation).getSecond()) {
                        if (schedule.getId() == scheduleSelected.getId()) {
                            schedule.setBookingPlaceMap(bookingPlaceMap);
                        }
                    }
                    // Rebinds only this row so it shows the new map.
                    adapter.notifyItemChanged(position);
                }
                if (progressBar != null) {
                    // The progress bar is hidden only if the adapter has a holder; a missing
                    // holder throws before hiding.
                    if (adapter.getHolder() == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_holder");
                        throw null;
                    }
                    // INVISIBLE, so the bar keeps its layout space.
                    progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 2: {
                CalendarExerciseListDetailsFragment calendarFragment = (CalendarExerciseListDetailsFragment) object3;
                // Receives the exercise, or null.
                Exercise exercise = (Exercise) object;
                int n1 = CalendarExerciseListDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
                OnActionCallback onActionCallback = calendarFragment.loadingUtil;
                if (onActionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                // The loading UI is dismissed first, on both the success and the error path.
                onActionCallback.dismiss();
                // A null exercise and a missing adapter both leave unit null and lead to the short
                // toast.
                if (exercise != null) {
                    WorkoutListAdapter exerciseAdapter = calendarFragment.exerciseAdapter;
                    if (exerciseAdapter != null) {
                        exerciseAdapter.updateExercise(exercise);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    Toast.makeText(calendarFragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                ObsaLinFragment obsaLinFragment = (ObsaLinFragment) object3;
                // Receives the model, or null.
                ObsaLinModel obsaLinModel = (ObsaLinModel) object;
                int n1 = ObsaLinFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(obsaLinFragment, "this$0");
                ObsaLinBinding binding = obsaLinFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading frame is hidden whatever the result.
                binding.loadingFrame.setVisibility(View.GONE);
                // A null model leaves the loading frame hidden and shows a long error toast
                // instead of a list.
                if (obsaLinModel != null) {
                    Context context = obsaLinFragment.getContext();
                    ObsaLinAdapter obsaLinAdapter;
                    // Without a context no adapter is built, and the recycler gets a null adapter
                    // while unit is still set.
                    if (context != null) {
                        FragmentManager fragmentManager = obsaLinFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                        int color = obsaLinFragment.getViewModel().configRepository.theme.getPrimaryColor();
                        obsaLinAdapter = new ObsaLinAdapter(context, obsaLinModel, fragmentManager,
                                obsaLinFragment, color);
                    } else {
                        obsaLinAdapter = null;
                    }
                    // The same adapter instance is kept on the fragment and set on the recycler.
                    obsaLinFragment.presenter = obsaLinAdapter;
                    ObsaLinBinding binding2 = obsaLinFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.recycler.setAdapter(obsaLinAdapter);
                    ObsaLinBinding binding3 = obsaLinFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Fades the list in with the shared fade-in animation.
                    AnimationHelper.animateView(binding3.recycler, "binding.recyclerObsaLin", R.anim.anim_fade_in, 0);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Toast.makeText(obsaLinFragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 4: {
                ObsaLinSessionListFragment sessionListFragment = (ObsaLinSessionListFragment) object3;
                // The observed Boolean must not be null; the check throws before it is unboxed.
                Boolean result = (Boolean) object;
                int n1 = ObsaLinSessionListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // On success: log the analytics event, navigate, broadcast, then finish the
                // activity.
                if (result) {
                    FirebaseAnalytics.getInstance(sessionListFragment.requireContext())
                            .logEvent("View_Training_Workout02", null);
                    NavController navController = sessionListFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination destination = navController.getCurrentDestination();
                    // Navigates to training only while the session list is the current
                    // destination, using the same 1 or 0 test as the shop branch.
                    if ((destination == null || R.id.self_training_list_sessions != destination.getId() ? 0 : i) != 0) {
                        navController.navigate(R.id.nav_to_training, null);
                    }
                    Context context = sessionListFragment.getActivity();
                    if (context != null) {
                        // Broadcasts an intent with only an action set, so any receiver registered
                        // for that action gets it.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"));
                    }
                    Activity activity = sessionListFragment.getActivity();
                    if (activity != null) {
                        // Finishing the activity comes last, after navigation and the broadcast.
                        activity.finish();
                    }
                } else {
                    AssignRoutineBaseBinding binding = sessionListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.frameLayout.setVisibility(View.GONE);
                    AssignRoutineBaseBinding binding2 = sessionListFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = binding2.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.recyclerObsaLinContent");
                    // The list becomes visible as its fade-in animation starts.
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_fade_in));
                    // On failure the list fades back in and the loading frame
                    // is removed.
                    view.setVisibility(View.VISIBLE);
                    // The error toast appears only on this failure path.
                    Toast.makeText(sessionListFragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                // Receives the EditSerieData, which is passed into the new adapter below.
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) object3;
                EditSerieData editSerieData = (EditSerieData) object;
                int n1 = WorkoutDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(workoutDetailsFragment, "this$0");
                AbstractLoadingListBinding binding = workoutDetailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the loading frame and stops the swipe refresh before the list is rebuilt.
                binding.loadingFrame.setVisibility(View.GONE);
                AbstractLoadingListBinding binding2 = workoutDetailsFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.swipeRefresh.setRefreshing(false);
                AbstractLoadingListBinding binding3 = workoutDetailsFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.recycler.setHasFixedSize(true);
                // Editing needs both the edit-mode argument and the centre's member-edit
                // permission. For example, edit mode on with permission off gives false.
                boolean canEdit = workoutDetailsFragment.getArgs().editMode
                        ? workoutDetailsFragment.getViewModel().configRepository.getCenterConfig().getCenterPermission().getCanMemberEditWorkout()
                        : false;
                String workoutTitle = workoutDetailsFragment.getArgs().workoutTitle;
                Exercise exercise = workoutDetailsFragment.getArgs().exercise;
                Execution[] executionArray = workoutDetailsFragment.getArgs().executions;
                HistoricalSession[] historicalSessionArray = workoutDetailsFragment.getArgs().historicalSessions;
                RegionalConfigurationDataSettings regionalConfigurationDataSettings = workoutDetailsFragment.getViewModel().configRepository.getRegionalConfiguration();
                TimeZoneData timeZoneData = workoutDetailsFragment.getViewModel().configRepository.getTimeZoneData();
                FragmentManager fragmentManager = workoutDetailsFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                boolean workoutActive = workoutDetailsFragment.getViewModel().isWorkoutActive;
                boolean fromCalendar = workoutDetailsFragment.getArgs().fromCalendar;
                int primaryColor = workoutDetailsFragment.getViewModel().configRepository.theme.getPrimaryColor();
                int secondaryColor = workoutDetailsFragment.getViewModel().configRepository.theme.getSecondaryColor();
                // A new adapter is built on each emission from the navigation arguments, view
                // model settings and this value. It is stored on the fragment and set on the
                // recycler.
                WorkoutDetailsAdapter workoutDetailsAdapter = workoutDetailsFragment.sessionComponent = new WorkoutDetailsAdapter(
                        canEdit, workoutTitle, exercise, executionArray, historicalSessionArray, editSerieData,
                        workoutDetailsFragment, regionalConfigurationDataSettings, timeZoneData, fragmentManager,
                        workoutActive, fromCalendar, primaryColor, secondaryColor);
                AbstractLoadingListBinding binding4 = workoutDetailsFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.recycler.setAdapter(workoutDetailsAdapter);
                return;
            }
        }
    }
}
