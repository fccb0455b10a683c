/*
 * Dispatches clicks from many screens through one listener class. The index fixed at construction
 * picks one branch of onClick, and that branch casts target to the type it needs, so an index
 * paired with a target of another type fails with a ClassCastException on the first click. The
 * branches back out of or finish the host activity, show dialogs, navigate, forward to a listener,
 * or launch work in a view model's coroutine scope. Indices outside 0 to 28 all fall to the
 * default branch. Any throwable raised inside a branch, checked or not, leaves onClick as the same
 * object through rethrow.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;

import app.binding.SignUpBaseBinding;
import app.binding.forms.BaseQuestionnaireBinding;
import app.booking.ui.BookingViewHolder;
import app.diary.component.LastWeightComponent;
import app.diary.component.LegacyYourDiaryComponent;
import app.dialogs.DialogConfirmationDataSingleButton;
import app.dialogs.ResultDialogFragment;
import app.dialogs.SingleButtonConfirmationDialogFragment;
import app.gym.OnActionCallback;
import app.induction2.BraveVanListClickListener;
import app.login.viewmodel.SendTermsResultCoroutine;
import app.login.viewmodel.TermsConditionsViewModel;
import app.questionnaire.QuestionnaireFragmentArgs;
import app.register.CodeSelectedHandler;
import app.register.RegisterFragment;
import app.repository.SettingsRepository;
import app.settings.viewmodel.DataDownloadContinuation;
import app.settings.viewmodel.DataDownloadSettingsViewModel;
import app.testdata.TabHeaderTestData;
import app.ui.binding2.LastWeightBinding;
import app.ui.booking.ScheduleDescriptionFragment;
import bindings.PhotoEditorBinding;
import callbacks.ButtonAction;
import induction.form.CancelAssistantAction;
import induction.form.InductionFormViewModel;
import induction.form.QuestionnaireFormViewModel;
import induction.form.SubmitQuestionnaireCoroutine;
import shop.dialog.OrderByDialog;
import shop.filters.FilterRow;
import signup.CenterPickListener;
import signup.CenterSelectionFragment;
import signup.CountryPhoneCodeFragment;
import com.proyecto.elcomplex.tgcustom.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.canhub.cropper.CropImageView;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.elbemex.ui.fragment.MainElbeMexFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no state beyond its two final fields, so one instance can serve any number of clicks.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the branch of onClick; 0 to 28 have their own case, and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int index;
    /**
     * Receiver of the action, cast only at click time; the listener keeps a strong reference to it
     * for as long as the listener itself is held, for example by a view.
     */
    public final Object target;

    public ClickAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * Each click runs exactly one branch and then returns or throws; no case falls through to the
     * next.
     */
    @Override
    public final void onClick(View v){
        // The try covers the whole switch so that exceptions from any branch, checked ones
        // included, pass through rethrow.
        try {
            switch (this.index) {
                // Toggles the owner's dropdown directly, unlike EditTextTouchListener, which also
                // updates dropdownToggled and lastToggleTime around its own toggleDropdown call.
                case 0:
                    ((TextInputOwner) this.target).toggleDropdown();
                    return;
                case 1:
                    VideoCallGroupFragment videoCallGroupFragment = ((VideoCallGroupFragment) this.target);
                    // getActivity returns null once the fragment is detached, so a late click does
                    // nothing instead of throwing; the same guard recurs in the branches below.
                    Activity videoCallActivity = videoCallGroupFragment.getActivity();
                    if (videoCallActivity != null) {
                        videoCallActivity.finish();
                    }
                    return;
                case 2:
                    // Always fails with a NullPointerException.
                    throw null;
                case 3:
                    EditImageActivity editImageActivity = (EditImageActivity) this.target;
                    PhotoEditorBinding photoEditorBinding = editImageActivity.binding;
                    CropImageView cropImageView = photoEditorBinding.cropImageView;
                    // The new value is the inverse of the current one, so each click switches the
                    // crop image between mirrored and unmirrored.
                    boolean flipped = !cropImageView.isFlippedHorizontally();
                    cropImageView.setFlippedHorizontally(flipped);
                    return;
                case 4:
                    LastWeightComponent lastWeightComponent = (LastWeightComponent) this.target;
                    // When settings report the scale as inactive, a single-button confirmation
                    // dialog built from three strings and the corporate color is shown, and the
                    // branch returns without navigating.
                    if (!lastWeightComponent.settingsRepository.getSettings().isActiveScale()) {
                        String serviceTitle = lastWeightComponent.binding.root.getContext().getString(R.string.txt_service_active);
                        String serviceMessage = lastWeightComponent.binding.root.getContext().getString(R.string.txt_contact_traininer_activate);
                        String buttonText = lastWeightComponent.binding.root.getContext().getString(R.string.btn_txt_it_is_understood);
                        callbacks.ButtonAction buttonAction = new callbacks.ButtonAction();
                        LastWeightBinding lastWeightBinding4 = lastWeightComponent.binding;
                        int corporateColor = content.ColorResolver.INSTANCE.getColor(lastWeightBinding4.root.getContext(), R.color.corporate_color);
                        DialogConfirmationDataSingleButton dialogData = new DialogConfirmationDataSingleButton(serviceTitle, serviceMessage, buttonText, buttonAction, corporateColor);
                        SingleButtonConfirmationDialogFragment confirmationDialog = new SingleButtonConfirmationDialogFragment();
                        confirmationDialog.setDialogData(dialogData);
                        confirmationDialog.show(lastWeightComponent.fragmentManager, "");
                        return;
                    }
                    // Navigation runs only while main_diary is the current destination. After a
                    // first tap has moved the back stack on, a second quick tap finds another
                    // destination and does nothing, rather than asking the controller for an
                    // action that the new destination may not have.
                    androidx.navigation.NavController navController2 = lastWeightComponent.owner;
                    androidx.navigation.NavBackStackEntry currentEntry = navController2.getCurrentBackStackEntry();
                    if (currentEntry != null && currentEntry.getDestination().getId() == R.id.main_diary) {
                        navController2.navigate(R.id.nav_to_register_weight, null);
                        return;
                    }
                    return;
                case 5:
                    LegacyYourDiaryComponent legacyYourDiaryComponent = (LegacyYourDiaryComponent) this.target;
                    androidx.navigation.NavController navController22 = legacyYourDiaryComponent.navController;
                    androidx.navigation.NavBackStackEntry diaryEntry = navController22.getCurrentBackStackEntry();
                    // Same current-destination guard as case 4, here for the timetable booking
                    // action.
                    if (diaryEntry != null && diaryEntry.getDestination().getId() == R.id.main_diary) {
                        navController22.navigate(R.id.nav_to_timetable_booking, null);
                        return;
                    }
                    return;
                case 6:
                    DietFragment dietFragment = (DietFragment) this.target;
                    ComponentActivity dietActivity = dietFragment.getActivity();
                    // onBackPressed goes through the activity's back dispatch, so registered back
                    // callbacks and the fragment back stack respond before the activity would
                    // finish.
                    if (dietActivity != null) {
                        dietActivity.onBackPressed();
                        return;
                    }
                    return;
                case 7:
                    DietLOPDFragment dietLOPDFragment = (DietLOPDFragment) this.target;
                    Activity dietLopdActivity = dietLOPDFragment.getActivity();
                    // Unlike case 6, this finishes the activity outright, and no back callbacks
                    // are involved.
                    if (dietLopdActivity != null) {
                        dietLopdActivity.finish();
                        return;
                    }
                    return;
                case 8:
                    GenerateDietFragment generateDietFragment = (GenerateDietFragment) this.target;
                    Activity generateDietActivity = generateDietFragment.getActivity();
                    // Same direct finish as case 7.
                    if (generateDietActivity != null) {
                        generateDietActivity.finish();
                        return;
                    }
                    return;
                case 9:
                    ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) this.target;
                    Context context = manualRegisterWeightFragment.getContext();
                    // A detached fragment has no context, and then no picker is shown.
                    if (context != null) {
                        // The calendar starts at the current date, and only a successful parse
                        // below moves it. The fragment's callbacks field is passed as the picker's
                        // OnDateSetListener and receives the chosen date.
                        Calendar instance = Calendar.getInstance();
                        String dateText = String.valueOf(manualRegisterWeightFragment.binding.etHealthDateInformation.getText());
                        // The field text must follow the date pattern from settings for that date
                        // to be preselected. SimpleDateFormat is lenient by default, so an
                        // out-of-range day such as 32 rolls over into the next month instead of
                        // failing.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(manualRegisterWeightFragment.getViewModel().settings.getFormats().getDate(), Locale.getDefault());
                        try {
                            Date parsedDate = simpleDateFormat.parse(dateText);
                            if (parsedDate != null) {
                                instance.setTime(parsedDate);
                            }
                        } catch (ParseException ignored) {
                            // Text that does not parse leaves the picker on today.
                        }
                        // MONTH is zero-based, which is what DatePickerDialog expects.
                        new DatePickerDialog(context, manualRegisterWeightFragment.callbacks, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();
                        return;
                    }
                    return;
                case 10:
                    TabHeaderTestData tabHeaderTestData = (TabHeaderTestData) target;
                    // No lifecycle check is made here; the listener stored on the test data is
                    // called directly.
                    tabHeaderTestData.listener.onHeaderClicked();
                    return;
                case 11:
                    BraveVanListFragment braveVanListFragment = (BraveVanListFragment) target;
                    // Builds a two-button warning result screen from string resources, with a
                    // BraveVanListClickListener bound to the fragment as its main action; this
                    // click only shows the screen.
                    ResultData resultData = new ResultData();
                    resultData.setTitle(braveVanListFragment.getString(R.string.txt_warning));
                    resultData.setSubtitle(braveVanListFragment.getString(R.string.txt_question_cancel_assistant));
                    resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                    resultData.setLevel(LevelResultScreen.WARNING);
                    resultData.setText1(braveVanListFragment.getString(R.string.txt_cancel_assistant_explanation));
                    resultData.setTextButton1(braveVanListFragment.getString(R.string.btn_txt_yes));
                    resultData.setTextButton2(braveVanListFragment.getString(R.string.btn_txt_no));
                    resultData.setMainAction(new BraveVanListClickListener(braveVanListFragment));
                    ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.setResultData(resultData);
                    // The dialog goes on the fragment's parent manager, the same manager that
                    // holds the fragment.
                    resultDialogFragment.show(braveVanListFragment.getParentFragmentManager(), "");
                    return;
                case 12:
                    InductionBookingDetailFragment inductionBookingDetailFragment = (InductionBookingDetailFragment) this.target;
                    ComponentActivity bookingDetailActivity = inductionBookingDetailFragment.getActivity();
                    // Same back-press delegation as case 6.
                    if (bookingDetailActivity != null) {
                        bookingDetailActivity.onBackPressed();
                        return;
                    }
                    return;
                case 13:
                    CenterSelectionFragment centerSelectionFragment = (CenterSelectionFragment) this.target;
                    CentersToRegisterItem centersToRegisterItem = centerSelectionFragment.getSelectedCenter();
                    // With no center selected, the click does nothing and the picker stays open.
                    // With one, the listener is told first when it is set, and the picker is then
                    // dismissed; a null listener still leads to dismissal.
                    if (centersToRegisterItem != null) {
                        CenterPickListener centerPickListener = centerSelectionFragment.getListener();
                        if (centerPickListener != null) {
                            centerPickListener.onCenterPicked(centersToRegisterItem);
                        }
                        centerSelectionFragment.dismiss();
                        return;
                    }
                    return;
                case 14:
                    CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) this.target;
                    ComponentActivity newPasswordActivity = createNewPasswordFragment.getActivity();
                    // Same back-press delegation as case 6.
                    if (newPasswordActivity != null) {
                        newPasswordActivity.onBackPressed();
                        return;
                    }
                    return;
                case 15:
                    RegisterFragment registerFragment = (RegisterFragment) this.target;
                    // A new picker is created on each click, and its onPhoneSelected callback is
                    // assigned before show so that it is in place when the picker appears.
                    CodeSelectedHandler codeSelectedHandler = new CodeSelectedHandler(registerFragment);
                    CountryPhoneCodeFragment countryPhoneCodeFragment = new CountryPhoneCodeFragment();
                    countryPhoneCodeFragment.onPhoneSelected = codeSelectedHandler;
                    countryPhoneCodeFragment.show(registerFragment.getParentFragmentManager(), "COUNTRY_CODE_SELECTOR");
                    return;
                case 16:
                    StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) this.target;
                    String infoTitle = stepsDateBirthdayFragment.getString(R.string.txt_information_label);
                    String infoSubtitle = stepsDateBirthdayFragment.getString(R.string.txt_requested_data);
                    String infoText = stepsDateBirthdayFragment.getString(R.string.txt_requested_data_explain);
                    String infoButtonText = stepsDateBirthdayFragment.getString(R.string.txt_i_understand);
                    InfoDataModel infoDataModel = new InfoDataModel(infoTitle, infoSubtitle, infoText, infoButtonText, null);
                    // kotlin.Lazy computes its value once, so both getValue calls below return the
                    // same SettingsRepository; the raw Lazy type is why each call needs a cast.
                    kotlin.Lazy settingsLazy = stepsDateBirthdayFragment.userLazy;
                    int primaryColor = ((SettingsRepository) settingsLazy.getValue()).getColors().getPrimary();
                    int secondaryColor = ((SettingsRepository) settingsLazy.getValue()).getColors().getSecondary();
                    app.dialogs.InfoDialogFragment infoDataDialogFragment = new app.dialogs.InfoDialogFragment();
                    infoDataDialogFragment.setModel(infoDataModel);
                    infoDataDialogFragment.setColor(primaryColor);
                    infoDataDialogFragment.setSecondaryColor(secondaryColor);
                    infoDataDialogFragment.show(stepsDateBirthdayFragment.getParentFragmentManager(), "INFO_DATA_REQUEST");
                    return;
                case 17:
                    StepsHeightFragment stepsHeightFragment = (StepsHeightFragment) this.target;
                    ComponentActivity stepsHeightActivity = stepsHeightFragment.getActivity();
                    // Same back-press delegation as case 6.
                    if (stepsHeightActivity != null) {
                        stepsHeightActivity.onBackPressed();
                        return;
                    }
                    return;
                case 18:
                    TermsConditionsFragment termsConditionsFragment = (TermsConditionsFragment) this.target;
                    OnActionCallback onActionCallback = termsConditionsFragment.pagerAdapter;
                    // The adapter's show is called only when pagerAdapter is set; the terms are
                    // sent in either case.
                    if (onActionCallback != null) {
                        onActionCallback.show();
                    }
                    TermsConditionsViewModel viewModel = termsConditionsFragment.getViewModel();
                    SignUpBaseBinding signUpBaseBinding = termsConditionsFragment.binding;
                    // Both switches are read at click time, so the coroutine gets a snapshot, and
                    // later toggling does not change what it sends.
                    boolean termsAccepted = signUpBaseBinding.termsBinding.generalSwitch.isChecked();
                    SignUpBaseBinding signUpBaseBinding2 = termsConditionsFragment.binding;
                    boolean policyAccepted = signUpBaseBinding2.termsBinding.pushSwitch.isChecked();
                    // viewModelScope runs on the main dispatcher and is cancelled when the view
                    // model is cleared, so the send can outlive this fragment's view;
                    // EmptyCoroutineContext adds nothing to the scope's context.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendTermsResultCoroutine(viewModel, policyAccepted, termsAccepted, null));
                    return;
                case 19:
                    AppFitFragment appFitFragment = (AppFitFragment) this.target;
                    appFitFragment.getViewModel().onAppFitClicked(appFitFragment);
                    return;
                case 20:
                    InductionFormFragment inductionFormFragment = (InductionFormFragment) this.target;
                    InductionFormViewModel viewModel2 = inductionFormFragment.getViewModel();
                    // Launched the same way as in case 18; the analytics event below is logged
                    // without waiting for the coroutine to finish.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelAssistantAction(viewModel2, null));
                    // requireContext throws IllegalStateException when the fragment has no
                    // context, and rethrow passes it on unchanged.
                    FirebaseAnalytics.getInstance(inductionFormFragment.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null);
                    return;
                case 21:
                    QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                    BaseQuestionnaireBinding baseQuestionnaireBinding = questionnaireFragment.binding;
                    View buttonsLayout = baseQuestionnaireBinding.buttonsLayout;
                    // Before submitting, the buttons slide down and become GONE, the progress
                    // view becomes VISIBLE, and the form becomes GONE.
                    buttonsLayout.startAnimation(AnimationUtils.loadAnimation(buttonsLayout.getContext(), R.anim.anim_bottom_down));
                    buttonsLayout.setVisibility(View.GONE);
                    questionnaireFragment.binding.contentBinding.frameLayout.setVisibility(View.VISIBLE);
                    questionnaireFragment.binding.contentBinding.rootLayout.setVisibility(View.GONE);
                    QuestionnaireFormViewModel viewModel3 = questionnaireFragment.getViewModel();
                    // The questionnaire id is read from the navigation arguments at click time;
                    // nothing in this branch brings the form or the buttons back afterwards.
                    int idQuestionnaire = questionnaireFragment.getNavArgs().getItem().getIdQuestionnaire();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitQuestionnaireCoroutine(viewModel3, idQuestionnaire, null));
                    return;
                case 22:
                    ChangeLanguageFragment changeLanguageFragment = (ChangeLanguageFragment) this.target;
                    ComponentActivity changeLanguageActivity = changeLanguageFragment.getActivity();
                    // Same back-press delegation as case 6.
                    if (changeLanguageActivity != null) {
                        changeLanguageActivity.onBackPressed();
                        return;
                    }
                    return;
                case 23:
                    DataDownloadSettingsFragment dataDownloadSettingsFragment = (DataDownloadSettingsFragment) this.target;
                    // The loading frame is made VISIBLE before the download starts; nothing
                    // here hides it again.
                    dataDownloadSettingsFragment.binding.loadingFrame.setVisibility(View.VISIBLE);
                    // Started with no input beyond the view model itself, under the same scope
                    // rules as case 18.
                    DataDownloadSettingsViewModel dataDownloadViewModel = dataDownloadSettingsFragment.getDataDownloadViewModel();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(dataDownloadViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DataDownloadContinuation(dataDownloadViewModel, null));
                    return;
                case 24:
                    PersonalInformationSettingsFragment personalInformationSettingsFragment = (PersonalInformationSettingsFragment) this.target;
                    ComponentActivity personalInformationActivity = personalInformationSettingsFragment.getActivity();
                    // Same back-press delegation as case 6.
                    if (personalInformationActivity != null) {
                        personalInformationActivity.onBackPressed();
                        return;
                    }
                    return;
                case 25:
                    FilterRow filterRow = (FilterRow) target;
                    filterRow.listener.invoke();
                    return;
                case 26:
                    OrderByDialog orderByDialog = (OrderByDialog) this.target;
                    orderByDialog.dismiss();
                    return;
                case 27:
                    BookingViewHolder bookingViewHolder = (BookingViewHolder) this.target;
                    // The view holder only forwards the click to its owner and passes no position
                    // or item.
                    bookingViewHolder.owner.onBookingClicked();
                    return;
                case 28:
                    ScheduleDescriptionFragment scheduleDescriptionFragment = (ScheduleDescriptionFragment) this.target;
                    scheduleDescriptionFragment.dismiss();
                    return;
                default:
                    // Reached by any index outside 0 to 28, negative values included; the cast
                    // fails unless target is a MainElbeMexFragment.
                    MainElbeMexFragment mainElbeMexFragment = (MainElbeMexFragment) target;
                    ComponentActivity timetableActivity = mainElbeMexFragment.getActivity();
                    // Same back-press delegation as case 6.
                    if (timetableActivity != null) {
                        timetableActivity.onBackPressed();
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so onClick needs no throws clause, yet the
            // caller sees the original throwable, checked or not. The throw keyword only satisfies
            // flow analysis, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a ParseException) unchanged from a listener that cannot declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so no check happens at runtime and the same
        // object is thrown as is.
        throw (T) thrown;
    }
}
