/*
 * Routes three kinds of callback through one class: LiveData changes, activity results and OkHttp
 * listener-factory requests. Each instance is built with an integer kind and an owner object.
 * onChanged and onActivityResult switch on kind, cast the owner and the incoming value to the
 * types that branch expects, and then update the owner's views, adapters or view model. Most
 * observer branches end either in a UI update or in a generic error toast. The ActivityResult
 * branches start a coroutine on the owner's view model only when RESULT_OK arrives with a non-null
 * extra. The factory method ignores kind and hands back a listener built from the owner.
 */
package app.callbacks;

import app.ui.support.DateFormatter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.emoji2.text.m_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import helpers.ComposableLambdaCache;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.gym.OnActionCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.workout.WorkoutDataDto;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;

import addreplace.adapter.WorkoutDetailsAdapter;
import addreplace.adapter.ExercisesAdapter;
import addreplace.adapter.SectionsAdapter;
import addreplace.adapter.SessionHistoryAdapter;
import addreplace.adapter.WorkoutListAdapter;

import listeners.ElementsListListener;

import trainingsession.navigation.HistoricalSessionsListener;

import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.workout.coroutines.UpdateReorderedWorkoutContinuation;
import app.workout.coroutines.SeeWorkoutUpdateReorderedCoroutine;
import app.workout.coroutines.BookingReorderSuperSerieCoroutine;
import app.workout.coroutines.BookingWorkoutViewModel;
import app.workout.coroutines.SeeWorkoutViewModel;
import app.workout.coroutines.CreateNewWorkoutViewModel;

import binding.AbstractSessionHistoryBinding;
import binding.WorkoutButtonBinding;

import app.imagepicker.EditImageObject;

/**
 * Shared callback for LiveData observers, activity results and OkHttp event listener
 * factories. {@code kind} selects the screen whose handling runs.
 */
public final class CallbackDispatcher implements Observer, ActivityResultCallback, EventListener.Factory {

    /**
     * Selects the branch: onChanged has explicit cases for 0 to 5, and onActivityResult has
     * explicit cases for 7, 8 and 9. Any other value falls to each method's default branch.
     */
    public final int kind;
    /**
     * Each branch casts target to its own class, so pairing a kind with the wrong owner throws
     * ClassCastException on the first callback rather than at construction.
     */
    public final Object target; // owner of the callback, type depends on kind

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The value v is cast to whatever the selected branch expects: Boolean,
     * ElementsToAddOrReplace, HistoricalSessionsList, Exercise or Integer. Kinds 6 and above,
     * including 7 to 9, all reach the WorkoutDetailsFragment default branch.
     */
    @Override
    public void onChanged(Object v) {
        switch (kind) {
            // Kind 0 expects a non-null Boolean, since the if unboxes it. True leaves the flow,
            // while false restores the exercise list with an error toast.
            case 0: {
                ObsaLinExerciseDetailsFragment fragment = (ObsaLinExerciseDetailsFragment) target;
                Boolean result = (Boolean) v;
                if (result) {
                    // The analytics event is logged only on the success path, before any
                    // navigation or finishing.
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("View_Training_Workout02", null);
                    NavController navController = fragment.navController;
                    // Navigation to the training destination happens only when the current back
                    // stack entry is the exercise-details destination. A null entry skips
                    // navigation.
                    NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                    boolean isObsaLinExerciseDetailVisible = false;
                    if (currentBackStackEntry != null
                            && R.id.self_training_exercise_details == currentBackStackEntry.getDestination().getId()) {
                        isObsaLinExerciseDetailVisible = true;
                    }
                    if (isObsaLinExerciseDetailVisible) {
                        navController.navigate(R.id.nav_to_training, null);
                    }
                    // getActivity is read twice and each result is null-checked. A fragment with
                    // no activity therefore skips both the broadcast and finish without throwing.
                    Context context = fragment.getActivity();
                    if (context != null) {
                        // The action broadcast is sent before the host activity is finished, and
                        // only while an activity is attached.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"));
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // On failure the overlay frame is removed and the list fades back in, so the
                    // user can retry.
                    fragment.binding.frameLayout.setVisibility(View.GONE);
                    RecyclerView recyclerObsaLinContent = fragment.binding.recyclerView;
                    Animation animation =
                            AnimationUtils.loadAnimation(recyclerObsaLinContent.getContext(), R.anim.anim_fade_in);
                    // The animation starts before the view is made visible, so the recycler
                    // appears through the fade rather than popping in.
                    recyclerObsaLinContent.startAnimation(animation);
                    recyclerObsaLinContent.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Kind 1 shows the confirm dialog with a retry listener whatever Boolean arrives, then
            // schedules a follow-up runnable.
            case 1: {
                ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) target;
                Boolean result = (Boolean) v;
                Context context = fragment.requireContext();
                ObsaLinSessionListRetryListener listener =
                        new ObsaLinSessionListRetryListener(fragment);
                // The dialog goes on the child fragment manager under "CONFIRM_DIALOG_TAG", which
                // is the tag findFragmentByTag would need to find it later.
                ComposableLambdaCache.createConfirmDialog(context, listener).show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                // The handler is bound to the main looper, so the runnable built around the
                // fragment runs on the UI thread half a second after the dialog is shown,
                // whichever thread delivered the value.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new m_2(8, fragment);
                handler.postDelayed(runnable, 500L);
                return;
            }
            // Kind 2 has four outcomes. Null gives the button plus a short toast. True with an
            // attached activity finishes that activity. True with no activity gives the button
            // plus a toast. False gives the button plus a try-again dialog.
            case 2: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) target;
                Boolean hasAddedOrReplacedActivitiesSuccessfully = (Boolean) v;
                boolean success = false;
                if (hasAddedOrReplacedActivitiesSuccessfully != null) {
                    if (hasAddedOrReplacedActivitiesSuccessfully) {
                        Activity activity3 = fragment.getActivity();
                        if (activity3 != null) {
                            activity3.finish();
                            success = true;
                        }
                    } else {
                        fragment.showAddOrReplaceButton();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        DateFormatter.showTryAgainDialog(fragment.requireContext(), childFragmentManager);
                        success = true;
                    }
                }
                // success stays false only for a null value, or for true with no activity, so
                // those two cases share the fallback.
                if (!success) {
                    fragment.showAddOrReplaceButton();
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Kind 3 rebuilds the list for new ElementsToAddOrReplace data. It uses either a
            // SectionsAdapter or an ExercisesAdapter, depending on the filter type in the data.
            case 3: {
                AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) target;
                ElementsToAddOrReplace data = (ElementsToAddOrReplace) v;
                ExercisesAdapter exercisesAdapter = fragment.adapter;
                // Before either branch runs, the existing ExercisesAdapter is told its rows from
                // position 1 onward were removed, leaving position 0 in place.
                if (exercisesAdapter != null) {
                    int itemCount = exercisesAdapter.getItemCount();
                    exercisesAdapter.notifyItemRangeRemoved(1, itemCount);
                }
                boolean handled = false;
                if (data != null) {

                    // Sections are used unless the filter type is 5, 6 or 7, or is 0 with a
                    // sub-filter. For example, type 3 goes to sections, type 0 with sub-filter -1
                    // goes to sections, and type 0 with sub-filter 12 or type 6 goes to exercises.
                    if (data.getFilterExerciseControl().getFilterType() != 5
                            && data.getFilterExerciseControl().getFilterType() != 6
                            && data.getFilterExerciseControl().getFilterType() != 7
                            &&
                            (data.getFilterExerciseControl().getFilterType() != 0
                                    || data.getFilterExerciseControl().getSubFilterId() == -1)
                    ) {
                        WorkoutButtonBinding binding = fragment.binding;
                        // If the recycler currently shows some other adapter type, the cached
                        // SectionsAdapter is dropped. A fresh one is then built and attached
                        // instead of refreshing one that is off screen.
                        if (!(binding.workoutRecycler.getAdapter() instanceof SectionsAdapter)) {
                            fragment.eventHelper = null;
                        }
                        SectionsAdapter eventHelper = fragment.eventHelper;
                        boolean adapterUpdated = false;
                        if (eventHelper != null) {
                            ElementsListListener listener = eventHelper.listener;
                            if (listener != null) {
                                // The listener first toggles the no-activities text from
                                // isEmptyList, then hears onElementsChanged, and only after that
                                // is the whole data set redrawn.
                                listener.updateVisibilityNoActivitiesText(eventHelper.isEmptyList());
                            }
                            ElementsListListener listener2 = eventHelper.listener;
                            if (listener2 != null) {
                                listener2.onElementsChanged();
                            }
                            eventHelper.notifyDataSetChanged();
                            adapterUpdated = true;
                        }
                        if (!adapterUpdated) {
                            // No adapter yet: create and attach one
                            int arguments = fragment.getArgs().idAddOrReplace;
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            // The workout id comes through the view model's repository, so that
                            // chain must be non-null for a new adapter to be built.
                            int x = fragment.getViewModel().repository.workout.getId();
                            SectionsAdapter sectionsAdapter = new SectionsAdapter(
                                    arguments,
                                    data,
                                    childFragmentManager,
                                    fragment,
                                    x
                            );
                            fragment.eventHelper = sectionsAdapter;
                            // The new adapter is cached in eventHelper as well as attached, so the
                            // next emission takes the refresh path above instead of building
                            // again.
                            fragment.binding.workoutRecycler.setAdapter(sectionsAdapter);
                        }
                    } else {
                        WorkoutButtonBinding binding3 = fragment.binding;
                        // The same reset applies to the exercise adapter: a cached one that is not
                        // attached is discarded.
                        if (!(binding3.workoutRecycler.getAdapter() instanceof ExercisesAdapter)) {
                            fragment.adapter = null;
                        }

                        // Any NullPointerException in the exercise path is caught and reported to
                        // analytics instead of crashing the screen.
                        try {
                            ExercisesAdapter adapter1 = fragment.adapter;
                            boolean adapterUpdated = false;
                            if (adapter1 != null) {
                                ElementsListListener listener = adapter1.listener;
                                if (listener != null) {
                                    listener.updateVisibilityNoActivitiesText(adapter1.getElementsCount() == 0);
                                }
                                ElementsListListener listener2 = adapter1.listener;
                                if (listener2 != null) {
                                    listener2.onElementsChanged();
                                }
                                int itemCount = adapter1.getItemCount();
                                // This inserts rows from position 1 for the current item count,
                                // mirroring the removal made before the branch choice.
                                adapter1.notifyItemRangeInserted(1, itemCount);
                                adapterUpdated = true;
                            }

                            if (!adapterUpdated) {
                                // No adapter yet: create and attach one
                                int arguments = fragment.getArgs().idAddOrReplace;
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                int workoutId = fragment.getViewModel().repository.workout.getId();
                                ExercisesAdapter exercisesAdapter3 = new ExercisesAdapter(
                                        arguments,
                                        data,
                                        childFragmentManager,
                                        fragment,
                                        workoutId
                                );
                                fragment.adapter = exercisesAdapter3;
                                fragment.binding.workoutRecycler.setAdapter(exercisesAdapter3);
                            }
                        } catch (NullPointerException exception) {
                            // The analytics event is named by the exception text. Its bundle
                            // carries the navigation id and the data, each serialized to JSON by
                            // Gson.
                            Bundle paramsBundle = new Bundle();
                            int idAddOrReplace = fragment.getArgs().idAddOrReplace;
                            String arguments2 = new Gson().toJson(idAddOrReplace);
                            paramsBundle.putString("ARGUMENTS_NAVIGATION", arguments2);
                            String exe = new Gson().toJson(data);
                            paramsBundle.putString("DATA_ELEMENTS_TO_ADD_OR_REPLACE", exe);
                            Context context3 = fragment.requireContext();
                            String event = exception.toString();
                            FirebaseAnalytics.getInstance(context3).logEvent(
                                    event,
                                    paramsBundle
                            );
                        }
                    }
                    // This is reached after either branch, including after a caught exception, so
                    // only null data produces the long error toast.
                    handled = true;
                }
                if (!handled) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                // Loading is hidden and the exercise list shown in every case, including null
                // data.
                fragment.hideLoading();
                fragment.showExerciseList();
                return;
            }
            // Kind 4 fills the session history. A non-empty list gets an adapter, an empty list
            // shows the placeholder content, and null shows a toast.
            case 4: {
                HistoricalSessionsFragment fragment = (HistoricalSessionsFragment) target;
                HistoricalSessionsList data = (HistoricalSessionsList) v;
                boolean handled = false;
                if (data != null) {
                    if (!data.isEmpty()) {
                        fragment.binding.loadingFrame.setVisibility(View.GONE);
                        fragment.binding.recycler.setHasFixedSize(true);
                        Context context = fragment.getContext();
                        // The adapter is built only when the fragment has a context. Otherwise the
                        // recycler is given a null adapter, which leaves it empty.
                        SessionHistoryAdapter sessionHistoryAdapter =
                                context != null ? new SessionHistoryAdapter(context, data, fragment.getViewModel().settingsRepository.getRegionalConfiguration(), fragment.getArgs().exercise, new HistoricalSessionsListener(fragment), fragment.getViewModel().settingsRepository.getTimeZone(), fragment.binding.textColor) : null;
                        fragment.binding.recycler.setAdapter(sessionHistoryAdapter);
                    } else {
                        // With no sessions, the loading frame and recycler are hidden and the
                        // content block is shown, titled with the exercise name from the
                        // navigation arguments.
                        fragment.binding.loadingFrame.setVisibility(View.GONE);
                        fragment.binding.recycler.setVisibility(View.GONE);
                        fragment.binding.content.setVisibility(View.VISIBLE);
                        AbstractSessionHistoryBinding binding7 = fragment.binding;
                        String str = fragment.getArgs().exercise.getExercise();
                        binding7.titleView.setText(str);
                    }
                    handled = true;
                }
                if (!handled) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Kind 5 hides the loading indicator before anything else, so it is dismissed even
            // when the error toast follows.
            case 5: {
                WorkoutFragment fragment = (WorkoutFragment) target;
                Exercise exercise = (Exercise) v;
                fragment.loadingUtil.hide();
                boolean handled = false;
                if (exercise != null) {
                    // The exercise is pushed into the list adapter only when both the exercise and
                    // dialogHelper are non-null. Either missing gives a short toast.
                    WorkoutListAdapter workoutListAdapter = fragment.dialogHelper;
                    if (workoutListAdapter != null) {
                        workoutListAdapter.updateExercise(exercise);
                        handled = true;
                    }
                }
                if (!handled) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The default branch handles every kind other than 0 to 5. It takes an execution id
            // and copies the matching execution's name into the exercise.
            default: {
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) target;
                Integer idExercise = (Integer) v;
                OnActionCallback pagerAdapterCallback = fragment.pagerAdapter;
                // The pager callback is hidden first, whatever the value turns out to be.
                if (pagerAdapterCallback != null) {
                    pagerAdapterCallback.hide();
                }
                boolean success = false;
                if (idExercise != null) {
                    int id = idExercise.intValue();
                    WorkoutDetailsAdapter sessionComponent = fragment.sessionComponent;
                    if (sessionComponent != null) {
                        // The lookup runs only when the navigation arguments carry no execution
                        // items. When they do, nothing is changed, but success is still set and no
                        // toast appears.
                        if (fragment.getArgs().executionItems.length == 0) {
                            Execution execution = null;
                            Execution[] executionArray = sessionComponent.executions;
                            int executionArrayLength = executionArray.length;
                            int i = 0;
                            // This is a linear search by id. For example, with executions whose
                            // ids are 3 and 7 and an incoming id of 7, index 0 misses, index 1
                            // matches, and the loop breaks with that execution.
                            while (true) {
                                if (i >= executionArrayLength) {
                                    // An id that matches no execution throws
                                    // NoSuchElementException out of onChanged rather than showing
                                    // the toast.
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                } else {
                                    Execution execution2 = executionArray[i];
                                    if (execution2.getId() == id) {
                                        execution = execution2;
                                        break;
                                    } else {
                                        i++;
                                        continue;
                                    }
                                }
                            }
                            String execution3 = execution.getName();
                            sessionComponent.exercise.setExecution(execution3);
                        }
                        success = true;
                    }
                }
                if (!success) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object activityResult) {
        switch (kind) {
            case 7: {
                BookingWorkoutActivity activity = (BookingWorkoutActivity) target;
                ActivityResult result = (ActivityResult) activityResult;
                // Only RESULT_OK continues. A cancelled or any other result leaves
                // the view model untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    WorkoutSuperSerieItem superSerie = null;
                    if (data != null) {
                        // The reordered super-serie comes back under "SUPER_SERIE_ORDERED". A
                        // missing intent or extra leaves superSerie null, so nothing is launched.
                        superSerie = data.getParcelableExtra("SUPER_SERIE_ORDERED");
                    }
                    if (superSerie != null) {
                        BookingWorkoutViewModel viewModel = activity.getViewModel();
                        // The coroutine runs in the view model's scope, so it is cancelled when
                        // that view model is cleared. EmptyCoroutineContext adds nothing to the
                        // scope's context, and DEFAULT schedules it at once.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BookingReorderSuperSerieCoroutine(viewModel, superSerie, null));
                    }
                }
                return;
            }
            // Kind 8 mirrors kind 7 for the create-workout screen, passing a reordered
            // WorkoutDataDto to CreateNewWorkoutViewModel.
            case 8: {
                CreateWorkoutActivity activity = (CreateWorkoutActivity) target;
                ActivityResult result = (ActivityResult) activityResult;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    WorkoutDataDto workoutData = null;
                    if (data != null) {
                        // This branch reads "WORKOUT_SCREEN" through IntentCompat with an explicit
                        // class, while the see-workout branch reads the same key with
                        // getParcelableExtra.
                        workoutData = androidx.core.content.IntentCompat.getParcelableExtra(data, "WORKOUT_SCREEN", WorkoutDataDto.class);
                    }
                    if (workoutData != null) {
                        CreateNewWorkoutViewModel viewModel = activity.getViewModel();
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateReorderedWorkoutContinuation(viewModel, workoutData, null));
                    }
                }
                return;
            }
            // For kind 9 the result is a Boolean rather than an ActivityResult. It must be
            // non-null, because it is unboxed straight into a primitive.
            case 9: {
                SaveWorkoutSessionActivity activity = (SaveWorkoutSessionActivity) target;
                boolean success = (Boolean) activityResult;
                if (success) {
                    Uri photoUri = activity.photoUri;
                    if (photoUri != null) {
                        // The edit launcher starts only after a true result with a stored photo
                        // URI. That URI is wrapped with the value 4 in the EditImageObject.
                        EditImageObject data = new EditImageObject(photoUri, 4);
                        activity.editImageLauncher.launch(data);
                    }
                }
                return;
            }
            default: {
                // The default branch mirrors kind 8, but hands the WorkoutDataDto to
                // SeeWorkoutViewModel instead.
                SeeWorkoutActivity activity = (SeeWorkoutActivity) target;
                ActivityResult result = (ActivityResult) activityResult;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    WorkoutDataDto workoutData = null;
                    if (data != null) {
                        workoutData = data.getParcelableExtra("WORKOUT_SCREEN");
                    }
                    if (workoutData != null) {
                        SeeWorkoutViewModel viewModel = activity.getViewModel();
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeeWorkoutUpdateReorderedCoroutine(viewModel, workoutData, null));
                    }
                }
                return;
            }
        }
    }

    /**
     * Requires target to be an EventListener, whatever kind is. Each call wraps that one listener
     * into a new factory through Util.asFactory, so every OkHttp call receives the same listener
     * instance.
     */
    @Override
    public EventListener create(Call call) {
        return Util.asFactory((EventListener) target).create(call);
    }
}
