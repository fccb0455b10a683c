/*
 * Routes one View.OnClickListener implementation to many screen-specific click behaviours. The
 * constructor stores an integer case and a target object. onClick switches on that case, casts the
 * target to the type the case expects and acts on it. Cases 0 to 27 each handle one screen or list
 * row, and every other value falls to the workout details branch, which then dispatches on the
 * clicked view's id. The branches close or back out of the hosting activity, navigate through a
 * NavController behind guards, expand or collapse rows with animations, validate form input, or
 * start view-model coroutines after showing a loading frame.
 */
package app.messaging;

import app.register.RegisterFlowState;
import app.register.RegisterNavAction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.HideViewOnAnimationEnd;
import app.animation.RunAndHideOnAnimationEnd;
import app.adapters.BookingViewHolder;
import arguments.VideoCallFragmentArgs;
import app.dialogs.InfoDialogFragment;
import app.diary.component.LastWeightComponent;
import app.diary.component.TrainingPlanComponent;
import app.ui.listeners2.EmptyViewHolder;
import app.training.ExerciseDialogs;
import app.gym.OnActionCallback;
import app.gym.SortOption;
import app.databinding.ItemTableTestInfoBinding;
import app.healthtest.adapters.BloodPressureValueViewHolder;
import app.healthtest.adapters.ChartViewHolder;
import app.ui.binding2.PollDetailBinding;
import app.settings.viewmodel.ChangeLanguageViewModel;
import app.settings.viewmodel.SaveLanguageCoroutine;
import app.binding.NewPasswordBaseBinding;
import app.login.viewmodel.CreateNewPasswordViewModel;
import app.login.viewmodel.CreatePasswordCoroutine;
import diary.ToggleViewHolder;
import polls.PollAction;
import polls.PollActionListener;
import obsalin.ui.RoutineViewHolder;
import app.ui.booking.ScheduleDescriptionFragment;
import app.databinding2.LanguageListBinding;
import shop.dialog.OrderByDialog;
import signup.CenterSelectionFragment;
import app.testdata.TabHeaderTestData;
import binding.AssignRoutineBaseBinding;
import binding.BaseSelectorBinding;
import binding.ExerciseDetailsBaseBinding;
import trainingsession.addreplace.CoreViewModel;
import trainingsession.addreplace.SaveExerciseCoroutine;
import trainingsession.addreplace.SaveWorkoutCoroutine;
import trainingsession.addreplace.ValidateExerciseCoroutine;
import trainingsession.addreplace.WorkoutDetailsViewModel;
import chat.viewmodels.VideoCallViewModel;
import workoutdetails.WorkoutDetailsCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.component.AddElementButton;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.WeighFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Shared click listener: {@code caseIndex} selects which screen's click handling runs on {@code target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
/**
 * Selects the branch in onClick. Any value outside 0 to 27, negative ones included, runs the
 * workout details branch rather than failing.
 */
public final int caseIndex;
/**
 * The object the chosen branch acts on. Its runtime type must match the cast that branch makes, or
 * the click throws ClassCastException. Each branch first passes it through Kotlin's
 * Intrinsics.checkNotNullParameter, which throws when it is null.
 */
public final Object target;
/**
 * Stores the case and target unchanged and checks neither. A target of the wrong type for its case
 * only shows up when a click arrives.
 */
public DispatchingClickListener(int i, Object obj) {
this.caseIndex = i;
this.target = obj;
    }

/**
 * Reads both fields into locals and runs exactly one branch per click. The view argument is only
 * read by the default branch. Every other branch ignores which view was tapped and acts on the
 * stored target alone.
 */
@Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Object obj = this.target;
        // Set to true on every click. Cases 6, 7 and 23 clear it when their guard fails and then
        // read it, so it never carries a value from one click to the next.
        boolean condition = true;
        switch (i) {
            case 0:
                int weekSelectorDefault = WeekSelector.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((WeekSelector) obj, "this$0");


                // The picker opens on the week selector's current calendar date: year, month and
                // day of month. No date-set listener is passed, so
                // picking a date changes nothing here.
                new DatePickerDialog(((WeekSelector) obj).getContext(), null, ((WeekSelector) obj).calendar.get(Calendar.YEAR), ((WeekSelector) obj).calendar.get(Calendar.MONTH), ((WeekSelector) obj).calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 1:
                int videoCallDefault = VideoCallFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((VideoCallFragment) obj, "this$0");
                // Case 1 marks a video call as available by posting TRUE to the view model's
                // videoCallAvailable value.
                VideoCallViewModel videoCallViewModel = ((VideoCallFragment) obj).getViewModel();
                VideoCallFragmentArgs videoCallUiState = ((VideoCallFragment) obj).navArgs.getValue();
                Objects.requireNonNull(videoCallViewModel);
                // The click throws here if the room id in the navigation arguments is null, before
                // the value is posted.
                Intrinsics.checkNotNullParameter(videoCallUiState.roomId, "id");
                videoCallViewModel.videoCallAvailable.setValue(Boolean.TRUE);
                return;
            case 2:
                int emptyViewType = EmptyViewHolder.VIEW_TYPE_EMPTY;
                Intrinsics.checkNotNullParameter((EmptyViewHolder) obj, "this$0");

                ((EmptyViewHolder) obj).getClass();
                throw null;
            case 3:
                int addElementDefault = AddElementButton.DEFAULT_ID;
                // Case 3 forwards the click to the listener captured when the button was set up;
                // the tapped view is not passed on.
                Intrinsics.checkNotNullParameter((AddElementButton.AddElementListener) obj, "$listener");

                ((AddElementButton.AddElementListener) obj).onAddClicked();

                return;
            case 4:
                int editImageDefault = EditImageActivity.NONE;
                Intrinsics.checkNotNullParameter((EditImageActivity) obj, "this$0");
                // Case 4 ends the image editor. The result intent must be set before finish() so
                // the calling activity receives it with the result.
                Intent intent = new Intent();
                // The result carries the marker URI "CLOSE_VIEW" together with RESULT_OK, so
                // the caller can tell that this is a close rather than an edited image.
                Uri uri = Uri.parse("CLOSE_VIEW");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                intent.setData(uri);
                ((EditImageActivity) obj).setResult(Activity.RESULT_OK, intent);
                ((EditImageActivity) obj).finish();
                return;
            case 5:

                int toggleState = ToggleViewHolder.INITIAL_STATE;
                // Case 5 reports a skip of the polls to the captured listener. This instance sends
                // only that one poll action.
                Intrinsics.checkNotNullParameter((PollActionListener) obj, "$customPollAction");


                ((PollActionListener) obj).onPollAction(PollAction.SKIP_POLLS);
                return;
            case 6:

                Intrinsics.checkNotNullParameter((LastWeightComponent) obj, "this$0");
                // Case 6 opens the manual weight register screen, but only from the main diary
                // destination. A second tap after the first navigation finds a different current
                // destination and is ignored. A controller with no current destination also does
                // nothing.
                NavController navController = ((LastWeightComponent) obj).owner;
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                int mainDiaryId = R.id.main_diary;
                if (currentDestination == null || mainDiaryId != currentDestination.getId()) {
                    condition = false;
                }
                if (condition) {


                    navController.navigate(R.id.nav_to_manual_register_weight, null);
                    return;
                }
                return;
            case 7:

                Intrinsics.checkNotNullParameter((TrainingPlanComponent) obj, "this$0");
                // Case 7 works like case 6 but opens workout creation. Unlike the navigation, the
                // analytics event below is logged on every tap, even when the controller is not on
                // the main diary.
                NavController navController2 = ((TrainingPlanComponent) obj).navController;
                Intrinsics.checkNotNullParameter(navController2, "<this>");
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                int mainDiaryId2 = R.id.main_diary;
                if (currentDestination2 == null || mainDiaryId2 != currentDestination2.getId()) {
                    condition = false;
                }
                if (condition) {


                    navController2.navigate(R.id.nav_to_create_workout, null);
                }

                // The binding is needed only for a context to obtain the analytics instance. An
                // unset binding throws here, after any navigation above has already happened, so
                // the event is then not logged.
                com.zalnerix.diary.databinding.ComponentTrainingPlanBinding pollDetailBinding = ((TrainingPlanComponent) obj).binding;
                if (pollDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context = pollDetailBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_HomeScreen_EntrenoLibre", null);
                return;
            case 8:
                int dietDefault = GenerateDietFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((GenerateDietFragment) obj, "this$0");

                // Cases 8 and 9 finish the hosting activity. When the fragment is detached,
                // getActivity() returns null and the tap does nothing.
                Activity dietActivity = ((GenerateDietFragment) obj).getActivity();
                if (dietActivity != null) {
                    dietActivity.finish();
                    return;
                }
                return;
            case 9:
                int weighDefault = WeighFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter((WeighFragment) obj, "this$0");


                Activity weighActivity = ((WeighFragment) obj).getActivity();
                if (weighActivity != null) {
                    weighActivity.finish();
                    return;
                }
                return;
            case 10:
                int bloodPressureViewType = BloodPressureValueViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter((BloodPressureValueViewHolder) obj, "this$0");
                // Case 10 toggles a blood pressure table row open or closed. The direction comes
                // from the content layout's current visibility, so the row's view state is the
                // only record of whether it is expanded.
                ItemTableTestInfoBinding itemTableTestInfoBinding = ((BloodPressureValueViewHolder) obj).binding;
                // A GONE content layout means the row is collapsed. This branch
                // expands the row and rotates the arrow right.
                if (itemTableTestInfoBinding.contentLayout.getVisibility() == View.GONE) {

                    // Open path: the arrow rotates right and the content slides in. Visibility is
                    // set to VISIBLE right after starting the animation so the content is drawn
                    // while it animates.
                    View arrowImage = itemTableTestInfoBinding.arrowImage;
                    Intrinsics.checkNotNullExpressionValue(arrowImage, "itemBinding.ivTableTestInfoArrow");
                    arrowImage.startAnimation(AnimationUtils.loadAnimation(arrowImage.getContext(), R.anim.anim_rotate_right));

                    View contentLayout = itemTableTestInfoBinding.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(contentLayout, "itemBinding.layoutContentTable");
                    contentLayout.startAnimation(AnimationUtils.loadAnimation(contentLayout.getContext(), R.anim.anim_translate_open_card));
                    contentLayout.setVisibility(View.VISIBLE);
                    return;
                }

                // Close path: the arrow rotates back left and the content slides out. Visibility
                // is not changed here; it is left to the listener attached to the close animation,
                // which is given the content layout. Setting GONE at once would hide the view
                // before the slide-out could be seen.
                View arrowImage2 = itemTableTestInfoBinding.arrowImage;
                Intrinsics.checkNotNullExpressionValue(arrowImage2, "itemBinding.ivTableTestInfoArrow");
                arrowImage2.startAnimation(AnimationUtils.loadAnimation(arrowImage2.getContext(), R.anim.anim_rotate_left));


                View contentLayout2 = itemTableTestInfoBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(contentLayout2, "itemBinding.layoutContentTable");
                Animation closeAnimation = AnimationUtils.loadAnimation(contentLayout2.getContext(), R.anim.anim_translate_close_card);

                // The listener is attached before startAnimation so it is in place for the whole
                // run of the animation.
                closeAnimation.setAnimationListener(new HideViewOnAnimationEnd(contentLayout2));
                contentLayout2.startAnimation(closeAnimation);
                return;
            case 11:
                int chartViewType = ChartViewHolder.DEFAULT_VIEW_TYPE;
                // Case 11 invokes the header data's listener function with no arguments.
                Intrinsics.checkNotNullParameter((TabHeaderTestData) obj, "$headerTestData");
                ((TabHeaderTestData) obj).listener.invoke();

                return;
            case 12:
                // Case 12 toggles a booking row's detail section. Views are looked up by id on
                // each click rather than cached. Only VISIBLE counts as open: then the content
                // fades out and the arrow rotates left. GONE or INVISIBLE means fade in and rotate
                // right.
                RecyclerView.ViewHolder bookingHolder = (BookingViewHolder) obj;
                Intrinsics.checkNotNullParameter(bookingHolder, "$holder");
                View itemView = bookingHolder.itemView;

                LinearLayout bookingContent = (LinearLayout) itemView.findViewById(R.id.ly_booking_detail_content);
                if (bookingContent.getVisibility() == View.VISIBLE) {

                    Animation fadeOutAnimation = AnimationUtils.loadAnimation(bookingContent.getContext(), R.anim.anim_fade_out);
                    // The fade-out hands the content view to a listener for the end of the
                    // animation instead of hiding it now, as in the blood pressure row's close
                    // path. The listener's second argument is null.
                    fadeOutAnimation.setAnimationListener(new RunAndHideOnAnimationEnd(bookingContent, null));
                    bookingContent.startAnimation(fadeOutAnimation);

                    View arrowView = itemView.findViewById(R.id.iv_booking_detail_arrow);
                    Intrinsics.checkNotNullExpressionValue(arrowView, "holder.itemView.findView\u2026.iv_booking_detail_arrow)");
                    ImageView bookingArrow = (ImageView) arrowView;
                    bookingArrow.startAnimation(AnimationUtils.loadAnimation(bookingArrow.getContext(), R.anim.anim_rotate_left));
                    return;
                }
                bookingContent.startAnimation(AnimationUtils.loadAnimation(bookingContent.getContext(), R.anim.anim_fade_in));
                // Made visible straight after the fade-in starts, so the content appears as it
                // fades.
                bookingContent.setVisibility(View.VISIBLE);
                View arrowView2 = itemView.findViewById(R.id.iv_booking_detail_arrow);
                Intrinsics.checkNotNullExpressionValue(arrowView2, "holder.itemView.findView\u2026.iv_booking_detail_arrow)");
                ImageView bookingArrow2 = (ImageView) arrowView2;
                bookingArrow2.startAnimation(AnimationUtils.loadAnimation(bookingArrow2.getContext(), R.anim.anim_rotate_right));
                return;
            case 13:
                int centerSelectionDefault = CenterSelectionFragment.INITIAL_VALUE;
                // Cases 13 and 22 close the dialog fragment they are given. The cast is to
                // DialogFragment, so any DialogFragment subclass works as the target.
                Intrinsics.checkNotNullParameter((DialogFragment) obj, "this$0");
                ((DialogFragment) obj).dismiss();
                return;
            case 14:
                int newPasswordDefault = CreateNewPasswordFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((CreateNewPasswordFragment) obj, "this$0");
                // Case 14 checks a new password in order: format first, then that the confirmation
                // matches, and only then starts saving. Each failed check shows an error on the
                // matching text input layout and calls setLoading(false) to clear any loading
                // state. The binding is read again before each use and throws if unset.
                NewPasswordBaseBinding passwordBinding = ((CreateNewPasswordFragment) obj).binding;
                if (passwordBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns null text into the four letters "null", which has no digit
                // and so fails the format check.
                String password = String.valueOf(passwordBinding.contentBinding.passwordEdit.getText());

                // Accepts 8 to 15 characters of any kind, with at least one digit and at least one
                // ASCII letter. For example, "abc12345" passes, "abcdefgh" fails for lack of a
                // digit, "12345678" fails for lack of a letter, and "a1" fails on length.
                if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                    NewPasswordBaseBinding passwordBinding2 = ((CreateNewPasswordFragment) obj).binding;
                    if (passwordBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    passwordBinding2.contentBinding.passwordLayout.setError(((CreateNewPasswordFragment) obj).getString(R.string.txt_sign_up_password_explain));
                    ((CreateNewPasswordFragment) obj).setLoading(false);
                    return;
                }
                NewPasswordBaseBinding passwordBinding3 = ((CreateNewPasswordFragment) obj).binding;
                if (passwordBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String enteredPassword = String.valueOf(passwordBinding3.contentBinding.passwordEdit.getText());
                NewPasswordBaseBinding passwordBinding4 = ((CreateNewPasswordFragment) obj).binding;
                if (passwordBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String confirmedPassword = String.valueOf(passwordBinding4.contentBinding.confirmEdit.getText());
                // areEqual compares the two strings by content, so "abc12345" and "abc12345" match
                // even as distinct objects. On a match, the confirmation error is cleared before
                // the callback is shown and the save starts.
                if (kotlin.jvm.internal.Intrinsics.areEqual(enteredPassword, confirmedPassword)) {
                    NewPasswordBaseBinding passwordBinding5 = ((CreateNewPasswordFragment) obj).binding;
                    if (passwordBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    passwordBinding5.contentBinding.confirmLayout.setError(null);
                    OnActionCallback onActionCallback = ((CreateNewPasswordFragment) obj).callback;
                    if (onActionCallback != null) {
                        onActionCallback.show();
                    }
                    CreateNewPasswordViewModel newPasswordViewModel = ((CreateNewPasswordFragment) obj).getViewModel();
                    NewPasswordBaseBinding passwordBinding6 = ((CreateNewPasswordFragment) obj).binding;
                    if (passwordBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The password is read from the field once more for the save, so the value
                    // sent is the field's text at this moment.
                    String newPassword = String.valueOf(passwordBinding6.contentBinding.passwordEdit.getText());

                    Objects.requireNonNull(newPasswordViewModel);

                    // Launched in the view model's scope with default context and start, so the
                    // work outlives this click and is cancelled when the view model is cleared.
                    // Nothing is returned to the click.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(newPasswordViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePasswordCoroutine(newPasswordViewModel, newPassword, null));
                    return;
                }

                NewPasswordBaseBinding passwordBinding7 = ((CreateNewPasswordFragment) obj).binding;
                if (passwordBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mismatch path: the error goes on the confirmation field, not the password field,
                // since the format check already passed.
                passwordBinding7.contentBinding.confirmLayout.setError(((CreateNewPasswordFragment) obj).getString(R.string.txt_passwords_do_not_match));
                ((CreateNewPasswordFragment) obj).setLoading(false);
                return;
            case 15:
                int termsDefault = SignUpTermsConditionsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SignUpTermsConditionsFragment) obj, "this$0");
                // Cases 15, 18, 19 and 27 act as a back button for the hosting activity and do
                // nothing when the fragment has no activity.
                ComponentActivity termsActivity = ((SignUpTermsConditionsFragment) obj).getActivity();
                if (termsActivity != null) {
                    termsActivity.onBackPressed();
                    return;
                }
                return;
            case 16:
                int stepsGenderDefault = StepsGenderFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((StepsGenderFragment) obj, "this$0");
                // Case 16 records a gender value of 0 in the register data and moves to the next
                // sign-up step. An unset navController throws before any data changes.
                androidx.navigation.NavController navController3 = ((StepsGenderFragment) obj).navController;
                if (navController3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                androidx.navigation.NavArgsLazy registerArgs = ((StepsGenderFragment) obj).viewModel;
                // registerData is changed in place on the object the flow state holds, and that
                // same object goes into the navigation action, so the next step receives the
                // value.
                RegisterData registerData = ((RegisterFlowState) registerArgs.getValue()).registerData;
                registerData.setGender(0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                CenterRegisterInfo centerToken = ((RegisterFlowState) registerArgs.getValue()).centerToken;
                // The click throws here if the flow state has no center token, after the gender
                // has already been written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(centerToken, "centerToken");
                RegisterNavAction registerNavAction = new RegisterNavAction(registerData, centerToken);
                NavDestination currentDestination3 = navController3.getCurrentDestination();
                // Navigation happens only when the current destination declares the action to the
                // birthdate step. A second quick tap, made after leaving this screen, therefore
                // finds no such action and does nothing.
                if (currentDestination3 == null || currentDestination3.getAction(R.id.action_steps_gender_to_steps_birthdate) == null) {
                    return;
                }
                navController3.navigate(registerNavAction);
                return;
            case 17:
                int stepsHeightDefault = StepsHeightFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((StepsHeightFragment) obj, "this$0");

                // Case 17 builds an information dialog model from four string resources, leaving
                // its fifth field null.
                InfoDataModel infoDataModel = new InfoDataModel(((StepsHeightFragment) obj).getString(R.string.txt_information_label), ((StepsHeightFragment) obj).getString(R.string.txt_requested_data), ((StepsHeightFragment) obj).getString(R.string.txt_requested_data_explain), ((StepsHeightFragment) obj).getString(R.string.txt_i_understand), null);
                // Both colours come from the dependency's value, read once per colour at click
                // time, so the dialog follows the current theme values.
                int primaryColor = ((StepsHeightFragment) obj).dependency.getValue().getPrimaryColor();
                int buttonTextColor = ((StepsHeightFragment) obj).dependency.getValue().getButtonTextColor();
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.setModel(infoDataModel);
                infoDialogFragment.setColor(primaryColor);
                infoDialogFragment.setSecondaryColor(buttonTextColor);
                // Shown on the child fragment manager under a fixed tag, so the dialog is tied to
                // this fragment.
                infoDialogFragment.show(((StepsHeightFragment) obj).getChildFragmentManager(), "INFO_DATA_REQUEST");
                return;
            case 18:
                int verifyEmailDefault = VerifyEmailFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((VerifyEmailFragment) obj, "this$0");
                ComponentActivity verifyEmailActivity = ((VerifyEmailFragment) obj).getActivity();
                if (verifyEmailActivity != null) {
                    verifyEmailActivity.onBackPressed();
                    return;
                }
                return;
            case 19:
                int questionnairesDefault = SelectQuestionnairesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((SelectQuestionnairesFragment) obj, "this$0");
                ComponentActivity questionnairesActivity = ((SelectQuestionnairesFragment) obj).getActivity();
                if (questionnairesActivity != null) {
                    questionnairesActivity.onBackPressed();
                    return;
                }
                return;
            case 20:
                int changeLanguageDefault = ChangeLanguageFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ChangeLanguageFragment) obj, "this$0");
                // Case 20 shows the loading frame before launching the language save coroutine, so
                // progress is visible at once. With an unset binding, nothing is launched and the
                // click throws.
                LanguageListBinding languageListBinding = ((ChangeLanguageFragment) obj).binding;
                if (languageListBinding != null) {
                    languageListBinding.loadingFrame.setVisibility(View.VISIBLE);

                    ChangeLanguageViewModel changeLanguageViewModel = ((ChangeLanguageFragment) obj).getViewModel();
                    Objects.requireNonNull(changeLanguageViewModel);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(changeLanguageViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveLanguageCoroutine(changeLanguageViewModel, null));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 21:
                int orderDefault = OrderByDialog.DEFAULT_ORDER;
                Intrinsics.checkNotNullParameter((OrderByDialog) obj, "this$0");

                ((OrderByDialog) obj).selectOrder(SortOption.PRICE_ASCENDING);
                return;
            case 22:
                int scheduleDefault = ScheduleDescriptionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter((DialogFragment) obj, "this$0");
                ((DialogFragment) obj).dismiss();
                return;
            case 23:
                int sportActivityDefault = TypeRegisterSportActivityFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((TypeRegisterSportActivityFragment) obj, "this$0");
                ((TypeRegisterSportActivityFragment) obj).selectedIndex = 13;
                BaseSelectorBinding selectorBinding = ((TypeRegisterSportActivityFragment) obj).binding;
                if (selectorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectorBinding.selectorFirst.radioButton.setChecked(false);
                BaseSelectorBinding selectorBinding2 = ((TypeRegisterSportActivityFragment) obj).binding;
                if (selectorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectorBinding2.selectorSecond.radioButton.setChecked(true);
                BaseSelectorBinding selectorBinding3 = ((TypeRegisterSportActivityFragment) obj).binding;
                if (selectorBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The custom button is enabled unless the index is -1. The index was just set to
                // 13, so the check passes here and the button ends up enabled.
                if (((TypeRegisterSportActivityFragment) obj).selectedIndex == -1) {
                    condition = false;
                }
                selectorBinding3.customButton.setEnabled(condition);
                return;
            case 24:
                int routineSelection = RoutineViewHolder.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter((RoutineViewHolder) obj, "this$0");

                ((RoutineViewHolder) obj).delegate.onFilterRequested();
                return;
            case 25:
                int sessionListDefault = ObsaLinSessionListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter((ObsaLinSessionListFragment) obj, "this$0");
                AssignRoutineBaseBinding assignRoutineBaseBinding = ((ObsaLinSessionListFragment) obj).binding;
                if (assignRoutineBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Case 25 hides the list and shows the frame layout before the request starts.
                // This keeps the old list out of view while data for the navigation arguments'
                // workout header id is requested.
                assignRoutineBaseBinding.recyclerView.setVisibility(View.GONE);
                AssignRoutineBaseBinding assignRoutineBaseBinding2 = ((ObsaLinSessionListFragment) obj).binding;
                if (assignRoutineBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                assignRoutineBaseBinding2.frameLayout.setVisibility(View.VISIBLE);


                app.obsalin.viewmodel.TrainingDataRequestKt.requestTrainingDataWithId(((ObsaLinSessionListFragment) obj).getListViewModel(), ((ObsaLinSessionListFragment) obj).navArgs.getValue().idWorkoutHeader);
                return;
            case 26:
                int exerciseDetailDefault = AddOrReplaceExerciseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((AddOrReplaceExerciseDetailFragment) obj, "this$0");
                ExerciseDetailsBaseBinding exerciseDetailsBinding = ((AddOrReplaceExerciseDetailFragment) obj).binding;
                if (exerciseDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Case 26 shows the loading frame first, then saves in one of two ways chosen by
                // the arguments' mode.
                exerciseDetailsBinding.loadingFrame.setVisibility(View.VISIBLE);
                if (((AddOrReplaceExerciseDetailFragment) obj).getArgs().mode == 0) {

                    // Mode 0 saves into a workout. After the view model, the coroutine takes the
                    // workout header id, exercise id, day number and week number, in that order.
                    CoreViewModel viewModel = ((AddOrReplaceExerciseDetailFragment) obj).getViewModel();
                    int id = ((AddOrReplaceExerciseDetailFragment) obj).getArgs().exerciseInfo.getId();
                    int idWorkoutHeader = ((AddOrReplaceExerciseDetailFragment) obj).getArgs().workoutInfo.getIdWorkoutHeader();
                    int numberDay = ((AddOrReplaceExerciseDetailFragment) obj).getArgs().workoutInfo.getNumberDay();
                    int numberWeek = ((AddOrReplaceExerciseDetailFragment) obj).getArgs().workoutInfo.getNumberWeek();
                    Objects.requireNonNull(viewModel);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveWorkoutCoroutine(viewModel, idWorkoutHeader, id, numberDay, numberWeek, null));
                    return;
                }

                // Any other mode saves the workout info's exercise with the selected exercise id.
                CoreViewModel viewModel2 = ((AddOrReplaceExerciseDetailFragment) obj).getViewModel();
                Exercise exercise = ((AddOrReplaceExerciseDetailFragment) obj).getArgs().workoutInfo.getExercise();
                int id2 = ((AddOrReplaceExerciseDetailFragment) obj).getArgs().exerciseInfo.getId();
                Objects.requireNonNull(viewModel2);
                if (exercise != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveExerciseCoroutine(viewModel2, exercise, id2, null));
                    return;
                } else {
                    // With no exercise in the workout info, no coroutine starts and exerciseResult
                    // is set to null directly.
                    viewModel2.exerciseResult.setValue(null);
                    kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                    return;
                }
            case 27:
                int sportDetailDefault = AddOrReplaceSportDetailFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter((AddOrReplaceSportDetailFragment) obj, "this$0");
                ComponentActivity sportDetailActivity = ((AddOrReplaceSportDetailFragment) obj).getActivity();
                if (sportDetailActivity != null) {
                    sportDetailActivity.onBackPressed();
                    return;
                }
                return;
            default:
                // Any caseIndex not handled above lands here and treats the target as the workout
                // details fragment. The action depends on the tapped view's id, and an id that is
                // neither cancel nor complete does nothing.
                int workoutDetailsDefault = WorkoutDetailsFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter((WorkoutDetailsFragment) obj, "this$0");
                if (view.getId() != R.id.btn_canceled) {
                    if (view.getId() == R.id.btn_completed) {
                        // Complete: the callback held in pagerAdapter is shown if present and an
                        // analytics event is logged. Then the exercise from the navigation
                        // arguments is validated in a view-model coroutine; a null exercise throws
                        // before the launch.
                        OnActionCallback onActionCallback2 = ((WorkoutDetailsFragment) obj).pagerAdapter;
                        if (onActionCallback2 != null) {
                            onActionCallback2.show();
                        }

                        FirebaseAnalytics.getInstance(((WorkoutDetailsFragment) obj).requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
                        WorkoutDetailsViewModel viewModel3 = ((WorkoutDetailsFragment) obj).getViewModel();
                        Exercise exercise2 = ((WorkoutDetailsFragment) obj).getArgs().exercise;
                        Objects.requireNonNull(viewModel3);
                        Intrinsics.checkNotNullParameter(exercise2, "exercise");
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValidateExerciseCoroutine(viewModel3, exercise2, null));
                        return;
                    }
                    return;
                }
                // Cancel: a confirmation dialog is shown on the child fragment manager, with a
                // callback that wraps this fragment.
                Context cancelContext = ((WorkoutDetailsFragment) obj).requireContext();
                FragmentManager childFragmentManager = ((WorkoutDetailsFragment) obj).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                ExerciseDialogs.showCancelExerciseDialog(cancelContext, childFragmentManager, new WorkoutDetailsCallback((WorkoutDetailsFragment) obj));
                return;
        }
    }
}
