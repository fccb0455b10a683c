/*
 * Adapts many screens to the listener interfaces they register with: each instance pairs an
 * integer kind with a target object, and the callback that fires casts target and payload to the
 * types that branch expects. onChanged switches on kind to turn observed data into view, dialog
 * and navigation changes. invoke switches on kind to either report a stored player error to a
 * listener or turn a booking hub message into a BookingException. apply, onRefresh,
 * onActivityResult and onError ignore kind and each serve a single target type. The only mutable
 * state is dietTabListener, which kind 11 carries between emissions; a kind paired with the wrong
 * target fails with ClassCastException at the first cast.
 */
package app.callbacks2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.signalr.Action1;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.chat.ui.fragments.MyChatFragment;
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.diet.Diet;
import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.api.diet.Intake;
import com.zalnerix.common.entities.api.diet.MenuDietDay;
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData;
import com.zalnerix.common.entities.api.home.CurrentWeightData;
import com.zalnerix.common.entities.api.polls.PollDataItem;
import com.zalnerix.common.entities.api.polls.PollType;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.uimodel.chat.ConversationActive;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.diary.DietTodayData;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.WeighFragment;
import com.zalnerix.healthtest.ui.fragments.fitquest.FitQuestFragment;
import com.zalnerix.healthtest.ui.fragments.rockport.RockportTestFragment;
import com.zalnerix.home.HomeActivity;
import com.zalnerix.launch.ui.fragments.LaunchFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.twilio.video.RemoteParticipant;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ui.callbacks.HashUtils;
import app.booking.BookingException;
import app.booking.BookingHub;
import app.booking.BookingListener;
import app.booking.ui.DateReservationAdapter;
import app.ui.binding.FrameLinearBinding;
import chart.ChartData;
import chatnav.ActionToConversationActivity;
import chatnavigation.ErrorRoomListener;
import chat.viewmodels.NewConversationWithStaff;
import chat.viewmodels.ProfessionalForNewChatViewModel;
import chat.viewmodels.VideoCallGroupViewModel;
import app.ui.clicks.ViewClickDispatcher;
import common.ErrorHandler;
import app.gym.OnActionCallback;
import content.ColorResolver;
import app.dialogs.ActionClickListener;
import app.dialogs.ConfirmationDialog;
import app.dialogs.ConfirmationDialogFragment;
import app.dialogs.DialogConfirmationData;
import app.dialogs.DialogObligationData;
import app.dialogs.ResultDialogFragment;
import app.dialogs.DialogConfirmationDataSingleButton;
import app.dialogs.SingleButtonConfirmationDialogFragment;
import app.ui.binding2.DiaryItemCardBinding;
import app.ui.binding2.SessionTrainingCardBinding;
import app.diary.component.ChatComponent;
import diarypolls.CustomPollFragment;
import diarypolls.PollAction1;
import diarypolls.PollAction2;
import diarypolls.PollAction3;
import diarypolls.PollAction4;
import diarypolls.PollAction5;
import diarypolls.PollAction6;
import diarypolls.PollAction7;
import diarypolls.PollAction8;
import diarypolls.PollAction9;
import app.diet2.IntakeMenuAdapter;
import app.diet.BaseDietCalendarBinding;
import app.diet.BaseDietFormBinding;
import app.diet.BaseDietLopdBinding;
import app.diet.nav.DietTabListener;
import bindings.PhotoEditorBinding;
import errors.ErrorListener;
import numbers.NumberFormatter;
import app.healthtest.adapters.RockportTestAdapter;
import app.databinding.RockportTestBindingBase;
import app.testdata.HeaderTestData;
import app.healthtest.RockportTestCompleteData;
import rockportargs.RockportTestFragmentArgs;
import induction.form.InductionFormViewModel;
import induction.form.RequestAssistantActionsAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import app.navigation.SelectorScreen;
import app.login.viewmodel.EmailValidationState;
import app.login.viewmodel.TermsConditionsViewModel;
import navigation.HashCombiner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import permissions.PermissionRequestListener;
import playback.PlayerHolder;
import app.poll.PollDetailFragment;
import app.poll.PollDialogFragment;
import refresh.RefreshNotifier;
import app.register.ActionToStepsSignUp;
import app.register.LoginFragment;
import app.register.RegisterFragment;
import register.RetryEmailListener;
import register.VerifiedEmailListener;
import app.binding.RegisterBaseBinding;
import app.repository.SettingsRepository;
import runnables.DelayedAction;
import r8names.SQLiteEventStore;
import app.settings.language.LanguageAdapter;
import app.databinding2.DataAccessSettingsBinding;
import app.databinding2.LanguageListBinding;
import app.settings.screens.DataAccessBackHandler;
import app.settings.viewmodel.ChangeLanguageViewModel;
import shop.filters.ShopProductAdapter;
import app.shop.binding.ShopBuyBaseBinding;
import app.shop.viewmodel.ProductDetails;
import app.elbemex.MyReservationsFragment;
import binding.ExerciseSearchBaseBinding;
import binding.ListBaseBinding;
import app.chat.ui.VideoParticipantsAdapter;
import app.databinding.videocall.AbstractVideocallGridBinding;

/**
 * One object can be registered as any of these listener types, but only the methods that match its
 * kind do useful work. For example, an instance with kind 11 and a DietFragment target is meant to
 * be passed where an Observer is expected. If the same instance were used as a refresh listener,
 * its target cast would fail.
 */
public final class FragmentCallback implements SQLiteEventStore.Function, RefreshNotifier.RefreshListener,
        com.google.android.exoplayer2.l_2.e, Observer,
        Action1, ErrorListener, ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * In onChanged, kinds 3, 4, 5, 8 to 13 and 15 to 27 have their own branches, and every other
     * value (0, 1, 2, 6, 7, 14 or anything above 27) falls to onRegisterLogsResult. In invoke, 1
     * has its own branch and every other value goes to the booking hub branch.
     */
    public final int kind;
    /**
     * Its runtime type is fixed by kind and by the callback that fires, for example
     * MyReservationsFragment for kind 27 in onChanged, a Map in apply or an ErrorHandler in
     * onError.
     */
    public final Object target;
    /**
     * Written only by kind 11. It holds the tab listener added on the previous emission so that
     * the next emission can detach it. It belongs to this instance, so it only tracks listeners
     * added through this callback object.
     */
    private DietTabListener dietTabListener;

    /**
     * Nothing is checked here. A kind that does not match the target type is only noticed when a
     * callback runs and a cast throws.
     */
    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 25. The payload is the Boolean outcome of a password update. The loading frame
     * is hidden first, then one ResultDialogFragment is built for either outcome and shown with
     * the same tag. A null payload fails the not-null check after the frame is already hidden, so
     * no dialog appears.
     */
    private final void showPasswordUpdateResult(Object payload) {
        DataAccessSettingsFragment self = (DataAccessSettingsFragment) this.target;
        Boolean success = (Boolean) payload;
        int counter = DataAccessSettingsFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The binding is read from the fragment at call time. If it is null, the fragment's view
        // was never bound, and throwUninitializedPropertyAccessException raises an exception. The
        // same guard is repeated before every binding access in this class.
        DataAccessSettingsBinding viewBinding = self.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.loadingFrame.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(success, "result");
        ResultDialogFragment dialog;
        // Unboxing is safe here only because the earlier check has already rejected a null result.
        if (success) {
            ResultData resultData = new ResultData();
            resultData.setTitle(self.getString(R.string.txt_ready));
            resultData.setSubtitle(self.getString(R.string.txt_password_update_success));
            resultData.setText1(self.getString(R.string.txt_password_update_success_message_1));
            resultData.setText2(self.getString(R.string.txt_password_update_success_message_2));
            resultData.setType(TypeResultScreen.DOUBLE_TEXT);
            resultData.setLevel(LevelResultScreen.SUCCESS);
            // A single handler instance is used for both the first button and the close action, so
            // either one leads to the same back handling.
            DataAccessBackHandler backHandler = new DataAccessBackHandler(self);
            resultData.setListener1(backHandler);
            resultData.setCloseAction(backHandler);
            dialog = new ResultDialogFragment();
            dialog.resultData = resultData;
        } else {
            // The failure dialog gets a retry button label but no listener or close action is set
            // on it, unlike the success branch.
            ResultData resultData = new ResultData();
            resultData.setTitle(self.getString(R.string.txt_ops));
            resultData.setSubtitle(self.getString(R.string.txt_something_didnt_go_well));
            resultData.setText1(self.getString(R.string.txt_password_update_error_message_1));
            resultData.setText2(self.getString(R.string.txt_change_password_error_msg));
            resultData.setTextButton1(self.getString(R.string.btn_txt_try_again));
            resultData.setType(TypeResultScreen.DOUBLE_TEXT);
            resultData.setLevel(LevelResultScreen.ERROR);
            dialog = new ResultDialogFragment();
            dialog.resultData = resultData;
        }
        // Both outcomes share this tag, so a fragment manager lookup by tag finds whichever result
        // dialog was shown last.
        dialog.show(self.getParentFragmentManager(), "RESULT_UPDATE_PASSWORD");
    }

    /**
     * Handles kind 26. A non-null ProductDetails fills the product list, hides the loading view,
     * slides in the buy-from-web button and wires the buy button. A null payload is the failure
     * signal: a short toast appears and the host activity is finished when one is attached.
     */
    private final void showShopProducts(Object payload) {
        ShopProductFragment self = (ShopProductFragment) this.target;
        ProductDetails productDetails = (ProductDetails) payload;
        int counter = ShopProductFragment.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
        if (productDetails != null) {
            ShopBuyBaseBinding viewBinding = self.binding;
            if (viewBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The adapter gets the detail and highlight lists, the fragment itself, and the
            // currency and both brand colours, all read from the settings repository on each
            // emission.
            ShopProductAdapter adapter = new ShopProductAdapter(productDetails.getProductDetails(),
                    productDetails.getProductsHighlights(), self,
                    self.getViewModel().getSettingsRepository().getCurrency(),
                    self.getViewModel().getSettingsRepository().getColors().getPrimary(),
                    self.getViewModel().getSettingsRepository().getColors().getSecondary());
            viewBinding.productsList.setAdapter(adapter);
            ShopBuyBaseBinding viewBinding2 = self.binding;
            if (viewBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding2.loadingContainer.setVisibility(View.GONE);
            ShopBuyBaseBinding viewBinding3 = self.binding;
            if (viewBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View layoutBtnBuyFromWeb = viewBinding3.layoutBtnBuyFromWeb;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutBtnBuyFromWeb, "binding.layoutBtnBuyFromWeb");
            // The animation starts before the view is made visible. Both happen in the same pass,
            // so the button appears already moving up from the bottom.
            layoutBtnBuyFromWeb.startAnimation(AnimationUtils.loadAnimation(layoutBtnBuyFromWeb.getContext(), R.anim.anim_bottom_up));
            layoutBtnBuyFromWeb.setVisibility(View.VISIBLE);
            ShopBuyBaseBinding viewBinding4 = self.binding;
            if (viewBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The buy button's clicks go to a dispatcher built with the value 22 and this
            // fragment.
            ViewClickDispatcher clicks = new ViewClickDispatcher(22, self);
            viewBinding4.buyButton.setOnClickListener(clicks);
        } else {
            Toast.makeText(self.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
            // getActivity is null once the fragment is detached. In that case only the toast is
            // shown.
            Activity activity = self.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Handles kind 27. The payload is the place list just loaded for the selected schedule. It is
     * copied into every schedule in the selected reservation row whose id matches the selected
     * schedule, that row is redrawn, and the progress view is hidden.
     */
    private final void updateSchedulePlaces(Object payload) {
        MyReservationsFragment self = (MyReservationsFragment) this.target;
        ArrayList availablePlaces = (ArrayList) payload;
        int counter = MyReservationsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // A missing adapter or a missing selected schedule both throw before any state is touched,
        // so a partial update never happens.
        DateReservationAdapter adapter = self.getReservationAdapter();
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_adapter");
            throw null;
        }
        // Rejects a null place list before it can be copied into the schedules.
        Intrinsics.checkNotNullExpressionValue(availablePlaces, "it");
        int position = self.getSelectedPosition();
        View holderRoot = self.getProgressBar();
        Schedule scheduleSelected = self.getSelectedSchedule();
        if (scheduleSelected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_scheduleSelected");
            throw null;
        }
        // Set before notifyItemChanged, so the flag is already in place when the row is rebound.
        adapter.setAnimateExpand(true);
        // For example, a selected position of 4 with 3 rows skips the update entirely, but the
        // progress view below is still hidden.
        if (position < adapter.getItemCount()) {
            Object obj = adapter.getListReservations().get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "listReservations[position]");
            // Each reservation row is a Pair whose second element holds that row's schedules. If
            // several schedules share the selected id, each of them receives the places.
            for (Schedule schedule : (Iterable<Schedule>) ((Pair) obj).getSecond()) {
                if (schedule.getId() == scheduleSelected.getId()) {
                    // A fresh list is made for each match. Matching schedules therefore never
                    // share a list with each other or with the observed payload.
                    ArrayList places = new ArrayList<>();
                    places.addAll(availablePlaces);
                    schedule.setPlaces(places);
                }
            }
            // Only the selected row is redrawn, not the whole list.
            adapter.notifyItemChanged(position);
        }
        // The holder check runs only when a progress view exists. Without a progress view, this
        // step is skipped and nothing throws.
        if (holderRoot != null) {
            if (adapter.getHolder() == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_holder");
                throw null;
            }
            // INVISIBLE: the view keeps its layout space.
            holderRoot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reached from onChanged for every kind that has no branch of its own. The payload is the
     * Boolean outcome of saving activity logs. Progress handling only happens in edition mode
     * while the fragment's pending flag is set, and clearing that flag makes it happen once per
     * request. On failure a toast is always shown. On success outside edition mode, or with no
     * pending request, nothing changes.
     */
    private final void onRegisterLogsResult(Object payload) {
        RegisterActivityLogsInCalendarDetailsFragment self = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
        // A null payload throws when it is unboxed on the next line, before any view is touched.
        Boolean result = (Boolean) payload;
        int counter = RegisterActivityLogsInCalendarDetailsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(self, "this$0");
        boolean success = result;
        // The pending flag is shared with the fragment. Here it is only read and then reset to
        // false.
        AtomicBoolean pending = self.pending;
        // Failure hides the progress bar but leaves the close icon as it was. Success also shows
        // the close icon.
        if (!success) {
            Toast.makeText(self.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
            if (self.getViewModel().data.isEdition() && pending.get()) {
                pending.set(false);
                ExerciseSearchBaseBinding viewBinding = self.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewBinding.primaryProgressBar.setVisibility(View.GONE);
            }
        } else if (self.getViewModel().data.isEdition() && pending.get()) {
            pending.set(false);
            ExerciseSearchBaseBinding viewBinding = self.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.primaryProgressBar.setVisibility(View.GONE);
            ExerciseSearchBaseBinding viewBinding2 = self.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding2.closeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves pull-to-refresh on CalendarExerciseListDetailsFragment regardless of kind. The
     * spinner is stopped at once and nothing is reloaded here, so the gesture ends without new
     * data.
     */
    @Override
    public final void onRefresh() {
        CalendarExerciseListDetailsFragment self = (CalendarExerciseListDetailsFragment) this.target;
        int counter = CalendarExerciseListDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(self, "this$0");
        ListBaseBinding viewBinding = self.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Serves as the row reader for SQLiteEventStore and ignores kind. The target must be a Map
     * whose keys are Long, because the id is boxed to Long before each lookup. Rows are read from
     * the cursor's current position to its end. The cursor is not closed here, and the method
     * always returns null. For example, rows (7, a, b), (7, c, d) and (9, e, f) give {7: {(a, b),
     * (c, d)}, 9: {(e, f)}}.
     */
    @Override
    public final Object apply(Object payload) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) payload;
        // Groups the (key, value) rows of the cursor by the id in the first column.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set fds = (Set) map.get(id);
            // The first row for an id creates that id's set. Later rows with the same id add to
            // the existing set instead of replacing it.
            if (fds == null) {
                fds = new HashSet<>();
                map.put(id, fds);
            }
            fds.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Serves WeighFragment regardless of kind. The returned ActivityResult itself is not
     * inspected. Instead the Bluetooth adapter is checked again, so the outcome depends only on
     * whether Bluetooth is on now.
     */
    @Override
    public final void onActivityResult(Object payload) {
        WeighFragment self = (WeighFragment) this.target;
        ActivityResult activityResult = (ActivityResult) payload;
        int counter = WeighFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The adapter comes from a holder through getValue(). A null value fails the check below
        // before isEnabled is called.
        Object value = self.bluetoothAdapter.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bluetoothAdapter>(...)");
        if (((BluetoothAdapter) value).isEnabled()) {
            // Bluetooth is on, so the flow goes straight to the fragment's permission check and
            // start. No dialog is shown.
            self.checkPermissionsAndStart();
        } else {
            String txt_info = self.getString(R.string.txt_information_label);
            Intrinsics.checkNotNullExpressionValue(txt_info, "getString(R.string.txt_information_label)");
            String txt_bluetooth_message = self.getString(R.string.txt_bascule_bluetooth_message);
            Intrinsics.checkNotNullExpressionValue(txt_bluetooth_message, "getString(R.string.txt_bascule_bluetooth_message)");
            String txt_ok = self.getString(R.string.txt_ok);
            PermissionRequestListener action = new PermissionRequestListener(self);
            int color = self.getThemeColor();
            // The dialog explains that Bluetooth is needed. Its single OK action is a
            // PermissionRequestListener bound to this fragment, and it is tinted with the
            // fragment's theme colour.
            DialogConfirmationData data = new DialogConfirmationData(txt_info, txt_bluetooth_message, null, txt_ok, action, color);
            ConfirmationDialog dialog = new ConfirmationDialog();
            dialog.config = data;
            dialog.show(self.getParentFragmentManager(), "INFO_PERMISSION_DIALOG");
        }
    }

    /**
     * Ignores kind. The target must be an ErrorHandler, which receives the exception unchanged.
     */
    @Override
    public final void onError(Exception e) {
        ((ErrorHandler) this.target).handleError(e);
    }

    /**
     * Dispatches LiveData emissions by kind. Most branches first hide a loading view. They then
     * use the local unit as a marker: it is set to Unit.INSTANCE when the main path ran, and if it
     * is still null afterwards, that branch's fallback runs. Any Throwable from a branch, checked
     * or not, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void onChanged(Object payload) {
        try {
            int kind = this.kind;
            Object target = this.target;
            // Starts as null for each emission. A branch sets it once its main path ran, so the
            // fallback check after it runs at most one fallback.
            Unit unit = null;
            switch (kind) {
                // Only the target's type and non-null state are checked. The Boolean payload is
                // ignored, so an emission changes nothing.
                case 3:
                    {
                        MyChatFragment fragment = (MyChatFragment) target;
                        Boolean value = (Boolean) payload;
                        int counter = MyChatFragment.DEFAULT_VALUE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        return;
                    }
                // The payload is a Pair of a success flag and an optional conversation. Failure
                // shows retry. Success with a conversation opens it and finishes the activity.
                // Otherwise, the request is retried from the last remembered position and count,
                // and retry is shown only if those are missing.
                case 4:
                    {
                        ProfessionalForNewChatFragment fragment = (ProfessionalForNewChatFragment) target;
                        kotlin.Pair pair = (kotlin.Pair) payload;
                        int counter = ProfessionalForNewChatFragment.DEFAULT_VALUE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        boolean success = (Boolean) pair.getFirst();
                        ConversationActive conversationActive = (ConversationActive) pair.getSecond();
                        if (success) {
                            kotlin.Unit navigated;
                            if (conversationActive != null) {
                                androidx.navigation.NavController navController = fragment.navController;
                                if (navController == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                                    throw null;
                                }
                                // The conversation from the payload is changed in place before the
                                // directions are built, so the destination receives it with the
                                // connect flag off.
                                conversationActive.setConnectToChat(false);
                                kotlin.Unit unused = kotlin.Unit.INSTANCE;
                                ActionToConversationActivity directions = new ActionToConversationActivity(conversationActive);
                                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                                // Navigation only happens if the current destination declares this
                                // action. NavController throws IllegalArgumentException for an
                                // action the current destination does not have, which can happen
                                // after navigating away.
                                if (destination != null && destination.getAction(R.id.action_to_conversation_activity) != null) {
                                    navController.navigate(directions);
                                }
                                // The activity is finished even if the navigation above was
                                // skipped. navigated stays null only when there is no activity,
                                // which sends control to the retry path below.
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                    navigated = kotlin.Unit.INSTANCE;
                                } else {
                                    navigated = null;
                                }
                            } else {
                                navigated = null;
                            }
                            // With no conversation or no activity, a new staff conversation is
                            // requested again from the last position and count. If lastPosition is
                            // missing, the check at the end shows retry. If lastCount is missing,
                            // the inner check shows retry, and the unit assignment after it stops
                            // a second call.
                            if (navigated == null) {
                                Number lastPosition = fragment.lastPosition;
                                if (lastPosition != null) {
                                    int position = lastPosition.intValue();
                                    Number lastCount = fragment.lastCount;
                                    if (lastCount != null) {
                                        int count = lastCount.intValue();
                                        ProfessionalForNewChatViewModel viewModel = fragment.getViewModel();
                                        // The coroutine runs in the view model's scope, so it is
                                        // cancelled when that view model is cleared.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                new NewConversationWithStaff(viewModel, position, count, null));
                                        unit = kotlin.Unit.INSTANCE;
                                    }
                                    if (unit == null) {
                                        fragment.showRetry();
                                    }
                                    unit = kotlin.Unit.INSTANCE;
                                }
                                if (unit == null) {
                                    fragment.showRetry();
                                }
                            }
                        } else {
                            fragment.showRetry();
                        }
                        return;
                    }
                // The payload is one ParticipantState. A room error shows a dialog, local video
                // hides the loading frame, the video and audio toggles restyle their buttons, and
                // a participant update rearranges the remote views. Any other state changes
                // nothing.
                case 5:
                    {
                        VideoCallGroupFragment fragment = (VideoCallGroupFragment) target;
                        VideoCallGroupViewModel.ParticipantState state = (VideoCallGroupViewModel.ParticipantState) payload;
                        int counter = VideoCallGroupFragment.INITIAL_STATE;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        if (state instanceof VideoCallGroupViewModel.ParticipantState.RoomError) {
                            String title = fragment.getString(R.string.txt_ops);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_ops)");
                            String content = fragment.getString(R.string.txt_call_finalized);
                            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.txt_call_finalized)");
                            String buttonText = fragment.getString(R.string.btn_txt_accept);
                            // The single button of the error dialog is handled by an
                            // ErrorRoomListener bound to this fragment.
                            ErrorRoomListener action = new ErrorRoomListener(fragment);
                            int color = fragment.getViewModel().sessionData.theme.getPrimaryColor();
                            DialogConfirmationDataSingleButton config = new DialogConfirmationDataSingleButton(title, content, buttonText, action, color);
                            SingleButtonConfirmationDialogFragment dialog = new SingleButtonConfirmationDialogFragment();
                            dialog.dialogData = config;
                            dialog.show(fragment.getParentFragmentManager(), "ERROR_ROOM_CONNECTION");
                        } else if (state instanceof VideoCallGroupViewModel.ParticipantState.LocalVideo) {
                            AbstractVideocallGridBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.loadingFrame.setVisibility(View.GONE);
                            AbstractVideocallGridBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // setMirror(true) flips the local preview horizontally. It is applied
                            // when the local video state arrives.
                            binding2.localVideo.setMirror(true);
                        } else if (state instanceof VideoCallGroupViewModel.ParticipantState.VideoToggle) {
                            boolean enabled = ((VideoCallGroupViewModel.ParticipantState.VideoToggle) state).enabled;
                            AbstractVideocallGridBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context context = fragment.requireContext();
                            // Enabled uses ic_video_camera tinted with the theme's primary colour.
                            // Disabled uses the content variant tinted light grey. The audio
                            // branch below follows the same pattern with its own icons.
                            int icon = enabled ? R.drawable.ic_video_camera : R.drawable.ic_video_camera_content;
                            Object lock = ColorResolver.INSTANCE;
                            Drawable drawable = ColorResolver.DrawableHelper.getDrawable(context, icon);
                            binding.muteCameraButton.setImageDrawable(drawable);
                            AbstractVideocallGridBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ColorStateList tint = enabled
                                    ? ColorStateList.valueOf(fragment.getViewModel().sessionData.theme.getPrimaryColor())
                                    : ColorStateList.valueOf(ColorResolver.getColor(fragment.requireContext(), R.color.text_light_gray));
                            binding2.muteCameraButton.setImageTintList(tint);
                        } else if (state instanceof VideoCallGroupViewModel.ParticipantState.AudioToggle) {
                            boolean enabled = ((VideoCallGroupViewModel.ParticipantState.AudioToggle) state).enabled;
                            AbstractVideocallGridBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context context = fragment.requireContext();
                            // Same pattern as the video toggle: the enabled state sets both the
                            // icon and the tint of the mute audio button.
                            int icon = enabled ? R.drawable.ic_audio : R.drawable.ic_audio_content;
                            Object lock = ColorResolver.INSTANCE;
                            Drawable drawable = ColorResolver.DrawableHelper.getDrawable(context, icon);
                            binding.muteAudioButton.setImageDrawable(drawable);
                            AbstractVideocallGridBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ColorStateList tint = enabled
                                    ? ColorStateList.valueOf(fragment.getViewModel().sessionData.theme.getPrimaryColor())
                                    : ColorStateList.valueOf(ColorResolver.getColor(fragment.requireContext(), R.color.text_light_gray));
                            binding2.muteAudioButton.setImageTintList(tint);
                        } else if (state instanceof VideoCallGroupViewModel.ParticipantState.Participants) {
                            VideoCallGroupViewModel.ParticipantState.Participants participants =
                                    (VideoCallGroupViewModel.ParticipantState.Participants) state;
                            // Layout is chosen from the new participant count and the layout type.
                            // Two participants use the plain layout whatever the type. Three with
                            // GRID_OF_FOUR_PARTICIPANT uses the three-participant layout. Three or
                            // more with TWO_OR_MORE_THAN_FOUR uses the scrolling list. Zero resets
                            // the list. Any other combination, such as one participant, changes
                            // nothing.
                            int size = participants.newList.size();
                            List<RemoteParticipant> previousList = participants.oldList;
                            List<RemoteParticipant> newList = participants.newList;
                            if (size == 2) {
                                AbstractVideocallGridBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.threeContentLayout.setVisibility(View.GONE);
                                // Old sinks are removed before new ones are added. A participant
                                // present in both lists is therefore detached and then attached
                                // again.
                                fragment.removeRemoteSinks(previousList);
                                fragment.addRemoteSinks(newList);
                            } else {
                                int newSize = newList.size();
                                VideoCallGroupViewModel.ParticipantLayout type = participants.layout;
                                if (newSize == 3 && type == VideoCallGroupViewModel.ParticipantLayout.GRID_OF_FOUR_PARTICIPANT) {
                                    AbstractVideocallGridBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.threeContentLayout.setVisibility(View.VISIBLE);
                                    fragment.removeRemoteSinks(previousList);
                                    fragment.addRemoteSinks(newList);
                                } else if (newList.size() >= 3 && type == VideoCallGroupViewModel.ParticipantLayout.TWO_OR_MORE_THAN_FOUR) {
                                    AbstractVideocallGridBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.waitingFrame.setVisibility(View.GONE);
                                    fragment.removeRemoteSinks(previousList);
                                    VideoParticipantsAdapter adapter = fragment.adapter;
                                    Unit updated;
                                    // When an adapter already exists, it is reused so the list
                                    // keeps its layout manager and scroll state. updated stays
                                    // null only the first time, which triggers the setup below.
                                    if (adapter != null) {
                                        ArrayList<RemoteParticipant> participantList = adapter.participants;
                                        // The existing adapter's list is refilled in place. The
                                        // adapter is notified at once and again on the main thread
                                        // 200 ms later.
                                        participantList.clear();
                                        participantList.addAll(newList);
                                        adapter.notifyDataSetChanged();
                                        // The delayed task receives 5 and the adapter and runs on
                                        // the main looper.
                                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(5, adapter), 200L);
                                        updated = Unit.INSTANCE;
                                    } else {
                                        updated = null;
                                    }
                                    if (updated == null) {
                                        AbstractVideocallGridBinding binding2 = fragment.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The return value is not used; requireContext throws
                                        // IllegalStateException if the fragment is detached,
                                        // before any list setup happens.
                                        fragment.requireContext();
                                        // Orientation 0 is horizontal and the items are not
                                        // reversed, so other participants scroll sideways.
                                        LinearLayoutManager recyclerManager = new LinearLayoutManager(fragment.requireContext(), 0, false);
                                        binding2.otherParticipantsList.setLayoutManager(recyclerManager);
                                        int primaryColor = fragment.getViewModel().sessionData.theme.getPrimaryColor();
                                        int secondaryColor = fragment.getViewModel().sessionData.theme.getSecondaryColor();
                                        // The new adapter is stored on the fragment, so the next
                                        // emission of this layout takes the reuse path above.
                                        VideoParticipantsAdapter newAdapter = fragment.adapter =
                                                new VideoParticipantsAdapter(newList, primaryColor, secondaryColor);
                                        AbstractVideocallGridBinding binding3 = fragment.binding;
                                        if (binding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding3.otherParticipantsList.setAdapter(newAdapter);
                                    }
                                    AbstractVideocallGridBinding binding2 = fragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The list is shown whether the adapter was reused or newly
                                    // created.
                                    binding2.otherParticipantsList.setVisibility(View.VISIBLE);
                                } else if (newList.isEmpty()) {
                                    // An empty list clears the participant list through the
                                    // fragment's reset, without touching any sinks.
                                    fragment.resetRecyclerView();
                                }
                            }
                        }
                        return;
                    }
                case 8:
                    {
                        // Handles the result of saving an edited image. The payload is the saved
                        // path, or null. Either way the progress bar is hidden first and the
                        // activity finishes.
                        EditImageActivity activity = (EditImageActivity) target;
                        String path = (String) payload;
                        int counter = EditImageActivity.NONE;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        PhotoEditorBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // INVISIBLE keeps the bar's layout space, so the screen does not shift
                        // while the activity closes.
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        // A non-null path is returned as the result's data with RESULT_OK. A
                        // null path ends the activity with RESULT_CANCELED, so the caller
                        // always gets a result.
                        if (path != null) {
                            Intent intent = new Intent();
                            // Uri.parse adds no scheme. A plain path like /files/a.png becomes a
                            // Uri with no scheme, while a content string keeps its content scheme.
                            Uri uri = Uri.parse(path);
                            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                            intent.setData(uri);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            activity.setResult(Activity.RESULT_CANCELED);
                            activity.finish();
                        }
                        return;
                    }
                // The payload says whether there are new chat messages. The status icon's
                // visibility follows it, and a null payload fails the check before the icon
                // changes.
                case 9:
                    {
                        ChatComponent component = (ChatComponent) target;
                        Boolean hasMessages = (Boolean) payload;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "this$0");
                        // observeForever binds the handler to no lifecycle. It stays registered on
                        // the new-messages LiveData until removeObserver is called for it, and
                        // this line runs on every emission of this branch.
                        component.accessChatViewModel.getHasNewMessages().observeForever(component.onNewMessageHandler);
                        app.ui.binding2.ComponentChatBinding binding = component.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hasMessages, "it");
                        // The icon is shown only when there are messages.
                        int visibility = hasMessages.booleanValue() ? View.VISIBLE : View.GONE;
                        binding.statusIcon.setVisibility(visibility);
                        return;
                    }
                // The payload is the poll to show, or null. The loading frame is always hidden.
                // Each known poll type opens its own dialog with three actions bound to this
                // fragment. A null poll or an unknown type ends in setupControllers instead.
                case 10:
                    {
                        MainDiaryFragment fragment = (MainDiaryFragment) target;
                        PollDataItem item = (PollDataItem) payload;
                        int counter = MainDiaryFragment.DEFAULT_INDEX;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        databinding.FragmentMainDiaryBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameLoading.setVisibility(View.GONE);
                        if (item != null) {
                            int typePoll = item.getTypePoll();
                            // Types are compared through PollType ids, so typePoll must be one of
                            // those ids for a dialog to open.
                            if (typePoll == PollType.CUSTOM_POLL.getId()) {
                                PollAction1 action1 = new PollAction1(fragment);
                                PollAction2 action2 = new PollAction2(fragment);
                                PollAction3 action3 = new PollAction3(fragment);
                                ResultPollData data = new ResultPollData(item, action1, action2, action3);
                                CustomPollFragment dialog = new CustomPollFragment();
                                dialog.pollData = data;
                                dialog.show(fragment.getParentFragmentManager(), "CUSTOM_POLL_FRAGMENT");
                            } else if (typePoll == PollType.TODAY_CLASS.getId()
                                    || typePoll == PollType.ATTENTION_RECEIVED.getId()) {
                                PollAction4 action4 = new PollAction4(fragment);
                                PollAction5 action5 = new PollAction5(fragment);
                                PollAction6 action6 = new PollAction6(fragment);
                                ResultPollData data = new ResultPollData(item, action4, action5, action6);
                                // Only this dialog also receives the session's time zone data, and
                                // only the OUR_CENTER dialog receives the user's name.
                                TimeZoneData timeZoneData = fragment.getMainViewModel().sessionData.getTimeZoneData();
                                PollDetailFragment dialog = new PollDetailFragment();
                                dialog.setPollResult(data);
                                dialog.setTimeZoneData(timeZoneData);
                                dialog.show(fragment.getParentFragmentManager(), "TODAY_CLASS_OR_ATTENTION_RECEIVED_POLL");
                            } else if (typePoll == PollType.OUR_CENTER.getId()) {
                                PollAction7 action7 = new PollAction7(fragment);
                                PollAction8 action8 = new PollAction8(fragment);
                                PollAction9 action9 = new PollAction9(fragment);
                                ResultPollData data = new ResultPollData(item, action7, action8, action9);
                                String userName = fragment.getMainViewModel().userData.getUserName();
                                PollDialogFragment dialog = new PollDialogFragment();
                                dialog.setPollData(data);
                                dialog.setUserName(userName);
                                dialog.show(fragment.getParentFragmentManager(), "OUR_CENTER");
                            } else {
                                // For an unknown type, setupControllers runs here and unit is then
                                // set, so the null check below does not call it a second time.
                                fragment.setupControllers();
                            }
                            unit = kotlin.Unit.INSTANCE;
                        }
                        if (unit == null) {
                            fragment.setupControllers();
                        }
                        return;
                    }
                // The payload is the day's diet view, or null. With a menu, the observation title,
                // the intake list for the chosen diet and the macros are filled in. The tab
                // matching dietPosition is then selected and the tab listener is swapped, whether
                // or not a menu exists. A null payload only shows a long error toast.
                case 11:
                    {
                        DietFragment fragment = (DietFragment) target;
                        DietViewData data = (DietViewData) payload;
                        int counter = DietFragment.DEFAULT_POSITION;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        BaseDietCalendarBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameLayout.setVisibility(View.GONE);
                        if (data != null) {
                            MenuDietDay menuDiet = data.getMenuDiet();
                            if (menuDiet != null) {
                                String observation = menuDiet.getObservation();
                                // A non-empty observation enables the title. A null or empty
                                // observation hides it but keeps its space. In both cases the
                                // click listener below still receives the observation, which may
                                // be null.
                                if (observation != null && observation.length() != 0) {
                                    BaseDietCalendarBinding binding2 = fragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding2.titleText.setEnabled(true);
                                } else {
                                    BaseDietCalendarBinding binding2 = fragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding2.titleText.setVisibility(View.INVISIBLE);
                                }
                                BaseDietCalendarBinding binding2 = fragment.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ActionClickListener clickListener = new ActionClickListener(6, observation, fragment);
                                binding2.titleText.setOnClickListener(clickListener);
                                Diet diet;
                                // A position of 0 picks the workout diet. Any other value, 1 or
                                // even 5, picks the rest diet.
                                if (data.getDietPosition() == 0) {
                                    diet = menuDiet.getWorkoutDiet();
                                } else {
                                    diet = menuDiet.getRestDiet();
                                }
                                // The list is cleared in place, and the same list object is handed
                                // to the adapter below. The fragment and the adapter therefore
                                // share one selection list that starts empty for each new day.
                                ArrayList<Integer> selectedDays = fragment.selectedDays;
                                selectedDays.clear();
                                ArrayList<Intake> intakes = diet.getIntakes();
                                String date = menuDiet.getDate();
                                // A null date fails here, before any parsing.
                                Intrinsics.checkNotNullParameter(date, "date");
                                Locale current = Locale.getDefault();
                                // Today is formatted with yyyy-MM-dd and parsed back, which drops
                                // the time of day. Both sides become local midnight and compare
                                // equal only for the same calendar day. A malformed date throws
                                // ParseException, which leaves onChanged through sneakyThrow.
                                DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", current);
                                boolean isToday = dateFormatter.parse(date).getTime()
                                        == dateFormatter.parse(dateFormatter.format(Calendar.getInstance().getTime())).getTime();
                                int primaryColor = fragment.getViewModel().sessionData.theme.getPrimaryColor();
                                int secondaryColor = fragment.getViewModel().sessionData.theme.getSecondaryColor();
                                // The adapter is also kept in the fragment's pendingRequest field,
                                // so the fragment can reach the list it is showing.
                                IntakeMenuAdapter adapter = fragment.pendingRequest =
                                        new IntakeMenuAdapter(intakes, isToday, fragment, selectedDays, primaryColor, secondaryColor);
                                BaseDietCalendarBinding binding3 = fragment.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.recyclerView.setAdapter(adapter);
                                // Macros are computed from the same diet as the list, so the
                                // totals match the meals shown.
                                fragment.updateMacros(diet);
                                BaseDietCalendarBinding binding4 = fragment.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.recyclerView.setVisibility(View.VISIBLE);
                            }
                            // This part also runs when menuDiet is null, so the tabs still follow
                            // dietPosition even when there is no list to show.
                            BaseDietCalendarBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int dietPosition = data.getDietPosition();
                            TabLayout tabLayout = binding2.tabLayout;
                            // The tab is selected before the listener swap below. On the first
                            // emission no listener from this callback is attached yet. On later
                            // emissions, the listener added by the previous emission is still
                            // attached when the selection changes.
                            tabLayout.selectTab(tabLayout.getTabAt(dietPosition), true);
                            BaseDietCalendarBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            DietTabListener tabListener = new DietTabListener(fragment);
                            // The listener from the previous emission is replaced, so only one is
                            // attached.
                            if (this.dietTabListener != null) {
                                binding3.tabLayout.removeOnTabSelectedListener(this.dietTabListener);
                            }
                            this.dietTabListener = tabListener;
                            binding3.tabLayout.addOnTabSelectedListener(tabListener);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            Toast.makeText(fragment.requireActivity(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                // The payload is the user's diet status for today, or null. Error codes 6004 and
                // 6005 either open diet generation, when the navigation argument asks for it, or
                // show the no-diet dialog. Any other code, including a null one, opens the diet
                // screen. A null payload shows the no-diet dialog.
                case 12:
                    {
                        DietLOPDFragment fragment = (DietLOPDFragment) target;
                        DietTodayData data = (DietTodayData) payload;
                        int counter = DietLOPDFragment.DEFAULT_CODE;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Unit handled;
                        if (data != null) {
                            Integer codeError = data.getCodeError();
                            if (codeError != null && codeError.intValue() == 6004
                                    || codeError != null && codeError.intValue() == 6005) {
                                // generateDiet comes from the fragment's navigation arguments,
                                // read through getValue() when this branch runs.
                                if (fragment.navArgs.getValue().generateDiet) {
                                    NavController navController = fragment.navController;
                                    if (navController == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                                        throw null;
                                    }
                                    Bundle bundle = new Bundle();
                                    NavDestination destination = navController.getCurrentDestination();
                                    // Both navigations here are guarded by the current
                                    // destination's action, so an emission arriving after
                                    // navigating away does nothing instead of throwing. The
                                    // loading view is left as it is on these paths.
                                    if (destination != null && destination.getAction(R.id.action_to_generate_diet) != null) {
                                        navController.navigate(R.id.action_to_generate_diet, bundle);
                                    }
                                } else {
                                    BaseDietLopdBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.loadingContainer.setVisibility(View.GONE);
                                    String title = fragment.getString(R.string.txt_not_diet);
                                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_not_diet)");
                                    fragment.showInfoDialog(title, fragment.getString(R.string.txt_contract_diet_message));
                                }
                            } else {
                                NavController navController = fragment.navController;
                                if (navController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                                    throw null;
                                }
                                NavDestination destination = navController.getCurrentDestination();
                                if (destination != null && destination.getAction(R.id.action_to_dietFragment) != null) {
                                    Bundle bundle = new Bundle();
                                    // Whichever interface DietViewData implements decides the
                                    // bundle call. Either way the dietDay key is stored with a
                                    // null value. If it implements neither, the bundle stays
                                    // empty.
                                    if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                                        bundle.putParcelable("dietDay", null);
                                    } else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                                        bundle.putSerializable("dietDay", null);
                                    }
                                    navController.navigate(R.id.action_to_dietFragment, bundle);
                                }
                            }
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        // The null-payload fallback repeats the no-diet dialog path above, so both
                        // cases look the same to the user.
                        if (handled == null) {
                            BaseDietLopdBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.loadingContainer.setVisibility(View.GONE);
                            String title = fragment.getString(R.string.txt_not_diet);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_not_diet)");
                            fragment.showInfoDialog(title, fragment.getString(R.string.txt_contract_diet_message));
                        }
                        return;
                    }
                // The payload is the current weight, or null. The loading view is always hidden. A
                // known weight is written into the form. Without one, the field's hint is set to
                // the weight label followed by the unit text from the regional settings.
                case 13:
                    {
                        GenerateDietFragment fragment = (GenerateDietFragment) target;
                        CurrentWeightData data = (CurrentWeightData) payload;
                        int counter = GenerateDietFragment.DEFAULT_INDEX;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        BaseDietFormBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingContainer.setVisibility(View.GONE);
                        kotlin.Unit handled;
                        if (data != null) {
                            // Formats the weight with one decimal and writes it into
                            // the binding's birthdateInput field.
                            String weight = NumberFormatter.INSTANCE.formatDecimals(1, (float) data.getWeight());
                            BaseDietFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.birthdateInput.setText(weight);
                            handled = kotlin.Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                        if (handled == null) {
                            BaseDietFormBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // For example, a label of Weight and a unit text of kg give the hint
                            // Weight kg. This hint is only set when no weight arrived, so the
                            // other path keeps the existing hint.
                            String hint = String.format("%s %s", fragment.getString(R.string.txt_weight),
                                    fragment.getViewModel().getSettingsRepository().getRegionalSettings().getKilogramsText());
                            binding2.birthdateLayout.setHint(hint);
                        }
                        return;
                    }
                // The binding's second view is cast to LineChartExt and given the new data. A null
                // payload fails the check first, and the chart is not touched.
                case 15:
                    {
                        FitQuestFragment fragment = (FitQuestFragment) target;
                        ChartData chartData = (ChartData) payload;
                        int counter = FitQuestFragment.DEFAULT_INT;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        FrameLinearBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LineChartExt chart = (LineChartExt) binding.second;
                        Intrinsics.checkNotNullExpressionValue(chartData, "it");
                        chart.setLineData(chartData);
                        return;
                    }
                // The payload is the completed test data, or null. The loading frame is always
                // hidden. With data, the list gets a header and the test entries and then fades
                // in. A null payload shows a long error toast.
                case 16:
                    {
                        RockportTestFragment fragment = (RockportTestFragment) target;
                        RockportTestCompleteData testData = (RockportTestCompleteData) payload;
                        int counter = RockportTestFragment.DEFAULT_INDEX;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        RockportTestBindingBase binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingFrame.setVisibility(View.GONE);
                        if (testData != null) {
                            RockportTestFragmentArgs user = fragment.getNavArgs();
                            RockportTestData rockportTestData = testData.rockportTestData;
                            // The header is told whether there are any tests. rockportTestData
                            // must be non-null, otherwise getTests throws before the list is
                            // built.
                            boolean empty = rockportTestData.getTests().isEmpty();
                            String name = user.getTitle();
                            ChartData chartData = testData.lineChartData;
                            HeaderTestData header = new HeaderTestData(name, fragment, empty, chartData);
                            RockportTestBindingBase binding2 = fragment.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RockportTestAdapter adapter = new RockportTestAdapter(header, rockportTestData);
                            binding2.recyclerView.setAdapter(adapter);
                            RockportTestBindingBase binding3 = fragment.binding;
                            if (binding3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The fade-in is applied after the adapter is set, so the animation
                            // plays over the new rows.
                            HashUtils.runAnimation(binding3.recyclerView, "binding.rvRockportTest", R.anim.anim_fade_in, 0);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            Toast.makeText(fragment.requireActivity(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                // When a new message id arrives, it is broadcast as the ID_NEW_MESSAGE extra of
                // the action below. A null id sends nothing.
                case 17:
                    {
                        Context context = (HomeActivity) target;
                        String msgId = (String) payload;
                        int counter = HomeActivity.initialTab;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                        if (msgId != null) {
                            context.sendBroadcast(new Intent("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
                                    .putExtra("ID_NEW_MESSAGE", msgId));
                        }
                        return;
                    }
                // The payload is a message to show. It is displayed as a long toast, and the app
                // then always navigates to login with an empty bundle.
                case 18:
                    {
                        LaunchFragment fragment = (LaunchFragment) target;
                        String message = (String) payload;
                        int counter = LaunchFragment.defaultValue;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "message");
                        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                        androidx.navigation.NavController navController = fragment.navController;
                        if (navController == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        // Unlike most navigations in this class, this one is not guarded by
                        // checking the current destination. If the current destination lacks this
                        // action, NavController throws IllegalArgumentException.
                        navController.navigate(R.id.action_launchFragment_to_login, new Bundle());
                        return;
                    }
                // The action callback, if one is set, is hidden first. The message is then shown
                // as a long toast, and a null message fails the check before the toast.
                case 19:
                    {
                        LoginFragment fragment = (LoginFragment) target;
                        String message = (String) payload;
                        int counter = LoginFragment.DEFAULT_VALUE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        OnActionCallback callback = fragment.actionCallback;
                        if (callback != null) {
                            callback.hide();
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "message");
                        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                        return;
                    }
                // The payload is the email validation state. The button container is hidden and
                // the form shown. State index 1 continues to the sign-up steps, index 2 shows the
                // email-in-use dialog, and any other index, including -1 for a null state, shows a
                // generic toast.
                case 20:
                    {
                        RegisterFragment fragment = (RegisterFragment) target;
                        EmailValidationState validationState = (EmailValidationState) payload;
                        int counter = RegisterFragment.DEFAULT_VALUE;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        RegisterBaseBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.buttonContainer.setVisibility(View.GONE);
                        RegisterBaseBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.formContainer.setVisibility(View.VISIBLE);
                        int stateIndex;
                        if (validationState == null) {
                            stateIndex = -1;
                        } else {
                            // The state's ordinal is mapped through the fragment's switch table to
                            // the branch index used below.
                            stateIndex = RegisterFragment.EnumSwitchMap.$SwitchMap$loginviewmodel$EmailValidationState[validationState.ordinal()];
                        }
                        if (stateIndex != 1) {
                            if (stateIndex != 2) {
                                Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                            } else {
                                String title = fragment.getString(R.string.txt_wait_a_moment);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_wait_a_moment)");
                                String content = fragment.getString(R.string.txt_exists_user);
                                Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.txt_exists_user)");
                                String buttonText = fragment.getString(R.string.btn_txt_it_is_understood);
                                DialogObligationData dialogData = new DialogObligationData(title, content, null, buttonText, null);
                                int color = fragment.getViewModel().sessionData.theme.getPrimaryColor();
                                ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                                dialog.setData(dialogData);
                                dialog.setColor(color);
                                dialog.show(fragment.getParentFragmentManager(), "EMAIL_IN_USED");
                            }
                        } else {
                            // With no center selected, the valid-email result does nothing beyond
                            // the visibility changes above.
                            CentersToRegisterItem selectedCenter = fragment.selectedCenter;
                            if (selectedCenter != null) {
                                NavController navController = fragment.navController;
                                if (navController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                                    throw null;
                                }
                                RegisterBaseBinding binding3 = fragment.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The values are read from the inputs as they are named: name from
                                // birthdateInput, email from emailInput, password from zipInput,
                                // surname from phoneInput and phone from cityInput. Only the email
                                // is trimmed. String.valueOf turns a null getText() result into
                                // the text null rather than failing.
                                String name = String.valueOf(binding3.birthdateInput.getText());
                                RegisterBaseBinding binding4 = fragment.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String email = String.valueOf(binding4.emailInput.getText()).trim();
                                RegisterBaseBinding binding5 = fragment.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String password = String.valueOf(binding5.zipInput.getText());
                                // Maps the device language to the language id of the registration data.
                                String language = Locale.getDefault().getLanguage();
                                int languageId;
                                if (language != null) {
                                    // For example, language pt with country BR gives 7 and pt with
                                    // PT gives 5. en with AU gives 11 and en with US gives 2. es,
                                    // or any other unlisted language, gives 1.
                                    switch (language) {
                                        case "ca":
                                            languageId = 6;
                                            break;
                                        case "de":
                                            languageId = 3;
                                            break;
                                        case "en":
                                            {
                                                String country = Locale.getDefault().getCountry();
                                                Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
                                                // The country is lowercased before comparison, so AU
                                                // and au both match.
                                                String lowerCountry = country.toLowerCase();
                                                Intrinsics.checkNotNullExpressionValue(lowerCountry,
                                                        "this as java.lang.String).toLowerCase()");
                                                languageId = Intrinsics.areEqual(lowerCountry, "au") ? 11 : 2;
                                                break;
                                            }
                                        case "eu":
                                            languageId = 8;
                                            break;
                                        case "fr":
                                            languageId = 4;
                                            break;
                                        case "gl":
                                            languageId = 10;
                                            break;
                                        case "it":
                                            languageId = 9;
                                            break;
                                        case "pt":
                                            {
                                                String country = Locale.getDefault().getCountry();
                                                Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
                                                String lowerCountry = country.toLowerCase();
                                                Intrinsics.checkNotNullExpressionValue(lowerCountry,
                                                        "this as java.lang.String).toLowerCase()");
                                                languageId = Intrinsics.areEqual(lowerCountry, "br") ? 7 : 5;
                                                break;
                                            }
                                        default:
                                            languageId = 1;
                                            break;
                                    }
                                } else {
                                    languageId = 1;
                                }
                                RegisterBaseBinding binding6 = fragment.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String surname = String.valueOf(binding6.phoneInput.getText());
                                RegisterBaseBinding binding7 = fragment.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String phone = String.valueOf(binding7.cityInput.getText());
                                RegisterBaseBinding binding8 = fragment.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String birthdate = ""; // the birthday step sets it
                                Object[] args = new Object[2];
                                RegisterBaseBinding binding9 = fragment.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // cityInput is read twice: once above as phone and once here as
                                // the second format argument.
                                args[0] = String.valueOf(binding9.surnameInput.getText());
                                RegisterBaseBinding binding10 = fragment.binding;
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                args[1] = String.valueOf(binding10.cityInput.getText());
                                // The form has no city field: the address alone is kept.
                                String combined = HashCombiner.format(args, 1, "%s", "format(format, *args)");
                                Integer idLanguage = languageId;
                                // Arguments are positional. Besides the inputs, the language id
                                // and the empty birthdate, the other slots are passed as null or
                                // 0.
                                RegisterData data = new RegisterData(null, email, null, 0, idLanguage, name, surname, phone,
                                        birthdate, combined, password, null, null);
                                int id = selectedCenter.getId();
                                String centerName = selectedCenter.getName();
                                String publicToken = selectedCenter.getPublicToken();
                                String publicLOPDUrl = selectedCenter.getPublicLOPDUrl();
                                RegionalConfigurationDataSettings regionalConfiguration = selectedCenter.getRegionalConfiguration();
                                Intrinsics.checkNotNullParameter(regionalConfiguration, "regionalConfig");
                                // The flag is true unless the centre's centimetre text is exactly
                                // cm. For example, in gives true and cm gives false. A null text
                                // also gives true, because areEqual treats null as unequal to cm.
                                // A null regional configuration throws at the check above.
                                boolean notCentimeters = !Intrinsics.areEqual(regionalConfiguration.getCentimetersText(), "cm");
                                CenterRegisterInfo info = new CenterRegisterInfo(id, centerName, publicToken, publicLOPDUrl,
                                        notCentimeters);
                                ActionToStepsSignUp directions = new ActionToStepsSignUp(data, info);
                                NavDestination destination = navController.getCurrentDestination();
                                // Navigating with directions is guarded by the current
                                // destination's action, like the other guarded navigations in this
                                // class.
                                if (destination != null && destination.getAction(R.id.action_to_steps_sign_up) != null) {
                                    navController.navigate(directions);
                                }
                            }
                        }
                        return;
                    }
                // The payload says whether the terms were accepted. The pagerAdapter callback, if
                // set, is hidden first. Acceptance moves the view model's UI state to the next
                // screen. Refusal shows an error dialog with a retry button.
                case 21:
                    {
                        TermsConditionsFragment fragment = (TermsConditionsFragment) target;
                        Boolean accepted = (Boolean) payload;
                        int counter = TermsConditionsFragment.DEFAULT_VALUE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        OnActionCallback callback = fragment.pagerAdapter;
                        if (callback != null) {
                            callback.hide();
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accepted, "it");
                        if (accepted) {
                            TermsConditionsViewModel viewModel = fragment.getViewModel();
                            SettingsRepository settingsRepository = viewModel.getSettingsRepository();
                            boolean answeredOnBoarding = settingsRepository.getSettings().isAnsweredOnBoarding();
                            androidx.lifecycle.MutableLiveData uiState = viewModel.getUiState();
                            // The outcome depends on two onboarding flags. Not answered and active
                            // gives INDUCTION. Answered, or not active, gives HOME.
                            if (!answeredOnBoarding && settingsRepository.getSettings().isActiveOnBoarding()) {
                                uiState.setValue(SelectorScreen.INDUCTION);
                            } else {
                                uiState.setValue(SelectorScreen.HOME);
                            }
                        } else {
                            ResultData resultData = new ResultData();
                            resultData.setTitle(fragment.getString(R.string.txt_ops));
                            resultData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                            resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                            resultData.setText1(fragment.getString(R.string.msg_remember_connection_status));
                            resultData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                            resultData.setLevel(LevelResultScreen.ERROR);
                            ResultDialogFragment dialog = new ResultDialogFragment();
                            dialog.setResultData(resultData);
                            // The dialog is shown with an empty tag, so it cannot be found by a
                            // tag lookup later.
                            dialog.show(fragment.getParentFragmentManager(), "");
                        }
                        return;
                    }
                // The payload is the email verification outcome. The pagerAdapter callback, if
                // set, is hidden first. Success shows a dialog whose two listener slots both hold
                // one VerifiedEmailListener. Failure shows an error dialog whose first listener
                // slot is null and whose second holds a RetryEmailListener.
                case 22:
                    {
                        VerifyEmailFragment fragment = (VerifyEmailFragment) target;
                        Boolean verified = (Boolean) payload;
                        int counter = VerifyEmailFragment.DEFAULT_VALUE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        OnActionCallback callback = fragment.pagerAdapter;
                        if (callback != null) {
                            callback.hide();
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(verified, "result");
                        if (verified) {
                            VerifiedEmailListener listener = new VerifiedEmailListener(fragment);
                            String title = fragment.getString(R.string.txt_perfect);
                            String subtitle = fragment.getString(R.string.txt_verified_email);
                            String text1 = fragment.getString(R.string.txt_verified_email_explain);
                            String text2 = fragment.getString(R.string.txt_verified_email_subexplain);
                            String buttonText = fragment.getString(R.string.btn_txt_next);
                            LevelResultScreen level = LevelResultScreen.SUCCESS;
                            TypeResultScreen type = TypeResultScreen.DOUBLE_TEXT;
                            ResultData resultData = new ResultData(title, subtitle, text1, text2, null, buttonText, null, null,
                                    null, null, null, null, null, null, null, true, type, level, listener, listener, null,
                                    null, null);
                            ResultDialogFragment dialog = new ResultDialogFragment();
                            dialog.setResultData(resultData);
                            dialog.show(fragment.getParentFragmentManager(), "VERIFY_EMAIL_DIALOG");
                        } else {
                            String title = fragment.getString(R.string.txt_ops);
                            String subtitle = fragment.getString(R.string.txt_not_verify_email);
                            LevelResultScreen level = LevelResultScreen.ERROR;
                            TypeResultScreen type = TypeResultScreen.DOUBLE_TEXT;
                            String text1 = fragment.getString(R.string.txt_not_verify_email_explain);
                            String text2 = fragment.getString(R.string.txt_not_verify_email_subexplain);
                            String buttonText = fragment.getString(R.string.btn_txt_try_again);
                            RetryEmailListener retryListener = new RetryEmailListener(fragment);
                            ResultData resultData = new ResultData(title, subtitle, text1, text2, null, buttonText, null, null,
                                    null, null, null, null, null, null, null, true, type, level, null, retryListener, null,
                                    null, null);
                            ResultDialogFragment dialog = new ResultDialogFragment();
                            dialog.setResultData(resultData);
                            dialog.show(fragment.getParentFragmentManager(), "VERIFY_EMAIL_ERROR_DIALOG");
                        }
                        return;
                    }
                // The payload says whether the user chose to create an assistant. True logs an
                // analytics event with no parameters and starts the assistant request in the view
                // model's scope. False leaves the induction flow.
                case 23:
                    {
                        InductionFormFragment fragment = (InductionFormFragment) target;
                        Boolean result = (Boolean) payload;
                        int counter = InductionFormFragment.DEFAULT_VALUE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "result");
                        if (result) {
                            FirebaseAnalytics.getInstance(fragment.requireContext())
                                    .logEvent("Evnt_Btn_InductionSurvey_CrearAsistente", null);
                            InductionFormViewModel viewModel = fragment.getViewModel();
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, 
                                    new RequestAssistantActionsAction(viewModel, null));
                        } else {
                            androidx.navigation.NavController navController = fragment.navController;
                            if (navController == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                            // This check compares destination ids rather than looking up an
                            // action. Navigation to homeActivity only happens while the induction
                            // screen is current, but the activity below is finished either way.
                            if (destination != null && R.id.inductionFragment == destination.getId()) {
                                navController.navigate(R.id.homeActivity, null);
                            }
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        return;
                    }
                // The payload is the list of available languages. The loading frame is hidden and
                // the language list gets a fixed size, a vertical layout and a new adapter on
                // every emission.
                case 24:
                    {
                        ChangeLanguageFragment fragment = (ChangeLanguageFragment) target;
                        ArrayList languages = (ArrayList) payload;
                        int counter = ChangeLanguageFragment.DEFAULT_STATE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        LanguageListBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingFrame.setVisibility(View.GONE);
                        LanguageListBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.languageList.setHasFixedSize(true);
                        LanguageListBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The return value is not used; requireActivity throws
                        // IllegalStateException if the fragment is detached, before the layout
                        // manager is built.
                        fragment.requireActivity();
                        // Orientation 1 is vertical and the items are not reversed.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.requireActivity(), 1, false);
                        binding3.languageList.setLayoutManager(layoutManager);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languages, "it");
                        ChangeLanguageViewModel viewModel = fragment.getViewModel();
                        SettingsRepository settingsRepository = fragment.getViewModel().settingsRepository;
                        // The adapter is stored on the fragment as well as set on the list,
                        // replacing any adapter from an earlier emission.
                        LanguageAdapter adapter = fragment.languageAdapter =
                                new LanguageAdapter(languages, viewModel, settingsRepository);
                        LanguageListBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.languageList.setAdapter(adapter);
                        return;
                    }
                // Kinds 25 to 27 go to helper methods with the same payload. Every unlisted kind
                // goes to onRegisterLogsResult, whose cast fails unless the target is that
                // fragment.
                case 25:
                    this.showPasswordUpdateResult(payload);
                    return;
                case 26:
                    this.showShopProducts(payload);
                    return;
                case 27:
                    this.updateSchedulePlaces(payload);
                    return;
                default:
                    this.onRegisterLogsResult(payload);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns and throws the caught object itself, so callers see the
            // original exception type. Writing throw here only ends the method for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serves two listener roles selected by kind: 1 reports a player error to a listener, and any
     * other kind handles a booking hub message. The method returns nothing in either case.
     */
    @Override
    public final void invoke(Object payload) {
        int kind = this.kind;
        Object self = this.target;
        switch (kind) {
            case 1:
                {
                    PlayerHolder holder = (PlayerHolder) self;
                    com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) payload;
                    int counter = com.google.android.exoplayer2.j_2.G;
                    // The payload is a Player.Listener. The value kept in the holder's player
                    // state sink is passed to it as the playback error.
                    listener.onPlayerError(holder.playerState.sink);
                    return;
                }
            default:
                {
                    // The body is expected to hold a bookingException object with int code, string
                    // msg and optional actionFee and actionCredits strings. For example,
                    // {"bookingException":{"code":3,"msg":"x"}} becomes BookingException(3, x,
                    // null, null).
                    BookingHub hub = (BookingHub) self;
                    String body = (String) payload;
                    Intrinsics.checkNotNullParameter(hub, "this$0");
                    Intrinsics.checkNotNullParameter(body, "message");
                    try {
                        JSONObject jsonObject = new JSONObject(body).getJSONObject("bookingException");
                        BookingException exception = new BookingException(jsonObject.getInt("code"), jsonObject.getString("msg"),
                                jsonObject.has("actionFee") ? jsonObject.getString("actionFee") : null,
                                jsonObject.has("actionCredits") ? jsonObject.getString("actionCredits") : null);
                        // Without a listener, the exception is built and then dropped.
                        BookingListener listener = hub.listener;
                        if (listener != null) {
                            listener.onBookingException(exception);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    // Rethrows a checked exception (such as a date ParseException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T appears only in the throws clause, so at the call site it is inferred as
        // RuntimeException and nothing needs declaring. The cast is unchecked and erased, so it
        // never fails, and the original object is thrown unchanged.
        throw (T) thrown;
    }
}
