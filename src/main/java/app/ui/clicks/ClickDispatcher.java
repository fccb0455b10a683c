/*
 * Turns one click into one of thirty behaviours, picked by the integer type given at construction:
 * cases 0 to 28 each serve one screen or component, and the default case serves the sort dialog.
 * Each branch casts target to the class it serves and then works only through that object's fields
 * and methods. A branch may read input from views in the target's binding, validate it, start a
 * coroutine in a view model's scope, navigate with a NavController, or show or dismiss a dialog.
 * The dispatcher keeps no mutable state of its own, but several branches change state on the
 * target, such as the selected star, the sort order, the collected filter names or the
 * registration data. The target must be fully set up before the first click, because a binding or
 * navController that was never assigned makes the branch throw Kotlin's uninitialized-property
 * exception.
 */
package app.ui.clicks;

import app.register.LoginFragment;
import app.register.RegisterFragment;
import app.register.StepsDateBirthdayFragmentArgs;
import app.register.StepsDateBirthdayToHeightDirections;
import app.register.StepsDateBirthdayToTermsDirections;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.animation.HideViewOnAnimationEnd;
import app.binding.LoginBaseBinding;
import app.binding.RegisterBaseBinding;
import app.databinding.videocall.ChatInputBinding;
import app.diary.component.HeaderComponent;
import app.diary.component.ShopDiaryComponent;
import app.dialogs.InfoDialogFragment;
import app.dialogs.SingleSelectorDialogFragment;
import app.diet.viewmodel.AcceptLopdSuspendFunction;
import app.diet.viewmodel.DietLOPDViewModel;
import app.gym.OnActionCallback;
import app.gym.SortOption;
import app.healthtest.ProfileCustomizationViewModel;
import app.repository.HealthTestRepository;
import app.login.viewmodel.LoginListCoroutine;
import app.login.viewmodel.LoginViewModelImpl;
import app.login.viewmodel.RegisterViewModel;
import app.login.viewmodel.ValidateEmailCoroutine;
import app.poll.PollDetailFragment;
import app.prefs.InfoMessagePreferences;
import app.shop.binding.FilterItemBaseBinding;
import app.ui.binding2.AbstractPollDetailsBinding;
import app.ui.binding2.ComponentShopBinding;
import bindings.PhotoEditorBinding;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import customapp.CustomAppRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.Unit;
import shop.dialog.CategoryFilterDialog;
import shop.dialog.OrderByDialog;
import shop.filters.FilterFragment;
import shop.filters.SelectedCategoryState;
import shop.filters.SortFilterComponent;
import signup.CountryPhoneCodeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDtoKt;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.settings.ui.TermsOfUseSettingsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.BuildersKt;

/**
 * A single listener class shared by many unrelated views, so each view gets its own instance with
 * its own type and target instead of its own listener class.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 28 each have their own case, and any other value,
     * negatives included, runs the default OrderByDialog branch.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. The branch casts it to its own class, so a type and
     * target that do not match are only caught on the first click, as a ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checking them; pairing each type with the right target class is
     * up to the caller.
     */
    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case ends in return or throw, so no branch falls through into the next.
        switch (type) {
            case 0: {
                BottomBarSendMessageComponent component = (BottomBarSendMessageComponent) target;
                int defaultIndex = BottomBarSendMessageComponent.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(component, "this$0");
                ChatInputBinding binding = component.binding;
                Editable text = binding.messageInput.getText();
                // This trimmed copy only decides whether to send anything; for input "  hi " the
                // listener later gets "hi", and for input "   " nothing is sent and the spinner is
                // not shown.
                CharSequence trimmedText = text != null ? StringsKt.trim(text) : null;
                // only send when the trimmed message is not empty
                if (trimmedText != null && trimmedText.length() != 0) {
                    BottomBarSendMessageComponent.BottomBarListener bottomBarListener = component.listener;
                    if (bottomBarListener != null) {
                        Editable text2 = binding.messageInput.getText();
                        // The text is read and trimmed a second time for the value passed on, and
                        // String.valueOf turns it into a String for the listener.
                        bottomBarListener.onMessageSent(String.valueOf(text2 != null ? StringsKt.trim(text2) : null));
                    }
                    // The spinner replaces the send button even when no listener is set. The button is
                    // INVISIBLE, so it keeps its space and the layout does not shift.
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    binding.sendButton.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 1: {
                VideoCallComponent.VideoCallConfig config = (VideoCallComponent.VideoCallConfig) target;
                int defaultIndex = VideoCallComponent.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(config, "$config");
                // The target here is the call configuration, not a screen: the click passes that
                // configuration's room id to the cancel callback stored in it.
                config.getCancelListener().invoke(config.getIdRoom());
                return;
            }
            case 2: {
                Fragment fragment = (ScheduledVideoCallFragment) target;
                int initialZero = ScheduledVideoCallFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity returns null while the fragment is detached, and in that case the
                // click does nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 3: {
                VideoCallGroupFragment fragment = (VideoCallGroupFragment) target;
                int initialState = VideoCallGroupFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // All handling of this click lives in the view model; the fragment only supplies
                // it.
                fragment.getViewModel().handleClick();
                return;
            }
            case 4: {
                DialogFragment dialogFragment = (SingleSelectorDialogFragment) target;
                int defaultValue = SingleSelectorDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Closes the selector without reporting any choice.
                dialogFragment.dismiss();
                return;
            }
            case 5: {
                Activity activity = (WebViewActivity) target;
                int defaultState = WebViewActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ends the web view screen at once instead of stepping back through its page
                // history.
                activity.finish();
                return;
            }
            case 6: {
                EditImageActivity editImageActivity = (EditImageActivity) target;
                int none = EditImageActivity.NONE;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                PhotoEditorBinding photoEditorBinding = editImageActivity.binding;
                if (photoEditorBinding != null) {
                    // Each click turns the crop image a further 90 degrees, so four clicks bring
                    // it back to its starting angle.
                    photoEditorBinding.cropImageView.rotateImage(90);
                    return;
                } else {
                    // Reached when binding was never assigned; the throw helper always throws, and
                    // the throw null after it only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 7: {
                HeaderComponent headerComponent = (HeaderComponent) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerComponent, "this$0");
                // Navigates through the component's host to the QR destination with no arguments.
                headerComponent.host.navigate(R.id.nav_to_qr, null);
                return;
            }
            case 8: {
                ShopDiaryComponent shopDiaryComponent = (ShopDiaryComponent) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopDiaryComponent, "this$0");
                ComponentShopBinding componentShopBinding = shopDiaryComponent.binding;
                if (componentShopBinding != null) {
                    // Sends a broadcast with a fixed action and no extras, using the context of
                    // the binding's root view.
                    componentShopBinding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 9: {
                PollDetailFragment pollDetailFragment = (PollDetailFragment) target;
                int initialIndex = PollDetailFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pollDetailFragment, "this$0");
                // Size is read once, so the loop covers the star list as it is at the moment of
                // the click.
                int size = pollDetailFragment.getStarViews().size();
                // fill the stars up to the clicked one, outline the rest
                boolean found = false;
                // Stars up to and including the clicked one get the filled image and the rest get
                // the outline; with five stars and the third clicked, indices 0 to 2 are filled,
                // selectedIndex becomes 2, and indices 3 and 4 are outlined.
                for (int i = 0; i < size; i++) {
                    if (!found) {
                        // Stars are matched by view id, so each star needs its own id; if no id
                        // matches, every star is filled and selectedIndex keeps its old value.
                        if (pollDetailFragment.getStarViews().get(i).getId() == v.getId()) {
                            pollDetailFragment.setSelectedIndex(i);
                            found = true;
                        }
                        pollDetailFragment.getStarViews().get(i).setImageResource(R.drawable.ic_star_poll);
                    } else {
                        pollDetailFragment.getStarViews().get(i).setImageResource(R.drawable.ic_star_poll_line);
                    }
                }
                AbstractPollDetailsBinding abstractPollDetailsBinding = pollDetailFragment.binding;
                if (abstractPollDetailsBinding != null) {
                    // The button is enabled after any tap, as a rating now counts as given.
                    abstractPollDetailsBinding.button.setEnabled(true);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 10: {
                DietLOPDFragment dietLopdFragment = (DietLOPDFragment) target;
                int defaultCode = DietLOPDFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dietLopdFragment, "this$0");
                // The view model comes from the fragment's lazy holder, so the first click may be
                // what creates it.
                DietLOPDViewModel dietLopdViewModel = dietLopdFragment.lopdViewModelLazy.getValue();
                dietLopdViewModel.getClass();
                // The acceptance runs as a coroutine in the view model's scope, so the click
                // returns at once and the work is cancelled if the view model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(dietLopdViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AcceptLopdSuspendFunction(dietLopdViewModel, null));
                return;
            }
            case 11: {
                Fragment fragment = (GenerateDietFragment) target;
                int defaultIndex = GenerateDietFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 12: {
                Fragment fragment = (ManualRegisterWeightFragment) target;
                int defaultIndex = ManualRegisterWeightFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // Unlike the branches that call onBackPressed, this one finishes the whole
                    // host activity.
                    activity.finish();
                }
                return;
            }
            case 13: {
                HealthTestActivity healthTestActivity = (HealthTestActivity) target;
                int defaultIndex = HealthTestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");
                ProfileCustomizationViewModel viewModel = healthTestActivity.getViewModel();
                // The test type comes from the arguments held by the configuration view model, not
                // from the view that was clicked.
                ProfileTabCustomizationType typeHealthTest = healthTestActivity.getConfigViewModel().getHealthTestArguments().getTypeHealthTest();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(typeHealthTest, "type");
                // The switch works on the enum's position, so reordering the constants of
                // ProfileTabCustomizationType changes which key gets cleared; for example, ordinal
                // 4 clears showInfoVo2Key.
                int ordinal = typeHealthTest.ordinal();
                HealthTestRepository healthTestRepository = viewModel.healthTestRepository;
                // stop showing the info message for the current health test type
                switch (ordinal) {
                    case 4: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        // apply() stores the change in memory at once and writes it to disk in the
                        // background, so the click never waits on storage.
                        preferences.prefs.edit().putBoolean(preferences.showInfoVo2Key, false).apply();
                        break;
                    }
                    case 2: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        preferences.prefs.edit().putBoolean(preferences.showInfoCooperKey, false).apply();
                        break;
                    }
                    case 0: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        preferences.prefs.edit().putBoolean(preferences.showInfoMeasurementsKey, false).apply();
                        break;
                    }
                    case 3: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        preferences.prefs.edit().putBoolean(preferences.showInfoFlexibilityKey, false).apply();
                        break;
                    }
                    case 10: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        preferences.prefs.edit().putBoolean(preferences.showInfoBloodPressureKey, false).apply();
                        break;
                    }
                    case 1: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        preferences.prefs.edit().putBoolean(preferences.showInfoRockportKey, false).apply();
                        break;
                    }
                    case 6: {
                        InfoMessagePreferences preferences = healthTestRepository.infoMessagePreferences;
                        preferences.prefs.edit().putBoolean(preferences.showInfoStrengthKey, false).apply();
                        break;
                    }
                    // Ordinals 5, 7, 8, 9 and any above 10 change no preference, yet the snackbar
                    // below is still hidden for them.
                    default:
                        break;
                }
                // Hiding runs after the preference is written, whichever type was handled.
                healthTestActivity.hideSnackbar();
                return;
            }
            case 14: {
                BraveVanListFragment fragment = (BraveVanListFragment) target;
                int defaultPosition = BraveVanListFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.NavController navController = fragment.navController;
                if (navController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // The QR screen opens only while the induction assistant list is the current
                // destination; from any other destination the click does nothing.
                androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                if (currentDestination != null && R.id.induction_assistant_list_fragment == currentDestination.getId()) {
                    navController.navigate(R.id.nav_to_qr, null);
                }
                return;
            }
            case 15: {
                CountryPhoneCodeFragment countryPhoneCodeFragment = (CountryPhoneCodeFragment) target;
                int initialValue = CountryPhoneCodeFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryPhoneCodeFragment, "this$0");
                CountryPhoneCode countryPhoneCode = countryPhoneCodeFragment.selectedCode;
                // With no code picked, the click does nothing and the dialog stays open; with a
                // code, the callback gets the dial code before the dialog closes.
                if (countryPhoneCode != null) {
                    countryPhoneCodeFragment.onPhoneSelected.invoke(countryPhoneCode.getCodeDial());
                    countryPhoneCodeFragment.dismiss();
                }
                return;
            }
            case 16: {
                LoginFragment loginFragment = (LoginFragment) target;
                int defaultState = LoginFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                OnActionCallback onActionCallback = loginFragment.actionCallback;
                if (onActionCallback != null) {
                    // The callback is told before the login starts; when none is set, the login
                    // still goes ahead.
                    onActionCallback.show();
                }
                LoginViewModelImpl viewModel = loginFragment.getViewModel();
                LoginBaseBinding loginBaseBinding = loginFragment.binding;
                if (loginBaseBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both inputs are read as typed, without trimming, and binding is checked again
                // before each read.
                String password = String.valueOf(loginBaseBinding.passwordInput.getText());
                LoginBaseBinding loginBaseBinding2 = loginFragment.binding;
                if (loginBaseBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String username = String.valueOf(loginBaseBinding2.usernameInput.getText());
                viewModel.getClass();
                // The password is passed before the username, which is the parameter order of
                // LoginListCoroutine; swapping them would send each value in the other's place.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginListCoroutine(viewModel, password, username, null));
                // The analytics event is logged as soon as the login starts, whatever its result
                // turns out to be.
                FirebaseAnalytics.getInstance(loginFragment.requireContext()).logEvent("Evnt_Btn_Login_Member", null);
                return;
            }
            case 17: {
                RegisterFragment registerFragment = (RegisterFragment) target;
                int zero = RegisterFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                RegisterBaseBinding registerBaseBinding = registerFragment.binding;
                if (registerBaseBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the email is trimmed; the other fields are checked exactly as typed.
                String email = String.valueOf(registerBaseBinding.emailInput.getText()).trim();
                String nif = String.valueOf(registerBaseBinding.addressInput.getText());

                // The whole (trimmed) text must match, so "+" is allowed before the @ and "-" after the
                // first dot, as in "sam+gym@mail.my-gym.es", which a search within the text accepted.
                Pattern emailPattern = Pattern.compile("[a-zA-Z0-9._+-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.-]{2,}");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emailPattern, "compile(pattern)");
                Matcher matcher = emailPattern.matcher(email);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                Matcher emailMatch = !matcher.matches() ? null : matcher;
                String group;
                if (emailMatch != null) {
                    group = emailMatch.group();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "matchResult.group()");
                } else {
                    group = null;
                }
                boolean emailValid;
                // matches accepts only a whole text of at least one character, so the length check
                // only guards the null case.
                if (group == null || group.length() == 0) {
                    String emailError = registerFragment.getString(R.string.error_email);
                    registerBaseBinding.emailLayout.setError(emailError);
                    emailValid = false;
                } else {
                    registerBaseBinding.emailLayout.setError(null);
                    emailValid = true;
                }

                // The password is read from zipInput, and its error is shown on zipLayout.
                String password = String.valueOf(registerBaseBinding.zipInput.getText());
                boolean passwordValid;
                // The password must be 8 to 15 characters long with at least one digit and one
                // letter: "abc12345" passes, "abcdefgh" fails for lack of a digit, and a
                // 16-character text fails on length.
                if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                    registerBaseBinding.zipLayout.setError(null);
                    passwordValid = true;
                } else {
                    String passwordError = registerFragment.getString(R.string.txt_format_password_not_valid);
                    registerBaseBinding.zipLayout.setError(passwordError);
                    passwordValid = false;
                }

                // The center error is set on every click, so choosing a center and pressing again
                // clears it; it is shown on passwordLayout.
                String centerError = registerFragment.selectedCenter == null ? registerFragment.getString(R.string.txt_must_center_selected) : null;
                registerBaseBinding.passwordLayout.setError(centerError);

                // the NIF is optional, it is only validated when something was typed
                boolean nifValid = true;
                if (registerBaseBinding.addressInput.length() > 0) {
                    Pattern nifPattern = Pattern.compile("^[A-Za-z0-9\\-\\s]+$");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nifPattern, "compile(pattern)");
                    Matcher matcher2 = nifPattern.matcher(nif);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher2, "nativePattern.matcher(input)");
                    // find(0) searches from the start, but because the pattern is anchored with ^
                    // and $ the whole text must consist of letters, digits, hyphens or whitespace:
                    // "12345678-Z" passes and "1234.5" fails.
                    Matcher nifMatch = !matcher2.find(0) ? null : matcher2;
                    String group2;
                    if (nifMatch != null) {
                        group2 = nifMatch.group();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group2, "matchResult.group()");
                    } else {
                        group2 = null;
                    }
                    if (group2 == null || group2.length() == 0) {
                        String nifError = registerFragment.getString(R.string.txt_input_characters_not_allowed_in_nif);
                        registerBaseBinding.addressLayout.setError(nifError);
                        nifValid = false;
                    }
                }
                // The NIF error is cleared when the field is empty as well as when it is valid.
                if (nifValid) {
                    registerBaseBinding.addressLayout.setError(null);
                }

                // Every field was checked above, without stopping at the first failure, so all
                // errors show at once; the request starts only when all four conditions hold.
                if (emailValid && passwordValid && nifValid && registerFragment.selectedCenter != null) {
                    // The form hides while the email is checked
                    // against the chosen center's public token.
                    registerBaseBinding.formContainer.setVisibility(View.GONE);
                    registerBaseBinding.buttonContainer.setVisibility(View.VISIBLE);
                    RegisterViewModel viewModel = registerFragment.getViewModel();
                    CentersToRegisterItem centersToRegisterItem = registerFragment.selectedCenter;
                    // The center was already checked for null in the condition above; this check
                    // only backs up that assumption.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(centersToRegisterItem);
                    String publicToken = centersToRegisterItem.getPublicToken();
                    viewModel.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicToken, "centerToken");
                    // The trimmed email and the center's public token go to the view model, which
                    // checks the email in a coroutine.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValidateEmailCoroutine(viewModel, email, publicToken, null));
                }
                return;
            }
            case 18: {
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) target;
                int defaultValue = StepsDateBirthdayFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepsDateBirthdayFragment, "this$0");
                String str = stepsDateBirthdayFragment.selectedDate;
                // With no date picked, the click does nothing.
                if (str != null) {
                    // The target step is decided by a string resource read as a boolean: "true",
                    // in any letter case, leads to the height step, and any other text leads to
                    // the terms step.
                    boolean parseBoolean = Boolean.parseBoolean(stepsDateBirthdayFragment.getString(R.string.complete_register));
                    androidx.navigation.NavArgsLazy registerStateFlow = stepsDateBirthdayFragment.viewModel;
                    if (parseBoolean) {
                        androidx.navigation.NavController navController = stepsDateBirthdayFragment.navController;
                        if (navController == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        // The birthday is written into the RegisterData object taken from the
                        // navigation arguments held in viewModel, and that same object is then
                        // passed on to the next step.
                        RegisterData registerData = ((StepsDateBirthdayFragmentArgs) registerStateFlow.getValue()).registerData;
                        registerData.setBirthday(str);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        CenterRegisterInfo centerToken = ((StepsDateBirthdayFragmentArgs) registerStateFlow.getValue()).centerToken;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(centerToken, "centerToken");
                        StepsDateBirthdayToHeightDirections stepsDateBirthdayToHeightDirections = new StepsDateBirthdayToHeightDirections(registerData, centerToken);
                        androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                        // Navigating only when the current destination has this action means a tap
                        // that arrives after the screen has already changed does nothing, instead
                        // of the navigation library failing on an unknown action.
                        if (currentDestination != null && currentDestination.getAction(R.id.action_steps_birthdate_to_steps_height) != null) {
                            navController.navigate(stepsDateBirthdayToHeightDirections);
                        }
                    } else {
                        androidx.navigation.NavController navController = stepsDateBirthdayFragment.navController;
                        if (navController == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        RegisterData registerData = ((StepsDateBirthdayFragmentArgs) registerStateFlow.getValue()).registerData;
                        registerData.setBirthday(str);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        CenterRegisterInfo centerToken = ((StepsDateBirthdayFragmentArgs) registerStateFlow.getValue()).centerToken;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(centerToken, "centerToken");
                        StepsDateBirthdayToTermsDirections stepsDateBirthdayToTermsDirections = new StepsDateBirthdayToTermsDirections(registerData, centerToken);
                        androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                        // Same guard as in the height branch, here for the action to the terms
                        // step.
                        if (currentDestination != null && currentDestination.getAction(R.id.action_steps_birthdate_to_sign_up_terms_conditions) != null) {
                            navController.navigate(stepsDateBirthdayToTermsDirections);
                        }
                    }
                }
                return;
            }
            case 19: {
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) target;
                int defaultValue = StepsGenderFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepsGenderFragment, "this$0");
                // The last constructor argument is null, and the four texts come from string
                // resources in the order title, heading, explanation, button.
                InfoDataModel infoDataModel = new InfoDataModel(stepsGenderFragment.getString(R.string.txt_information_label), stepsGenderFragment.getString(R.string.txt_requested_data), stepsGenderFragment.getString(R.string.txt_requested_data_explain), stepsGenderFragment.getString(R.string.txt_i_understand), null);
                kotlin.Lazy lazyValue = stepsGenderFragment.userLazy;
                // Both colours come from the same lazily created repository; the first read
                // creates it if needed.
                int primaryColor = ((CustomAppRepository) lazyValue.getValue()).getPrimaryColor();
                int buttonTextColor = ((CustomAppRepository) lazyValue.getValue()).getButtonTextColor();
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.setModel(infoDataModel);
                infoDialogFragment.setColor(primaryColor);
                infoDialogFragment.setSecondaryColor(buttonTextColor);
                // The dialog is shown on the parent fragment manager under the tag
                // "INFO_DATA_REQUEST".
                infoDialogFragment.show(stepsGenderFragment.getParentFragmentManager(), "INFO_DATA_REQUEST");
                return;
            }
            case 20: {
                AppFitFragment appFitFragment = (AppFitFragment) target;
                int noRequest = AppFitFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(appFitFragment, "this$0");
                Function0<Unit> function0 = appFitFragment.onPermissionDenied;
                if (function0 != null) {
                    // When no callback is set, the click does nothing.
                    function0.invoke();
                }
                return;
            }
            case 21: {
                Fragment fragment = (InductionFormFragment) target;
                int defaultValue = InductionFormFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 22: {
                Fragment fragment = (AssistantConfigFragment) target;
                int defaultState = AssistantConfigFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 23: {
                Fragment fragment = (BasculeConfigFragment) target;
                int defaultState = BasculeConfigFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 24: {
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) target;
                int initialValue = MainSettingsFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                androidx.navigation.NavController navController = mainSettingsFragment.navController;
                if (navController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // The bundle is empty; it is passed only because this navigate overload takes one.
                Bundle bundle = new Bundle();
                androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                // The navigation runs only when the current destination defines this action, so a
                // second tap after leaving does nothing.
                if (currentDestination != null && currentDestination.getAction(R.id.action_dataAccessSettingsFragment) != null) {
                    navController.navigate(R.id.action_dataAccessSettingsFragment, bundle);
                }
                return;
            }
            case 25: {
                Fragment fragment = (TermsOfUseSettingsFragment) target;
                int initialValue = TermsOfUseSettingsFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 26: {
                FilterFragment filterFragment = (FilterFragment) target;
                int defaultState = FilterFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                FilterItemBaseBinding filterItemBaseBinding = filterFragment.binding;
                // Visibility is read before any animation starts, so the branch is chosen from the
                // state shown at the moment of the tap.
                int visibility = filterItemBaseBinding.labelLayout.getVisibility();
                View arrowIcon = filterItemBaseBinding.arrowIcon;
                View contentLayout = filterItemBaseBinding.labelLayout;
                // A collapsed section opens and is shown at once. An open one stays
                // visible until the close animation ends, when the listener hides it; this is why
                // it is not set to GONE here.
                if (visibility == View.GONE) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.contentSubfilterShopCategory");
                    contentLayout.startAnimation(AnimationUtils.loadAnimation(contentLayout.getContext(), R.anim.anim_translate_open_card));
                    contentLayout.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrowIcon, "binding.ivItemIntakeArrow");
                    // The arrow turns right on opening and left on closing, so it follows the
                    // state of the section.
                    arrowIcon.startAnimation(AnimationUtils.loadAnimation(arrowIcon.getContext(), R.anim.anim_rotate_right));
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.contentSubfilterShopCategory");
                    Animation loadAnimation = AnimationUtils.loadAnimation(contentLayout.getContext(), R.anim.anim_translate_close_card);
                    loadAnimation.setAnimationListener(new HideViewOnAnimationEnd(contentLayout));
                    contentLayout.startAnimation(loadAnimation);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrowIcon, "binding.ivItemIntakeArrow");
                    arrowIcon.startAnimation(AnimationUtils.loadAnimation(arrowIcon.getContext(), R.anim.anim_rotate_left));
                }
                return;
            }
            case 27: {
                SortFilterComponent sortFilterComponent = (SortFilterComponent) target;
                int defaultState = SortFilterComponent.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortFilterComponent, "this$0");
                // The sort order is kept on the component's shared selection state, which other
                // filter code reads.
                SelectedCategoryState selectedCategoryState = sortFilterComponent.selectedState;
                SortOption sortOption = selectedCategoryState.order;
                OrderByDialog.OrderSelectionListener orderSelectionListener = sortFilterComponent.orderSelectionListener;
                if (sortOption != null) {
                    // a sort order is active: clicking clears it
                    selectedCategoryState.order = null;
                    // The label goes back to the plain "sort for" text, and the listener gets null
                    // to mean no order.
                    sortFilterComponent.binding.tvShopSortedName.setText(sortFilterComponent.itemView.getContext().getString(R.string.txt_sort_for));
                    orderSelectionListener.onOrderSelected(null);
                } else {
                    int defaultOrder = OrderByDialog.DEFAULT_ORDER;
                    // This branch runs only when no order is set, so the dialog always opens with
                    // price ascending preselected.
                    SortOption initialOption = sortOption == null ? SortOption.PRICE_ASCENDING : sortOption;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderSelectionListener, "listener");
                    OrderByDialog orderByDialog = new OrderByDialog();
                    orderByDialog.filterDialog = orderSelectionListener;
                    orderByDialog.selectedOrder = initialOption;
                    // The dialog reports the user's choice straight to the component's listener,
                    // so this component is not notified separately.
                    orderByDialog.show(sortFilterComponent.fragmentManager, "Shop_SORT_FOR_DIALOG");
                }
                return;
            }
            case 28: {
                CategoryFilterDialog categoryFilterDialog = (CategoryFilterDialog) target;
                int defaultTab = CategoryFilterDialog.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryFilterDialog, "this$0");
                // A LinkedHashMap keeps the ids in the order they are added, and a repeated id
                // keeps its first position but takes the later name.
                LinkedHashMap<Integer, String> linkedHashMap = new LinkedHashMap<>();
                Iterator it = categoryFilterDialog.selectedFilters.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ShopCategoryItemDto shopCategoryItemDto = (ShopCategoryItemDto) entry.getKey();
                    String str2 = (String) entry.getValue();
                    Integer id = shopCategoryItemDto.getId();
                    String name = shopCategoryItemDto.getName();
                    // A category without a name is stored under an empty string, so the map never
                    // holds a null name.
                    if (name == null) {
                        name = "";
                    }
                    linkedHashMap.put(id, name);
                    // Display names are built from the map value with a middle-dot prefix and
                    // added to the dialog's own selectedNames list.
                    categoryFilterDialog.selectedNames.add("\u00b7 " + str2);
                    // The same map is passed to getChildren, so whatever that call adds lands in
                    // the result next to its parent.
                    ShopCategoriesDtoKt.getChildren(shopCategoryItemDto, linkedHashMap);
                }
                CategoryFilterDialog.FilterChangeListener filterChangeListener = categoryFilterDialog.listener;
                // Without a listener the selection is built and then dropped, but the dialog still
                // closes.
                if (filterChangeListener != null) {
                    ArrayList selectedNames = categoryFilterDialog.selectedNames;
                    filterChangeListener.onFiltersChanged(linkedHashMap, selectedNames);
                }
                categoryFilterDialog.dismiss();
                return;
            }
            default: {
                // Any type without its own case ends here, so target must be an OrderByDialog for
                // those values; this branch picks the reverse alphabetical order.
                OrderByDialog orderByDialog = (OrderByDialog) target;
                int defaultOrder = OrderByDialog.DEFAULT_ORDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderByDialog, "this$0");
                orderByDialog.selectOrder(SortOption.ALPHABETICAL_INVERSE);
                return;
            }
        }
    }
}
