/*
 * Routes one click to one of thirty behaviours, chosen by the integer kind given at construction
 * and applied to the target object, which is cast to the type that kind expects. Kinds 0 to 28
 * each have their own branch, and every other value falls to the default branch. Most branches
 * first check that the target is not null. They then dismiss a dialog, navigate, go back, finish
 * an activity, or hand the work to a view model coroutine. The dispatcher holds no state beyond
 * its two final fields, so each click acts on whatever the target holds at that moment.
 */
package app.ui.clicks;

import app.register.ActionStepsHeightToSignUpTermsConditions;
import app.register.LoginFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;


import app.gym.HeightLimits;

import app.login.viewmodel.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;

import app.shop.viewmodel.GetCustomerAccessTokenContinuation;
import app.shop.viewmodel.ShopProductsDetailsViewModel;

import induction.InductionAssistantConfigDirections;


import trainingsession.navigation.WorkoutFragmentPageListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;



import app.shop.binding.ShopBuyBaseBinding;

import app.diary.component.HeaderComponent;
import app.diary.component.YourAssistantComponent;

import app.binding.FormBaseBinding;

import app.binding.ResetPasswordBindingBase;

import app.binding.forms.BaseQuestionnaireBinding;

import binding.ExerciseSearchBaseBinding;

import app.dialogs.ResultDialogFragment;
import app.dialogs.FeeAndCreditsThreeButtonDialogFragment;
import app.dialogs.InfoDialogFragment;
import app.dialogs.PermissionsDialogFragment;

import app.questionnaire.InductionFormListener;

import app.training.view.SerieEditListener;

import app.ui.listeners2.EmptyViewHolder;

import shop.dialog.OrderByDialog;

import app.ui.booking.WaitingListOptionsFragment;

import addreplace.adapter.SessionGroupItem;

import trainingsession.addreplace.AddActivityCoroutine;
import trainingsession.addreplace.ReplaceActivityCoroutine;
import trainingsession.addreplace.AddOrReplaceSportActivityViewModel;

import training.adapters.SeriesViewHolder;

import bindings.PhotoEditorBinding;

/**
 * The kind and target pair is fixed when the object is built and is read again on every click.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 pick a specific case, and any other value,
     * including a negative one, takes the default branch, which expects a SerieEditListener.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind. A mismatch is not caught at construction; it throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * Nothing is checked here. A null target passes the cast in onClick and then fails at the
     * checkNotNullParameter call that opens most branches.
     */
    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BottomBarSendMessageComponent component = (BottomBarSendMessageComponent) this.target;
                int i = BottomBarSendMessageComponent.DEFAULT_INDEX;
                // Kotlin's checkNotNullParameter throws NullPointerException when the cast target
                // is null, so a dispatcher built with a null target fails here and not later.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "this$0");
                // The input is reset whether or not a listener is set; the onResetFiles callback
                // only follows when one exists.
                component.resetInput();
                BottomBarSendMessageComponent.BottomBarListener listener = component.listener;
                if (listener == null) {
                    return;
                }
                listener.onResetFiles();
                return;
            }
            case 1: {
                VideoCallComponent.VideoCallConfig config = (VideoCallComponent.VideoCallConfig) this.target;
                int i = VideoCallComponent.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "$config");
                // The room id is read from the config at click time and handed to the config's
                // accept callback.
                config.getAcceptListener().invoke(config.getIdRoom());
                return;
            }

            case 2: {
                VideoCallGroupFragment fragment = (VideoCallGroupFragment) this.target;
                int i = VideoCallGroupFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Leaving is left entirely to the fragment's view model; this branch does no
                // navigation of its own.
                fragment.getViewModel().leaveCall();
                return;
            }
            case 3: {
                EmptyViewHolder holder = (EmptyViewHolder) this.target;
                int i = EmptyViewHolder.VIEW_TYPE_EMPTY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.getClass();
                throw null;
            }
            case 4: {
                androidx.fragment.app.DialogFragment dialog = (FeeAndCreditsThreeButtonDialogFragment) this.target;
                int i = FeeAndCreditsThreeButtonDialogFragment.defaultId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only dismisses the dialog. No callback is invoked, so this button acts as a
                // plain close.
                dialog.dismiss();
                return;
            }

            case 5: {
                PermissionsDialogFragment dialog = (PermissionsDialogFragment) this.target;
                int i = PermissionsDialogFragment.defaultId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed before the accept callback runs. When the data or its
                // listener is missing, the dismiss is the only effect.
                dialog.dismiss();
                PermissionsDialogFragment.PermissionDataModel permissionDataModel = dialog.getData();
                if (permissionDataModel == null) {
                    return;
                }
                PermissionsDialogFragment.PermissionsListener statement = permissionDataModel.getListener();
                if (statement == null) {
                    return;
                }
                statement.onAccept();
                return;
            }
            case 6: {
                EditImageActivity activity = (EditImageActivity) this.target;
                int i = EditImageActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A binding that was never assigned raises UninitializedPropertyAccessException
                // instead of turning the click into a no-op.
                PhotoEditorBinding photoEditorBinding = activity.binding;
                if (photoEditorBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each click mirrors the crop image once, so two clicks bring back the original
                // orientation.
                photoEditorBinding.cropImageView.flipImageHorizontally();
                return;
            }

            case 7: {
                HeaderComponent component = (HeaderComponent) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "this$0");
                // Navigates through the component's host to the wallet destination id, with a null
                // argument bundle.
                component.host.navigate(R.id.nav_to_wallet, null);
                return;
            }
            case 8: {
                YourAssistantComponent component = (YourAssistantComponent) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "this$0");
                // The destination's arguments carry a newly constructed BraveVanConfigData built
                // with no arguments.
                InductionAssistantConfigDirections action = new InductionAssistantConfigDirections(new BraveVanConfigData());
                androidx.navigation.NavController controller = component.navController;
                // A null navController throws here, before any destination is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<this>");
                androidx.navigation.NavDestination destination = controller.getCurrentDestination();
                // Navigation only happens when the current destination is known and declares the
                // action id checked here. Otherwise the click does nothing, which avoids the
                // IllegalArgumentException that NavController raises for a route unknown to the
                // current destination.
                if (destination != null && destination.getAction(R.id.action_to_booking_detail_fragment) != null) {
                    controller.navigate(action);
                }
                return;
            }

            case 9: {
                Fragment fragment = (DietLOPDFragment) this.target;
                int i = DietLOPDFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity returns null once the fragment is detached, so a late click is
                // ignored instead of crashing.
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // Finishing the host activity closes the whole screen, not only this fragment.
                activity.finish();
                return;
            }
            case 10: {
                GenerateDietFragment fragment = (GenerateDietFragment) this.target;
                int i = GenerateDietFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The request is made entirely inside the fragment; this branch only triggers it.
                fragment.requestDietGeneration();
                return;
            }
            case 11: {
                ManualRegisterWeightFragment fragment = (ManualRegisterWeightFragment) this.target;
                int i = ManualRegisterWeightFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Validation and submission both live in the fragment, which decides whether
                // anything is sent.
                fragment.validateAndSubmit();
                return;
            }
            case 12: {
                Fragment fragment = (BraveVanListFragment) this.target;
                int i = BraveVanListFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Back goes through the activity, so it is handled the same way as the system back
                // button; kinds 15 and 20 do the same for their fragments.
                ComponentActivity activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.onBackPressed();
                return;
            }

            case 13: {
                LoginFragment fragment = (LoginFragment) this.target;
                int i = LoginFragment.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A navController that was never assigned raises
                // UninitializedPropertyAccessException before anything else happens.
                androidx.navigation.NavController navController = fragment.navController;
                if (navController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // The bundle stays empty, so the reset-password destination gets no arguments from
                // this click.
                Bundle parameters = new Bundle();
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                // The navigation is guarded in the same way as kind 8. A destination without this
                // action skips the navigate call instead of throwing.
                if (destination != null && destination.getAction(R.id.action_login_resetPasswordFragment) != null) {
                    navController.navigate(R.id.action_login_resetPasswordFragment, parameters);
                }
                // The event is logged even when the guard above skipped navigation, so it counts
                // presses, not completed navigations.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_Recover_Password", null);
                return;
            }
            case 14: {
                ResetPasswordFragment fragment = (ResetPasswordFragment) this.target;
                int i = ResetPasswordFragment.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResetPasswordViewModel viewModel = fragment.getViewModel();
                ResetPasswordBindingBase binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field text is read at click time. String.valueOf turns a null Editable into
                // the text "null" rather than an empty string before it reaches the view model.
                viewModel.sendEmailToResetPassword(String.valueOf(((TextInputEditText) binding.contentBinding.btnResultScreenDefault).getText()));
                return;
            }

            case 15: {
                Fragment fragment = (StepsDateBirthdayFragment) this.target;
                int i = StepsDateBirthdayFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity3 = fragment.getActivity();
                if (activity3 == null) {
                    return;
                }
                activity3.onBackPressed();
                return;
            }

            case 16: {
                StepsHeightFragment fragment = (StepsHeightFragment) this.target;
                int i = StepsHeightFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Declared outside the try block, but it is only read inside it after a successful
                // parse.
                double height = 0.0d;
                try {
                    // The center's unit setting chooses which fields are read: feet and inches, or
                    // the single metric height field. The content of the other fields is ignored.
                    if (fragment.getViewModel().centerInfo.isImperialMetric()) {
                        FormBaseBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Commas become dots so that decimal input parses, minus signs are removed
                        // so that negative input turns positive, and outer spaces are trimmed. For
                        // example, " -5,5 " becomes "5.5".
                        String valueHeightFeetR = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(binding.heightFeetInput.getText()), ",", ".", false), "-", "", false)).toString();
                        FormBaseBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The inches text is cleaned in the same way as the feet text, so "11"
                        // stays "11" and "0,5" becomes "0.5".
                        String valueHeightInchesR = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(binding2.heightInchesInput.getText()), ",", ".", false), "-", "", false)).toString();
                        // Inches are added to feet as twelfths, so 5 and 11 give 5 feet 11 inches;
                        // an empty field counts as 0, and both empty fall outside the range.
                        // Feet and inches are combined into a decimal number of feet and converted to centimetres
                        double parseDouble = (valueHeightFeetR.isEmpty() ? 0.0d : Double.parseDouble(valueHeightFeetR))
                                + (valueHeightInchesR.isEmpty() ? 0.0d : Double.parseDouble(valueHeightInchesR)) / 12.0d;
                        // Dividing feet by 0.0328084 gives centimetres; 5 ft 11 in is about
                        // 180.34 cm, rounded up to 181.
                        parseDouble = parseDouble / 0.03280839895013123d;
                        // Rounding up happens before the int cast below, so the imperial path
                        // never loses a fraction downward.
                        height = Math.ceil(parseDouble);
                    } else {
                        FormBaseBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Metric input gets the same comma and minus cleaning but has no
                        // empty-field fallback. An empty or non-numeric field makes parseDouble
                        // throw NumberFormatException, which the catch turns into the height
                        // error.
                        height = Double.parseDouble(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(String.valueOf(binding3.heightSignUpInput.getText()), ",", ".", false), "-", "", false));
                    }

                    // The cast truncates toward zero, so metric 175.9 becomes 175; the imperial
                    // value is already whole after ceil.
                    int intValue = (int) height;
                    kotlin.ranges.IntRange heightLimit = HeightLimits.INSTANCE.getHeight();
                    int start = heightLimit.getFirst();
                    int end = heightLimit.getLast();
                    // Both ends are inclusive, matching the IntRange first and last values. A
                    // value equal to either limit is accepted.
                    boolean isInRange = start <= intValue && intValue <= end;
                    if (!(isInRange)) {
                        // An out-of-range value shows the same error as input that cannot be
                        // parsed, and registerData is left unchanged.
                        fragment.showHeightError();
                    } else {
                        FormBaseBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // All three error layouts are cleared, so an error left on whichever unit
                        // fields showed it earlier disappears.
                        binding4.heightInchesLayout.setError(null);
                        FormBaseBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.heightFeetLayout.setError(null);
                        FormBaseBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.heightSignUpLayout.setError(null);

                        // The controller is fetched before the height is stored, so a missing
                        // navController throws while registerData is still untouched.
                        androidx.navigation.NavController controller2 = fragment.navController;
                        if (controller2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        RegisterData data = fragment.getViewModel().registerData;
                        // The truncated whole-number height is stored in the view model's
                        // registerData. The same object is passed on in the action below, so the
                        // next step receives it.
                        data.setHeight(intValue);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        CenterRegisterInfo value = fragment.getViewModel().centerInfo;
                        // A null centerInfo throws NullPointerException here, after the height has
                        // already been stored.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "centerToken");
                        ActionStepsHeightToSignUpTermsConditions action = new ActionStepsHeightToSignUpTermsConditions(data, value);

                        androidx.navigation.NavDestination destination2 = controller2.getCurrentDestination();
                        // If the current destination lacks this action, the height stays saved but
                        // the screen does not move.
                        if (destination2 != null && destination2.getAction(R.id.action_steps_height_to_sign_up_terms_conditions) != null) {
                            controller2.navigate(action);
                        }
                    }
                }
                catch (NumberFormatException e) {
                    // Parse failures from either unit path end up here and show the same error as
                    // an out-of-range value.
                    fragment.showHeightError();
                }
                return;
            }
            case 17: {
                AppFitFragment fragment = (AppFitFragment) this.target;
                int i = AppFitFragment.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The denial callback is optional; with none set, the click does nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = fragment.onPermissionDenied;
                if (function0 == null) {
                    return;
                }
                function0.invoke();
                return;
            }

            case 18: {
                InductionFormFragment fragment = (InductionFormFragment) this.target;
                int i = InductionFormFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // All five constructor arguments are left at their defaults; the setters below fill
                // in the fields.
                InfoDataModel infoDataModel = new InfoDataModel();
                infoDataModel.setTitle(fragment.getString(R.string.txt_all_ready));
                infoDataModel.setSubtitle(fragment.getString(R.string.txt_we_are_done));
                infoDataModel.setMessage(fragment.getString(R.string.msg_txt_induction_finished));
                infoDataModel.setTextButton(fragment.getString(R.string.btn_txt_yes));
                // The listener wraps this fragment, so the dialog's button reports back to the
                // fragment that opened it.
                infoDataModel.setListener(new InductionFormListener(fragment));
                // Both colour ids are read from the settings repository each time the button is
                // pressed.
                int primaryColorId = fragment.getViewModel().getSettingsRepository().getColors().getPrimary();
                int secondaryColorId = fragment.getViewModel().getSettingsRepository().getColors().getSecondary();

                InfoDialogFragment dialog = new InfoDialogFragment();
                dialog.setModel(infoDataModel);
                dialog.setColor(primaryColorId);
                dialog.setSecondaryColor(secondaryColorId);
                // Shown on the parent fragment manager with an empty tag.
                dialog.show(fragment.getParentFragmentManager(), "");
                return;
            }

            case 19: {
                QuestionnaireFragment fragment = (QuestionnaireFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseQuestionnaireBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager = binding.contentBinding.viewPager;
                // Moves one page forward with a smooth scroll. On the last page, ViewPager2 clamps
                // the index to the final item, so the pager stays where it is.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                return;
            }
            case 20: {
                Fragment fragment = (DataDownloadSettingsFragment) this.target;
                int i = DataDownloadSettingsFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity4 = fragment.getActivity();
                if (activity4 == null) {
                    return;
                }
                activity4.onBackPressed();
                return;
            }
            case 21: {
                OrderByDialog dialog = (OrderByDialog) this.target;
                int i = OrderByDialog.DEFAULT_ORDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                OrderByDialog.OrderSelectionListener orderSelectionListener = dialog.filterDialog;
                if (orderSelectionListener != null) {
                    // The selected order is reported before the dismiss. The dismiss below runs
                    // even without a listener, so closing never depends on one being set.
                    orderSelectionListener.onOrderSelected(dialog.selectedOrder);
                }

                dialog.dismiss();
                return;
            }
            case 22: {
                ShopProductFragment fragment = (ShopProductFragment) this.target;
                int i = ShopProductFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShopBuyBaseBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading overlay appears before the token request starts; this branch shows
                // it and never hides it.
                binding.loadingContainer.setVisibility(View.VISIBLE);
                ShopProductsDetailsViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // Launched in the view model's scope, so the request keeps running after this
                // click but is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetCustomerAccessTokenContinuation(viewModel, null));
                return;
            }

            case 23: {
                androidx.fragment.app.DialogFragment dialog = (WaitingListOptionsFragment) this.target;
                int i = WaitingListOptionsFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only dismisses the dialog; nothing else is triggered.
                dialog.dismiss();
                return;
            }
            case 24: {
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                int i = RegisterActivityLogsInCalendarDetailsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
                // Saving is left entirely to the fragment; this branch only starts it.
                registerActivityLogsInCalendarDetailsFragment.saveActivityLog();
                return;
            }
            case 25: {
                Fragment fragment = (TypeRegisterSportActivityFragment) this.target;
                int i = TypeRegisterSportActivityFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity5 = fragment.getActivity();
                if (activity5 == null) {
                    return;
                }
                // Finishes the host activity, as kind 9 does; a detached fragment ignores the
                // click.
                activity5.finish();
                return;
            }
            case 26: {
                SessionGroupItem item = (SessionGroupItem) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "this$0");
                // The second element of the session group pair holds its sessions. They go to the
                // listener together with the item's exercise.
                ArrayList<HistoricalSession> sessions = item.sessionGroup.getSecond();
                item.listener.onSessionGroupSelected(item.exercise, sessions);
                return;
            }
            case 27: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) this.target;
                int i = AddOrReplaceActivityDetailFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExerciseSearchBaseBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View layoutButtons = binding2.layoutButtonAddOrReplace;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutButtons, "binding.layoutButtonAddOrReplace");
                // The button bar plays the slide-down animation and is set to GONE in the same
                // click, and then the content frame is shown.
                layoutButtons.startAnimation(AnimationUtils.loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_down));
                layoutButtons.setVisibility(View.GONE);
                ExerciseSearchBaseBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.contentFrame.setVisibility(View.VISIBLE);
                // An actionType of 0 takes the add path; any other value takes the replace path.
                if (fragment.getArgs().actionType == 0) {
                    AddOrReplaceSportActivityViewModel vm = fragment.getSharedViewModel();
                    com.zalnerix.common.entities.api.training.addreplace.Activity newActivity = fragment.getArgs().activity;
                    AddOrReplaceBasicData basicData = fragment.getArgs().basicData;
                    // The edit state is read at click time. If it is null, the
                    // checkNotNullParameter call below throws before any coroutine starts.
                    EditSerie editSerie = fragment.editSerieState.getValue();
                    ExerciseSearchBaseBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The current search text is captured now and passed into the add coroutine.
                    String searchText = String.valueOf(binding4.searchInput.getText());
                    vm.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newActivity, "newActivity");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basicData, "basicData");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editSerie, "editSerie");
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddActivityCoroutine(vm, newActivity, basicData, editSerie, searchText, null));
                } else {
                    AddOrReplaceSportActivityViewModel vm = fragment.getSharedViewModel();
                    // The replace path needs the exercise held in basicData, paired with the id of
                    // the activity passed in the arguments.
                    Exercise oldActivity = fragment.getArgs().basicData.getExercise();
                    int scheduleActivityId = fragment.getArgs().activity.getId();
                    if (oldActivity != null) {
                        vm.getClass();
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplaceActivityCoroutine(vm, oldActivity, scheduleActivityId, null));
                    } else {
                        // Without an exercise to replace, no request is launched, and resultEvent
                        // is set to null instead.
                        vm.resultEvent.setValue(null);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                }
                return;
            }
            case 28: {
                WorkoutFragment fragment = (WorkoutFragment) this.target;
                int i = WorkoutFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logged on every press, before the check, whether or not the session then ends.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
                ArrayList<Exercise> container = fragment.getViewModel().getExercises();
                // Warn when any exercise is neither completed, validated nor cancelled
                boolean incomplete = false;
                // For the ArrayList here, the instanceof test never fails, so the scan runs
                // exactly when the list has entries. An empty list leaves incomplete false and
                // goes straight to the satisfaction dialog.
                if (!(container instanceof Collection) || !container.isEmpty()) {
                    Iterator<Exercise> iterator = container.iterator();
                    while (iterator.hasNext()) {
                        Exercise exercise = iterator.next();
                        // An exercise blocks finishing only when it is not completed and both its
                        // validation and cancellation dates are null or empty. For example, an
                        // uncompleted exercise with a validation date passes, while one with
                        // neither date stops the scan.
                        if (!exercise.isCompleted()) {
                            String dateValidation = exercise.getDateValidation();
                            if (dateValidation == null || dateValidation.length() == 0) {
                                String dateCancelation = exercise.getDateCancelation();
                                if (dateCancelation == null || dateCancelation.length() == 0) {
                                    incomplete = true;
                                    // One pending exercise is enough to show the warning, so the
                                    // rest are not checked.
                                    break;
                                }
                            }
                        }
                    }
                }

                if (incomplete) {
                    // The fields are positional: a title, two message texts, two nulls, then three
                    // answer texts, which the TRIPLE_BUTTON_TEXT type shows as buttons. Further on
                    // come a false flag, the WARNING level and a page listener wrapping the
                    // fragment; the remaining slots are null.
                    ResultData resultData = new ResultData(
                            fragment.getString(R.string.txt_warning),
                            fragment.getString(R.string.txt_exercises_not_validated),
                            fragment.getString(R.string.txt_want_to_validate_them),
                            null,
                            null,
                            fragment.getString(R.string.txt_answer_validate_all_exercise),
                            fragment.getString(R.string.txt_answer_finish_without_validating),
                            fragment.getString(R.string.txt_answer_continue_session),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            TypeResultScreen.TRIPLE_BUTTON_TEXT,
                            LevelResultScreen.WARNING,
                            null,
                            null,
                            null,
                            new WorkoutFragmentPageListener(fragment),
                            null);
                    ResultDialogFragment dialogFragment = new ResultDialogFragment();
                    dialogFragment.setResultData(resultData);
                    // The fixed tag lets the fragment manager find this dialog later with
                    // findFragmentByTag.
                    dialogFragment.show(fragment.getParentFragmentManager(), "DIALOG_VALIDATE_EXERCISE_TAG");
                } else {
                    // With every exercise completed, validated or cancelled, no warning is shown
                    // and the satisfaction dialog opens directly with false.
                    fragment.showSatisfactionDialog(false);
                }

                return;
            }

            default: {
                // Reached for every kind outside 0 to 28, so the target must be a
                // SerieEditListener; the click is forwarded to its onSaveClicked.
                SerieEditListener listener = (SerieEditListener) this.target;
                int i = SeriesViewHolder.ITEM_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$actions");
                listener.onSaveClicked();
                return;
            }
        }
    }
}
