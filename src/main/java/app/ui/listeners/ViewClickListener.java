/*
 * Single click listener that chooses its action by a kind code fixed at construction. Each kind
 * from 0 to 28 casts the held target to one specific controller, screen, dialog, binding or
 * callback type and runs that type's click action, and any other kind treats the target as a
 * SerieEditView. Kind and target must be paired correctly, since a mismatch fails with
 * ClassCastException on the first click. Actions range from clearing or unmasking text fields,
 * closing dialogs and navigating back to validating scale settings and launching view model
 * coroutines. Any Throwable raised by a branch is rethrown unchanged through sneakyThrow.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.CentersData;
import com.zalnerix.common.entities.api.login.Account;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.login.fragment.AccountSelectorFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PrivacyPolicyFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.animation.HideViewOnAnimationEnd;
import app.diary.component.HeaderComponent;
import app.dialogs.ConfirmationDialogFragment;
import app.dialogs.InfoDialogFragment;
import app.dialogs.DialogObligationData;
import app.dialogs.ResultDialogFragment;
import app.databinding2.BasculeSettingsBinding;
import app.gym.HeightLimits;
import app.gym.SortOption;
import app.healthtest.adapters.PlaceMapHost;
import app.induction.AssistantListBindingBase;
import app.login.viewmodel.AccountSelectorViewModel;
import app.login.viewmodel.UserSettingsCoroutine;
import app.bindings.WaitingOptionsBindingBase;
import app.settings.screens.DeleteAccountActionHandler;
import app.settings.viewmodel.BasculeConfigViewModel;
import app.settings.viewmodel.SaveBasculeConfigCoroutine;
import app.shop.binding.BaseSubFilterBinding;
import app.shop.binding.ShopFiltersBaseBinding;
import app.testdata.HeaderTestData;
import app.training.PercentLoadPickerDialog;
import app.training.PercentSelectListener;
import app.training.PercentageSelectorAdapter;
import app.ui.booking.WaitingListOptionsFragment;
import binding.AbstractSportCalendarBinding;
import binding.SessionListBinding;
import calendar.viewmodel.RegisterActivityInCalendarViewModel;
import chat.viewmodels.ScheduledVideoCallViewModel;
import chat.viewmodels.VideoCallServiceDataCoroutine;
import kotlin.jvm.internal.Intrinsics;
import shop.dialog.CategoryFilterDialog;
import shop.dialog.OrderByDialog;
import shop.filters.FilterFragment;
import shop.filters.FiltersView;
import shop.filters.SelectedCategoryState;
import signup.CountryPhoneCodeFragment;
import training.adapters.ActionsConstants;
import training.adapters.EditSerieViewHolder;
import app.training.view.SerieEditListener;
import app.training.view.SerieEditView;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 each have their own branch and every other
     * value, negative ones included, falls to the last one.
     */
    public final int kind;
    /**
     * Cast on each click to the type the kind expects; a null target makes every branch throw,
     * either on the first field access or in the Kotlin null check.
     */
    public final Object target;

    /**
     * Stores both values as given without checking that the target suits the kind, so a wrong
     * pairing shows up only when the view is clicked.
     */
    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Everything runs inside one try so that checked exceptions thrown below can leave
        // onClick, which declares none.
        try {
            // Branches are tested in order from 0 upward; the final else is reached by any value
            // not matched, not only by 29.
            int i = this.kind;
            // Starts true and is used only by kind 1, where it ends up recording whether the
            // password field is currently masked.
            boolean z = true;
            // Kind 0: empties the input field's text in place and refreshes the icon; when the
            // controller has no edit text the click does nothing.
            if (i == 0) {
                InputFieldController inputFieldController = (InputFieldController) this.target;
                EditText editText = inputFieldController.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the text is cleared, so the icon state is computed from the now
                    // empty field; it also runs when getText returned null.
                    inputFieldController.refreshIconState();
                }
            } else if (i == 1) {
                // Kind 1: toggles password masking on the field while keeping the cursor where it
                // was.
                PasswordFieldController passwordFieldController = (PasswordFieldController) this.target;
                TextView passwordField = passwordFieldController.editText;
                if (passwordField != null) {
                    // Saved before the transformation method is swapped so the cursor can be put
                    // back afterwards; getSelectionEnd gives a negative value when there is no
                    // selection, and the restore below is then skipped.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView textView = passwordFieldController.editText;
                    // Leaves z true only for a present, masked field; a masked field then has its
                    // transformation removed and shows plain text, while an unmasked field gets
                    // PasswordTransformationMethod and is masked again.
                    if (textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = false;
                    }
                    if (z) {
                        passwordFieldController.editText.setTransformationMethod(null);
                    } else {
                        passwordFieldController.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldController.editText.setSelection(selectionEnd);
                    }
                    // Refreshes the icon after the toggle so it matches the new masking state.
                    passwordFieldController.refreshIconState();
                }
            } else if (i == 2) {
                // Kind 2: forwards the click to the component's listener as onSearchFiles; with no
                // listener set, the click is ignored.
                BottomBarSendMessageComponent bottomBarSendMessageComponent = (BottomBarSendMessageComponent) this.target;
                int i1 = BottomBarSendMessageComponent.DEFAULT_VALUE;
                // Fails fast with a Kotlin null-check exception when the target is null; each
                // branch that follows this pattern does the same.
                Intrinsics.checkNotNullParameter(bottomBarSendMessageComponent, "this$0");
                BottomBarSendMessageComponent.BottomBarListener bottomBarListener = bottomBarSendMessageComponent.listener;
                if (bottomBarListener != null) {
                    bottomBarListener.onSearchFiles();
                }
            } else if (i == 3) {
                // Kind 3: reads the staff id from the appointment passed in the fragment's
                // arguments and, when it is present, launches VideoCallServiceDataCoroutine with
                // it; a null id leaves the click with no effect.
                ScheduledVideoCallFragment scheduledVideoCallFragment = (ScheduledVideoCallFragment) this.target;
                int i2 = ScheduledVideoCallFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(scheduledVideoCallFragment, "this$0");
                Number idStaffAssignTask = scheduledVideoCallFragment.getArgs().getAppointment().getIdStaffAssignTask();
                if (idStaffAssignTask != null) {
                    int intValue = idStaffAssignTask.intValue();
                    ScheduledVideoCallViewModel viewModel = scheduledVideoCallFragment.getVideoCallViewModel();
                    Objects.requireNonNull(viewModel);
                    // Launched in the view model's scope, so it is cancelled when the view model
                    // is cleared; the empty context adds nothing to that scope's context and
                    // DEFAULT schedules the coroutine at once.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoCallServiceDataCoroutine(viewModel, intValue, null));
                }
            } else if (i == 4) {
                // Kind 4: hands the click to the fragment's call manager.
                VideoCallFragment videoCallFragment = (VideoCallFragment) this.target;
                int i3 = VideoCallFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                videoCallFragment.getCallManager().onCallButtonClicked();
            } else if (i == 5) {
                // Kind 5: closes the info dialog.
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this.target;
                int i4 = InfoDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
                infoDialogFragment.dismiss();
            } else if (i == 6) {
                // Kind 6: navigates through the component's host to the settings destination with
                // no arguments.
                HeaderComponent headerComponent = (HeaderComponent) this.target;
                Intrinsics.checkNotNullParameter(headerComponent, "this$0");
                headerComponent.host.navigate(R.id.nav_to_settings, null);
            } else if (i == 7) {
                // Kind 7: the target here is a data object, not a screen, and the click goes to
                // the listener it carries.
                HeaderTestData headerTestData = (HeaderTestData) this.target;
                int i5 = PlaceMapHost.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(headerTestData, "$data");
                headerTestData.listener.onItemClicked();
            } else if (i == 8) {
                // Kind 8: hides the activity's snackbar.
                HealthTestActivity healthTestActivity = (HealthTestActivity) this.target;
                int i6 = HealthTestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");
                healthTestActivity.hideSnackbar();
            } else if (i == 9) {
                // Kind 9: hides the snackbar included in the fragment's binding with the
                // bottom-down animation.
                BraveVanListFragment braveVanListFragment = (BraveVanListFragment) this.target;
                int i7 = BraveVanListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(braveVanListFragment, "this$0");
                AssistantListBindingBase assistantListBinding = braveVanListFragment.binding;
                // A null binding means it is read before being set; the call below throws a Kotlin
                // uninitialized property exception naming binding.
                if (assistantListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Unreachable, as the call above always throws; it ends the branch so the
                    // binding is known to be non-null below.
                    throw null;
                }
                View root = assistantListBinding.snackbarBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.snackbarBraveVan.root");
                root.startAnimation(AnimationUtils.loadAnimation(root.getContext(), R.anim.anim_bottom_down));
                // The view is set GONE straight after the animation is started, in the same click,
                // without waiting for the animation to end.
                root.setVisibility(View.GONE);
            } else if (i == 10) {
                // Kind 10: closes the country phone code picker.
                CountryPhoneCodeFragment countryPhoneCodeFragment = (CountryPhoneCodeFragment) this.target;
                int i8 = CountryPhoneCodeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(countryPhoneCodeFragment, "this$0");
                countryPhoneCodeFragment.dismiss();
            } else if (i == 11) {
                // Kind 11: with an account selected, shows the action callback, saves the account
                // and its center, then launches UserSettingsCoroutine; with no account selected
                // the click does nothing.
                AccountSelectorFragment accountSelectorFragment = (AccountSelectorFragment) this.target;
                int i9 = AccountSelectorFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(accountSelectorFragment, "this$0");
                Account account = accountSelectorFragment.selectedAccount;
                if (account != null) {
                    // show runs before anything is saved or launched.
                    accountSelectorFragment.actionCallback.getValue().show();
                    AccountSelectorViewModel accountSelectorViewModel = accountSelectorFragment.getViewModel();
                    Objects.requireNonNull(accountSelectorViewModel);
                    accountSelectorViewModel.loginRepository.saveAccount(account);
                    int centerId = account.getCenterId();
                    String centerName = account.getCenterName();
                    // The center is built from the account's center id and name, with null as the
                    // third value.
                    CentersData centersData = new CentersData(centerId, centerName, null);
                    accountSelectorViewModel.centersRepository.saveCenter(centersData);
                    // Launched after both saves, in the view model's scope, so it is cancelled
                    // when that view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(accountSelectorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserSettingsCoroutine(accountSelectorViewModel, null));
                }
            } else if (i == 12) {
                // Kind 12: performs back navigation through the hosting activity; when the
                // fragment has no activity, getActivity returns null and nothing happens. Kinds
                // 14, 15, 18 and 19 do the same for their fragments.
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.target;
                int i10 = ResetPasswordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                ComponentActivity D0 = resetPasswordFragment.getActivity();
                if (D0 != null) {
                    D0.onBackPressed();
                }
            } else if (i == 13) {
                // Kind 13: opens a date picker on today's date for the birthday step.
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) this.target;
                int i11 = StepsDateBirthdayFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepsDateBirthdayFragment, "this$0");
                Calendar instance = Calendar.getInstance();
                // The picker opens on today's date; MONTH is
                // zero based. The fragment itself receives the chosen date.
                new DatePickerDialog(stepsDateBirthdayFragment.requireContext(), stepsDateBirthdayFragment, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show();
            } else if (i == 14) {
                // Kind 14: back navigation, as in kind 12.
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) this.target;
                int i12 = StepsGenderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepsGenderFragment, "this$0");
                ComponentActivity D02 = stepsGenderFragment.getActivity();
                if (D02 != null) {
                    D02.onBackPressed();
                }
            } else if (i == 15) {
                // Kind 15: back navigation, as in kind 12.
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                int i13 = QuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                ComponentActivity D03 = questionnaireFragment.getActivity();
                if (D03 != null) {
                    D03.onBackPressed();
                }
            } else if (i == 16) {
                // Kind 16: reads height and birth date from the scale settings form, checks the
                // height against HeightLimits and the age against a minimum of 5, and only when
                // both pass builds a BasculeConfig, shows the loading frame and launches the save.
                BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) this.target;
                int i14 = BasculeConfigFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(basculeConfigFragment, "this$0");
                // This inner try turns bad number or date text into the invalid data error instead
                // of letting it reach the outer handler and leave onClick.
                try {
                    // Height before truncation to int; whole centimetres in the imperial branch
                    // because of ceil, possibly fractional in the other branch.
                    double d;
                    // Text that does not parse as a number reaches the NumberFormatException
                    // handler at the end and shows the invalid data error. A date that does not
                    // match the settings format throws ParseException, which is handled the same way.
                    if (basculeConfigFragment.getViewModel().usesInches()) {
                        BasculeSettingsBinding m1 = basculeConfigFragment.binding;
                        if (m1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both text fields have commas turned into dots and minus signs removed,
                        // then are trimmed. They are read as feet and inches, an empty field
                        // counting as zero. For example, 5 and 9 become 5.75 feet,
                        // 5.75 / 0.0328084 ≈ 175.3, and ceil gives 176 cm.
                        String feetText = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(m1.heightInput.getText()), ",", ".", false), "-", "", false)).toString();
                        BasculeSettingsBinding m12 = basculeConfigFragment.binding;
                        if (m12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String inchesText = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(m12.feetInput.getText()), ",", ".", false), "-", "", false)).toString();
                        // An empty field, after cleanup, counts as 0 here, so only one of the two
                        // fields needs to be filled.
                        double feet = feetText.isEmpty() ? 0 : Double.parseDouble(feetText);
                        double inches = inchesText.isEmpty() ? 0 : Double.parseDouble(inchesText);
                        // height typed in feet and inches, converted to centimetres
                        d = Math.ceil((feet + inches / 12) / 0.03280839895013123);
                    } else {
                        BasculeSettingsBinding m13 = basculeConfigFragment.binding;
                        if (m13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Non-imperial branch: the inchesInput text, cleaned the same way, is read
                        // directly as the height; unlike the branch above, empty text throws
                        // NumberFormatException and shows the invalid data error.
                        d = Double.parseDouble(kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(m13.inchesInput.getText()), ",", ".", false), "-", "", false)).toString());
                    }
                    // The cast truncates: a value of 175.9 becomes 175, while values from the
                    // imperial branch are already whole because of ceil.
                    int ceil = (int) d;
                    BasculeSettingsBinding m14 = basculeConfigFragment.binding;
                    if (m14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The date text is read here for the age check and read again below when the
                    // config is built.
                    String valueOf = String.valueOf(m14.dateInput.getText());
                    String date = basculeConfigFragment.getViewModel().settingsRepository.getRegionalSettings().getDate();
                    // Fails with a Kotlin null-check exception if the regional settings supply no
                    // date format.
                    Intrinsics.checkNotNullParameter(date, "format");
                    // Parsed with the regional pattern in the default locale; SimpleDateFormat is
                    // lenient by default, so out-of-range parts roll over, and text left over
                    // after a match is ignored. Text it cannot match throws ParseException.
                    Date birthDate = new SimpleDateFormat(date, Locale.getDefault()).parse(valueOf);
                    // The current moment, against which the age is measured.
                    Date date2 = new Date();
                    // age in whole years
                    int i15;
                    if (birthDate != null) {
                        // Age counts calendar years, less one if this year's birthday has not yet
                        // come. A birth date in the future gives an age below 1, which fails the
                        // check below.
                        i15 = extensions.DateExtensionsKt.getAgeSinceDate(date2, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate));
                    } else {
                        i15 = 0;
                    }
                    // Heights are valid when they fall within this inclusive range: a value equal
                    // to either end passes, and anything below the first or above the last shows
                    // the invalid data error.
                    kotlin.ranges.IntRange heightRange = HeightLimits.INSTANCE.getHeight();
                    int i17 = heightRange.getLast();
                    int i18 = heightRange.getFirst();
                    if (i18 > ceil || i17 < ceil) {
                        basculeConfigFragment.showInvalidDataError();
                    } else if (i15 < 5) {
                        String K0 = basculeConfigFragment.getString(R.string.txt_important);
                        Intrinsics.checkNotNullExpressionValue(K0, "getString(R.string.txt_important)");
                        String K02 = basculeConfigFragment.getString(R.string.txt_bascule_age_message);
                        Intrinsics.checkNotNullExpressionValue(K02, "getString(R.string.txt_bascule_age_message)");
                        String K03 = basculeConfigFragment.getString(R.string.btn_txt_accept);
                        DialogObligationData obligationDialogData = new DialogObligationData(K0, K02, null, K03, null);
                        // The dialog is tinted with the app's primary color from the custom app
                        // settings.
                        int primaryColor = basculeConfigFragment.getViewModel().settingsRepository.getCustomAppRepository().getPrimaryColor();
                        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                        confirmationDialogFragment.setData(obligationDialogData);
                        confirmationDialogFragment.setColor(primaryColor);
                        // Shown in the parent fragment manager under this tag.
                        confirmationDialogFragment.show(basculeConfigFragment.getParentFragmentManager(), "AGE_DIALOG_OBLIGATION");
                    } else {
                        BasculeSettingsBinding m15 = basculeConfigFragment.binding;
                        if (m15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String valueOf2 = String.valueOf(m15.dateInput.getText());
                        String date3 = basculeConfigFragment.getViewModel().settingsRepository.getRegionalSettings().getDate();
                        Intrinsics.checkNotNullParameter(date3, "format");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(date3);
                        // The date is parsed again with the regional pattern and rewritten as
                        // yyyy-MM-dd for storage; a ParseException here is caught by the same
                        // handler below.
                        String format3 = new SimpleDateFormat("yyyy-MM-dd").format(simpleDateFormat2.parse(valueOf2));
                        Intrinsics.checkNotNullExpressionValue(format3, "formatter.format(parser.parse(date))");
                        // The stored height index is one above the selected index, so a zero-based
                        // selection of 0 is stored as 1; the unit index is stored as selected.
                        BasculeConfig basculeConfig = new BasculeConfig(format3, ceil, basculeConfigFragment.selectedUnitIndex, basculeConfigFragment.selectedHeightIndex + 1);
                        BasculeSettingsBinding m16 = basculeConfigFragment.binding;
                        if (m16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The loading frame is shown before the save is launched; nothing in this
                        // listener hides it again.
                        m16.loadingFrame.setVisibility(View.VISIBLE);
                        BasculeConfigViewModel viewModel2 = basculeConfigFragment.getViewModel();
                        Objects.requireNonNull(viewModel2);
                        // Runs the save in the view model's scope with the config built above.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBasculeConfigCoroutine(viewModel2, basculeConfig, null));
                    }
                } catch (NumberFormatException | ParseException unused) {
                    basculeConfigFragment.showInvalidDataError();
                }
            } else if (i == 17) {
                // Kind 17: builds a two-button warning dialog asking to confirm account deletion,
                // with a DeleteAccountActionHandler that holds this fragment set as its main
                // action.
                DeleteAccountSettingsFragment deleteAccountSettingsFragment = (DeleteAccountSettingsFragment) this.target;
                int i19 = DeleteAccountSettingsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(deleteAccountSettingsFragment, "this$0");
                ResultData resultData = new ResultData();
                resultData.setTitle(deleteAccountSettingsFragment.getString(R.string.txt_warning));
                resultData.setSubtitle(deleteAccountSettingsFragment.getString(R.string.btn_txt_delete_account));
                resultData.setText1(deleteAccountSettingsFragment.getString(R.string.txt_delete_account_confirm));
                resultData.setTextButton1(deleteAccountSettingsFragment.getString(R.string.btn_txt_yes));
                resultData.setTextButton2(deleteAccountSettingsFragment.getString(R.string.btn_txt_no));
                resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                resultData.setLevel(LevelResultScreen.WARNING);
                resultData.setMainAction(new DeleteAccountActionHandler(deleteAccountSettingsFragment));
                ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                // The result data is set on the dialog before show is called.
                resultDialogFragment.resultData = resultData;
                resultDialogFragment.show(deleteAccountSettingsFragment.getParentFragmentManager(), "QUESTION_DELETE_ACCOUNT");
            } else if (i == 18) {
                // Kind 18: back navigation, as in kind 12.
                NotificationNoticesSettingsFragment notificationNoticesSettingsFragment = (NotificationNoticesSettingsFragment) this.target;
                int i20 = NotificationNoticesSettingsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(notificationNoticesSettingsFragment, "this$0");
                ComponentActivity D04 = notificationNoticesSettingsFragment.getActivity();
                if (D04 != null) {
                    D04.onBackPressed();
                }
            } else if (i == 19) {
                // Kind 19: back navigation, as in kind 12.
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) this.target;
                int i21 = PrivacyPolicyFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                ComponentActivity D05 = privacyPolicyFragment.getActivity();
                if (D05 != null) {
                    D05.onBackPressed();
                }
            } else if (i == 20) {
                // Kind 20: expands or collapses a sub-filter section and rotates its arrow to
                // match. Only GONE counts as collapsed, so an INVISIBLE section takes the collapse
                // path.
                BaseSubFilterBinding baseSubFilterBinding = (BaseSubFilterBinding) this.target;
                int i22 = FilterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseSubFilterBinding, "$subFilterView");
                View subFilterContent = baseSubFilterBinding.filterLayout;
                int visibility = subFilterContent.getVisibility();
                View arrowView = baseSubFilterBinding.arrowImage;
                if (visibility == View.GONE) {
                    subFilterContent.startAnimation(AnimationUtils.loadAnimation(subFilterContent.getContext(), R.anim.anim_translate_open_card));
                    subFilterContent.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNullExpressionValue(arrowView, "subFilterView.ivItemIntakeArrowSubFilter");
                    arrowView.startAnimation(AnimationUtils.loadAnimation(arrowView.getContext(), R.anim.anim_rotate_right));
                    // Returning here keeps the collapse steps below from running right after an
                    // expand.
                    return;
                }
                Animation loadAnimation = AnimationUtils.loadAnimation(subFilterContent.getContext(), R.anim.anim_translate_close_card);
                // The content stays VISIBLE when the close animation starts; the listener attached
                // to that animation is handed the content view.
                loadAnimation.setAnimationListener(new HideViewOnAnimationEnd(subFilterContent));
                subFilterContent.startAnimation(loadAnimation);
                Intrinsics.checkNotNullExpressionValue(arrowView, "subFilterView.ivItemIntakeArrowSubFilter");
                arrowView.startAnimation(AnimationUtils.loadAnimation(arrowView.getContext(), R.anim.anim_rotate_left));
            } else if (i == 21) {
                // Kind 21: clears the selected category and subcategory, shows the filter type
                // card again, hides the selected-filters row, refreshes the filters and tells the
                // listener the filters were cleared.
                FiltersView filtersView = (FiltersView) this.target;
                int i24 = FiltersView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(filtersView, "this$0");
                SelectedCategoryState selectedCategoryState = filtersView.selectedCategory;
                // The selection is cleared first, before refreshFilters and the listener run.
                selectedCategoryState.category = null;
                selectedCategoryState.subCategory = null;
                ShopFiltersBaseBinding shopFiltersBaseBinding = filtersView.binding;
                shopFiltersBaseBinding.shopFilterTypeButton.card.setVisibility(View.VISIBLE);
                shopFiltersBaseBinding.contentShopFiltersSelected.setVisibility(View.GONE);
                filtersView.refreshFilters();
                filtersView.listener.onFiltersCleared();
            } else if (i == 22) {
                // Kind 22: closes the category filter dialog.
                CategoryFilterDialog categoryFilterDialog = (CategoryFilterDialog) this.target;
                int i25 = CategoryFilterDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(categoryFilterDialog, "this$0");
                categoryFilterDialog.dismiss();
            } else if (i == 23) {
                // Kind 23: applies alphabetical sorting through the dialog's own selectOrder.
                OrderByDialog orderByDialog = (OrderByDialog) this.target;
                int i26 = OrderByDialog.DEFAULT_ORDER;
                Intrinsics.checkNotNullParameter(orderByDialog, "this$0");
                orderByDialog.selectOrder(SortOption.ALPHABETICAL);
            } else if (i == 24) {
                // Kind 24: unchecks the second radio button and enables the confirm button; the
                // binding is checked for null before each use.
                WaitingListOptionsFragment waitingListOptionsFragment = (WaitingListOptionsFragment) this.target;
                int i27 = WaitingListOptionsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(waitingListOptionsFragment, "this$0");
                WaitingOptionsBindingBase waitingOptionsBindingBase = waitingListOptionsFragment.binding;
                if (waitingOptionsBindingBase != null) {
                    waitingOptionsBindingBase.secondRadio.setChecked(false);
                    WaitingOptionsBindingBase waitingOptionsBindingBase2 = waitingListOptionsFragment.binding;
                    if (waitingOptionsBindingBase2 != null) {
                        waitingOptionsBindingBase2.confirmButton.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (i == 25) {
                // Kind 25: shows the loading frame, then adds the selected sports or activities to
                // the calendar on the date from the fragment's arguments.
                RegisterActivityLogsInCalendarFragment registerActivityLogsInCalendarFragment = (RegisterActivityLogsInCalendarFragment) this.target;
                int i28 = RegisterActivityLogsInCalendarFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarFragment, "this$0");
                AbstractSportCalendarBinding m17 = registerActivityLogsInCalendarFragment.binding;
                if (m17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                m17.loadingFrame.setVisibility(View.VISIBLE);
                int type = registerActivityLogsInCalendarFragment.getArgs().type;
                ElementsToAddOrReplace elementsToAddOrReplace = registerActivityLogsInCalendarFragment.elementsToAddOrReplace;
                // Only an argument type of 13 takes the sports path; every other type adds
                // activities.
                if (13 == type) {
                    // toList passes a new list holding the current selection rather than the
                    // selected collection itself.
                    RegisterActivityInCalendarViewModel.addSports(registerActivityLogsInCalendarFragment.getViewModel(), kotlin.collections.CollectionsKt.toList(elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getSportsSelected()), null, null, registerActivityLogsInCalendarFragment.getArgs().date, 6);
                } else {
                    RegisterActivityInCalendarViewModel.addActivities(registerActivityLogsInCalendarFragment.getViewModel(), kotlin.collections.CollectionsKt.toList(elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getActivitiesSelected()), null, null, registerActivityLogsInCalendarFragment.getArgs().date, 6);
                }
            } else if (i == 26) {
                // Kind 26: hides the training snackbar, as kind 9 does for its own snackbar.
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) this.target;
                int i29 = SessionsTrainingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sessionsTrainingFragment, "this$0");
                SessionListBinding sessionListBinding = sessionsTrainingFragment.binding;
                if (sessionListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root3 = sessionListBinding.snackbarInclude.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "binding.snackbarTrainingProgress.root");
                root3.startAnimation(AnimationUtils.loadAnimation(root3.getContext(), R.anim.anim_bottom_down));
                root3.setVisibility(View.GONE);
            } else if (i == 27) {
                // Kind 27: reports a percentage to the listener and closes the dialog.
                PercentLoadPickerDialog percentLoadPickerDialog = (PercentLoadPickerDialog) this.target;
                int i30 = PercentLoadPickerDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(percentLoadPickerDialog, "this$0");
                PercentSelectListener percentSelectListener = percentLoadPickerDialog.listener;
                if (percentSelectListener != null) {
                    PercentageSelectorAdapter percentageSelectorAdapter = percentLoadPickerDialog.adapter;
                    // The adapter's selected percentage is used when the adapter exists, otherwise
                    // the dialog's own stored percentage is used.
                    percentSelectListener.onPercentSelected(percentageSelectorAdapter != null ? percentageSelectorAdapter.selectedPercentage : percentLoadPickerDialog.selectedPercent);
                }
                // The dialog is dismissed even when no listener is set.
                percentLoadPickerDialog.dismiss();
            } else if (i == 28) {
                // Kind 28: the target is an action callback, not a screen; the click becomes
                // onEditSerie.
                SerieEditListener serieEditListener = (SerieEditListener) this.target;
                int i31 = EditSerieViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(serieEditListener, "$actions");
                serieEditListener.onEditSerie();
            } else {
                // Every kind not matched above ends here, so the target must be a SerieEditView.
                SerieEditView serieEditView = (SerieEditView) this.target;
                int i32 = ActionsConstants.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(serieEditView, "$actions");
                serieEditView.onSerieAction();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the branch end here.
            // Runtime exceptions and errors leave unchanged and are never wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails and the original
        // throwable, checked or not, leaves as is.
        throw (T) thrown;
    }
}
