/*
 * Routes LiveData updates, swipe-to-refresh, activity results and a cancellation request to one of
 * several training screens. Which screen is chosen by the integer type given at construction, and
 * the screen object itself is stored as target. Each callback casts target to the class its branch
 * expects, then reads or clears that screen's fields, shows a toast or dialog, or launches a
 * coroutine in the screen's view model scope. onRefresh and cancel ignore type, while onChanged
 * and onActivityResult switch on it. A listener must therefore be built with a type that matches
 * both the callback it is registered for and the class of its target, or the cast fails.
 */
package trainingsession.navigation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.SessionResume;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.twilio.conversations.CancellationToken;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlinx.coroutines.Job;

import addreplace.adapter.WorkoutDetailsAdapter;
import addreplace.adapter.WorkoutResumeAdapter;
import training.adapters.ExerciseViewHolder;
import trainingsession.addreplace.HistoryViewModel;
import addreplace.SectionKeyFactory;
import binding.SessionListBinding;
import ui.callbacks.HashUtils;
import app.workout.coroutines.BookingWorkoutReadQrCoroutine;
import app.workout.coroutines.BookingWorkoutViewModel;
import app.workout.coroutines.CloneLoadsCoroutine;
import app.workout.coroutines.CloneLoadsFromExercise;
import app.workout.coroutines.CloneLoadsFromSuperSerieContinuation;
import app.workout.coroutines.CloneSuperSerieLoadsContinuation;
import app.workout.coroutines.CreateNewWorkoutViewModel;
import app.workout.coroutines.SaveToMyWorkoutsViewModel;
import app.workout.coroutines.SeeWorkoutViewModel;
import app.workout.coroutines.UpdateWorkoutImageCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.prefs.InfoMessagePreferences;
import progress.ProgressRunnable;
import com.journeyapps.barcodescanner.ScanIntentResult;
import app.ui.support.DateFormatter;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import toggles.ToggleRunnable;
import app.workout.ui2.PhotoAction;

public final class WorkoutEventListener implements Observer, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, CancellationToken {
    /**
     * Selects the branch in onChanged (0, 1, anything else) and in onActivityResult (4, 5, 6,
     * anything else); onRefresh and cancel never read it.
     */
    public final int type;
    /**
     * The screen, or for cancel the coroutine Job, that the callbacks act on; its runtime class
     * must match what the branch for type casts it to.
     */
    public final Object target;

    public WorkoutEventListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Cancels the Job held as target with a null cause, so the Job uses its default cancellation
     * exception; target must be a Job for this callback.
     */
    @Override // com.twilio.conversations.CancellationToken
    public final void cancel() {
        ((Job) this.target).cancel(null);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // unit stays null unless a branch reaches its success path, and the null check after each
        // branch turns that into the error handling.
        Unit unit;
        int type = this.type;
        Object target = this.target;
        unit = null;
        switch (type) {
            // Result of an add or replace request: true closes the host activity, false returns to
            // the exercise list with a retry dialog, and null falls through to the long error
            // toast below, as does true when no activity is attached, because unit is only set
            // after finish() runs.
            case 0:
                AddOrReplaceExerciseFragment addOrReplaceFragment = (AddOrReplaceExerciseFragment) target;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(addOrReplaceFragment, "this$0");
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Activity activity = addOrReplaceFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        addOrReplaceFragment.showExerciseList();
                        FragmentManager childFragmentManager = addOrReplaceFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        DateFormatter.showTryAgainDialog(addOrReplaceFragment.requireContext(), childFragmentManager);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    addOrReplaceFragment.showExerciseList();
                    Toast.makeText(addOrReplaceFragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            // Loaded session summary. The loading frame and the refresh spinner are turned off
            // before the null check, so they stop whether or not data arrived; a null summary only
            // shows the short error toast.
            case 1:
                SessionsTrainingFragment sessionsFragment = (SessionsTrainingFragment) target;
                SessionResume sessionResume = (SessionResume) value;
                Intrinsics.checkNotNullParameter(sessionsFragment, "this$0");
                SessionListBinding sessionListBinding = sessionsFragment.binding;
                if (sessionListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sessionListBinding.frameLoading.setVisibility(View.GONE);
                SessionListBinding sessionListBinding2 = sessionsFragment.binding;
                if (sessionListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sessionListBinding2.swipeRefresh.setRefreshing(false);
                if (sessionResume != null) {
                    MemberWorkoutResume memberWorkoutResume = sessionResume.getMemberWorkoutResume();
                    // Builds the list adapter from the summary, its session list, the screen's
                    // session listener, the current day and the current user state, and stores it
                    // in sessionsFactory as well as setting it on the recycler view.
                    WorkoutResumeAdapter workoutResumeAdapter = new WorkoutResumeAdapter(memberWorkoutResume, sessionResume.getMemberWorkoutSessions(), sessionsFragment.sessionListener, sessionsFragment.getViewModel().dateRepository.getCurrentDay().getDate(), sessionsFragment.getViewModel().dateRepository.userState.getValue());
                    sessionsFragment.sessionsFactory = workoutResumeAdapter;
                    SessionListBinding sessionListBinding3 = sessionsFragment.binding;
                    if (sessionListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    sessionListBinding3.recyclerView.setAdapter(workoutResumeAdapter);
                    // Posts a runnable on the main thread that runs 500 ms after the adapter is
                    // attached.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.g_2(9, sessionsFragment), 500L);
                    // The completion percentage is shown at most once per day.
                    progressCheck:
                    {
                        try {
                            InfoMessagePreferences infoMessagePreferences = sessionsFragment.getViewModel().infoMessagePreferences;
                            SharedPreferences sharedPreferences = infoMessagePreferences.sharedPreferences;
                            String dateKey = infoMessagePreferences.dateKey;
                            String lastDate = "";
                            // A missing key and a null stored string both become empty, which is
                            // treated as never shown.
                            String string = sharedPreferences.getString(dateKey, "");
                            if (string != null) {
                                lastDate = string;
                            }
                            // Both dates go through the same yyyy-MM-dd format and parse, so the
                            // comparison is by calendar day in the default time zone. A stored
                            // value that does not parse throws and is swallowed by the catch,
                            // which skips the percentage without storing today.
                            if (!(lastDate.length() == 0)) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                if (dateFormat.parse(lastDate).getTime() == dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime())).getTime()) {
                                    break progressCheck;
                                }
                            }
                            InfoMessagePreferences infoMessagePreferences2 = sessionsFragment.getViewModel().infoMessagePreferences;
                            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                            Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(\u2026endar.getInstance().time)");
                            // Today's date is saved before the percentage is computed, so a
                            // failure below still counts as the day's single showing.
                            infoMessagePreferences2.sharedPreferences.edit().putString(infoMessagePreferences2.dateKey, today).apply();
                            // Float division, then rounding: 3 validated of 8 total gives 0.375 *
                            // 100 = 37.5, which rounds to 38. With 0 total and 0 validated the
                            // division is NaN, roundToInt throws, and the catch absorbs it, so
                            // nothing is shown that day.
                            int percentage = MathKt.roundToInt((float) memberWorkoutResume.getCountValidatedSessions() / memberWorkoutResume.getCountTotalSessions() * 100);
                            // A 0 percent result shows nothing; otherwise the progress runnable is
                            // posted 300 ms later on the main thread.
                            if (percentage > 0) {
                                new Handler(Looper.getMainLooper()).postDelayed(new ProgressRunnable(percentage, 3, sessionsFragment), 300L);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    SessionListBinding sessionListBinding4 = sessionsFragment.binding;
                    if (sessionListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Fades the filled list in; this runs whether the percentage step was skipped,
                    // shown or failed.
                    HashUtils.startAnimation(sessionListBinding4.recyclerView, "binding.recyclerTrainingSessions", R.anim.anim_fade_in, 0);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Toast.makeText(sessionsFragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            // Any other type: the value is the new observation text for the series being edited.
            // It is written onto the adapter's serieData when present. The footer holder is then
            // toggled 500 ms later on the main thread, with the flag true for any non-null text,
            // an empty one included. Nothing happens if the adapter is not set.
            default:
                WorkoutDetailsFragment detailsFragment = (WorkoutDetailsFragment) target;
                String str = (String) value;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                WorkoutDetailsAdapter workoutDetailsAdapter = detailsFragment.sessionComponent;
                if (workoutDetailsAdapter != null) {
                    EditSerieData editSerieData = workoutDetailsAdapter.serieData;
                    if (editSerieData != null) {
                        editSerieData.setObservation(str);
                    }
                    ExerciseViewHolder exerciseViewHolder = workoutDetailsAdapter.footerHolder;
                    if (exerciseViewHolder != null) {
                        boolean hasObservation = !(str == null);
                        new Handler(Looper.getMainLooper()).postDelayed(new ToggleRunnable(2, exerciseViewHolder, hasObservation), 500L);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Reloads the history for the workout and session ids taken from the fragment's navigation
     * arguments. The view model's sections are cleared first, so the coroutine does not start with
     * the previous sections still present.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        WorkoutFragment workoutFragment = (WorkoutFragment) this.target;
        Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
        HistoryViewModel viewModel = workoutFragment.getViewModel();
        int workoutId = workoutFragment.getNavArgs().workoutId;
        int sessionId = workoutFragment.getNavArgs().sessionId;
        viewModel.sections.clear();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SectionKeyFactory(viewModel, workoutId, sessionId, null));
    }

    /**
     * Activity results: 4 is a scan result, 6 an image Uri, and 5 and the default branch an
     * exercise item returned by a picker. In the exercise branches the screen's selection fields
     * are cleared on every path, including a null result.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        int type = this.type;
        Object target = this.target;
        Unit unit = null;
        switch (type) {
            // Null or blank scanned contents are ignored; any other text is handed to the booking
            // view model's QR-reading coroutine.
            case 4:
                BookingWorkoutActivity bookingActivity = (BookingWorkoutActivity) target;
                ScanIntentResult result = (ScanIntentResult) value;
                Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                String str = result.getContents();
                if (!(str == null || StringsKt.isBlank(str))) {
                    BookingWorkoutViewModel viewModel = bookingActivity.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(str, "result.contents");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookingWorkoutReadQrCoroutine(viewModel, str, null));
                    return;
                }
                return;
            // Needs both the returned item and the exercise selected before the picker opened.
            // With a selected super serie, the super serie coroutine gets the super serie and both
            // exercises; otherwise the plain coroutine gets the previous and the returned
            // exercise. unit records that the first path ran, so only one coroutine starts.
            case 5:
                CreateWorkoutActivity createActivity = (CreateWorkoutActivity) target;
                WorkoutExerciseItem workoutExerciseItem = (WorkoutExerciseItem) value;
                Intrinsics.checkNotNullParameter(createActivity, "this$0");
                if (workoutExerciseItem != null) {
                    WorkoutExerciseItem workoutExerciseItem2 = createActivity.selectedExercise;
                    if (workoutExerciseItem2 != null) {
                        WorkoutSuperSerieItem workoutSuperSerieItem = createActivity.selectedSuperSerie;
                        if (workoutSuperSerieItem != null) {
                            CreateNewWorkoutViewModel viewModel2 = createActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloneLoadsFromSuperSerieContinuation(viewModel2, workoutSuperSerieItem, workoutExerciseItem2, workoutExerciseItem, null));
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            CreateNewWorkoutViewModel viewModel3 = createActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloneLoadsCoroutine(viewModel3, workoutExerciseItem2, workoutExerciseItem, null));
                        }
                    }
                }
                // Cleared on every path, so a cancelled or empty result leaves no stale selection
                // for the next pick.
                createActivity.selectedExercise = null;
                createActivity.selectedSuperSerie = null;
                return;
            // A null Uri shows the image-too-big toast. The literal CLOSE_VIEW string is accepted
            // with no upload and no toast. Any other Uri is sent, together with the screen's photo
            // actions, to the image update coroutine.
            case 6:
                SaveWorkoutSessionActivity saveActivity = (SaveWorkoutSessionActivity) target;
                Uri uri = (Uri) value;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                if (uri != null) {
                    if (!Intrinsics.areEqual(uri.toString(), "CLOSE_VIEW")) {
                        SaveToMyWorkoutsViewModel viewModel4 = saveActivity.getViewModel();
                        PhotoAction photoAction = saveActivity.photoActions;
                        if (photoAction == null) {
                            // photoActions not yet set throws here instead of launching the
                            // update.
                            Intrinsics.throwUninitializedPropertyAccessException("photoActions");
                            throw null;
                        }
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateWorkoutImageCoroutine(viewModel4, photoAction, uri, null));
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Toast.makeText(saveActivity, R.string.txt_image_very_big, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            // Same flow as case 5 for the workout viewer: the super serie coroutine when one is
            // selected, else the single exercise coroutine, and both selection fields are cleared
            // afterwards.
            default:
                SeeWorkoutActivity seeActivity = (SeeWorkoutActivity) target;
                WorkoutExerciseItem data = (WorkoutExerciseItem) value;
                Intrinsics.checkNotNullParameter(seeActivity, "this$0");
                if (data != null) {
                    WorkoutExerciseItem workoutExerciseItem3 = seeActivity.exercise;
                    if (workoutExerciseItem3 != null) {
                        WorkoutSuperSerieItem superSerie = seeActivity.superSerie;
                        if (superSerie != null) {
                            SeeWorkoutViewModel viewModel5 = seeActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloneSuperSerieLoadsContinuation(viewModel5, superSerie, workoutExerciseItem3, data, null));
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            SeeWorkoutViewModel viewModel6 = seeActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloneLoadsFromExercise(viewModel6, workoutExerciseItem3, data, null));
                        }
                    }
                }
                seeActivity.exercise = null;
                seeActivity.superSerie = null;
                return;
        }
    }
}
