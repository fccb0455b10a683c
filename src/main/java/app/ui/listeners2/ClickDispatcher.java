/*
 * Routes each click to one of thirteen handlers chosen by actionId, and each handler treats
 * receiver and argument as a fixed pair of types. The object keeps the three values as given.
 * onClick casts them, checks them for null with Kotlin's Intrinsics helpers, then calls into a
 * listener, view model, fragment or views. The handlers cover a profile opening, ad actions,
 * loading a url into a web view, booking and diet navigation, closing a poll, expanding or
 * collapsing a table, centre selection, a birthdate picker, and language, product and waiting-list
 * choices. Any id outside 0 to 11 reaches the exercise handler.
 */
package app.ui.listeners2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.LanguageDataSettings;
import com.zalnerix.common.entities.api.ads.AdsData;
import com.zalnerix.common.entities.api.ads.AdsType;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.register.centers.CentersToRegister;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat;
import com.zalnerix.common.entities.uimodel.diary.DietTodayData;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import app.animation.HideViewOnAnimationEnd;
import app.booking.ui.PlaceMapViewHolder;
import app.booking2.BookingListener;
import app.booking2.WaitingListAction;
import app.dialogs.AdBlockingFragment;
import app.diary.component.DietComponent;
import app.healthtest.adapters.FlexibilityTestViewHolder;
import app.poll.PollDialogFragment;
import app.register.CenterSelectionListener;
import app.register.RegisterFragment;
import app.settings.language.LanguageSelectedListener;
import app.settings.language.LanguageViewHolder;
import app.training.view.ExerciseListener;
import app.ui.binding2.ComponentDietTodayBinding;
import shop.filters.ProductClickLambda;
import signup.CenterSelectionFragment;

import navigation.ExerciseWorkoutBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import diary.WeighingHistoryViewModel;

import kotlin.text.StringsKt;

import kotlin.Unit;

import training.ui.ExerciseCompactViewHolder;

// Shared click listener; actionId selects which handler runs with receiver and argument.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * A receiver or argument of the wrong type for actionId is only found when onClick casts it
     * and throws ClassCastException, not when the dispatcher is built.
     */
    public final int actionId;
    public final Object receiver;
    public final Object argument;

    public ClickDispatcher(int actionId, Object receiver, Object argument) {
        this.actionId = actionId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Casting null succeeds, so in each case it is the Intrinsics checks after the casts that
        // fail on a null receiver or argument.
        switch (actionId) {
            case 0: {
                ProfileClickLambda profileClickLambda = (ProfileClickLambda) receiver;
                ProfessionalForNewChat data = (ProfessionalForNewChat) argument;
                Intrinsics.checkNotNullParameter(profileClickLambda, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                int userId = data.getIdUser();
                int centerId = data.getIdCenter();
                // Both ids come from the professional's data and are passed in user-then-centre
                // order.
                profileClickLambda.viewModel.openProfile(userId, centerId);
                return;
            }
            case 1: {
                AdsData adsData = (AdsData) receiver;
                AdBlockingFragment adBlockingAction = (AdBlockingFragment) argument;
                int DEFAULT_VALUE = AdBlockingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adsData, "$adsData");
                Intrinsics.checkNotNullParameter(adBlockingAction, "this$0");
                int type = adsData.getType();
                // A SECTION ad hands its section and id to the listener when one is set, and
                // closes the dialog either way.
                if (type == AdsType.SECTION.getId()) {
                    AdBlockingFragment.AdClickListener adClickListener = adBlockingAction.getListener();
                    if (adClickListener != null) {
                        String idPromotion = adsData.getId();
                        adClickListener.onAdAction(adsData.getSection(), idPromotion);
                    }
                    adBlockingAction.dismiss();
                } else if (type == AdsType.WEB.getId()) {
                    String url = adsData.getUrl();
                    Unit unit = null;
                    if (url != null) {
                        // A blank url shows a toast instead of opening the browser
                        // screen, and the dialog stays open.
                        if (StringsKt.isBlank(url)) {
                            Toast.makeText(adBlockingAction.requireContext(), R.string.txt_url_browser_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(adBlockingAction.getContext(), WebViewActivity.class);
                            intent.putExtra("URL_CUSTOM", url);
                            // Launching through the fragment's result launcher sends the
                            // activity's result back to that launcher; the URL_CUSTOM extra
                            // carries the address.
                            adBlockingAction.getResultLauncher().launch(intent);
                        }
                        unit = Unit.INSTANCE;
                    }
                    // unit stays null only when a WEB ad has no url, so a missing url dismisses
                    // the dialog, while after a launch or a toast it stays open.
                    if (unit == null) {
                        adBlockingAction.dismiss();
                    }
                } else {
                    // Any other ad type reports only the id, with a null section, and closes the
                    // dialog.
                    AdBlockingFragment.AdClickListener adClickListener = adBlockingAction.getListener();
                    if (adClickListener != null) {
                        adClickListener.onAdAction(null, adsData.getId());
                    }
                    adBlockingAction.dismiss();
                }
                return;
            }
            case 2: {
                PlayerExerciseComponent playerExerciseComponent = (PlayerExerciseComponent) receiver;
                String url = (String) argument;
                int NONE = PlayerExerciseComponent.NONE;
                Intrinsics.checkNotNullParameter(playerExerciseComponent, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // The preview is hidden before the web view is shown, so the web view takes its
                // place.
                playerExerciseComponent.previewContainer.setVisibility(View.GONE);
                WebView webView = playerExerciseComponent.webView;
                webView.setVisibility(View.VISIBLE);
                // JavaScript is enabled before loadUrl, so the page's scripts run on this first
                // load.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(url);
                return;
            }
            case 3: {
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) receiver;
                WeighingHistoryViewModel weighingHistory = (WeighingHistoryViewModel) argument;
                int DEFAULT_VALUE = WeighingHistoryViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(diaryActivityData, "$diaryActivityData");
                Intrinsics.checkNotNullParameter(weighingHistory, "this$0");
                // The arguments not taken from the diary item keep BookingAction's defaults (null).
                BookingAction bookingAction = new BookingAction(Integer.valueOf(diaryActivityData.getId()), null, Integer.valueOf(diaryActivityData.getIdAction()), diaryActivityData.getName(), null, BookingActionType.CANCEL_APPOINTMENT, diaryActivityData.getUrlImage(), null, diaryActivityData.getDuration(), null, null, null, null, DiaryActivityActions.SERVICE.getId(), null);
                // Wraps the booking action built above, typed CANCEL_APPOINTMENT and carrying the
                // SERVICE action id, as the directions to navigate with.
                ExerciseWorkoutBinding direction = new ExerciseWorkoutBinding(bookingAction);
                NavController navController2 = weighingHistory.navController;
                Intrinsics.checkNotNullParameter(navController2, "<this>");
                NavDestination destination = navController2.getCurrentDestination();
                // Navigating only when the current destination owns this action avoids
                // NavController throwing for an unknown action, such as a repeated tap arriving
                // after the first one already left the screen.
                if (destination != null && destination.getAction(R.id.action_to_nav_to_external_activity) != null) {
                    navController2.navigate(direction);
                }
                return;
            }
            case 4: {
                DietComponent dietComponent = (DietComponent) receiver;
                DietTodayData data = (DietTodayData) argument;
                Intrinsics.checkNotNullParameter(dietComponent, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                ComponentDietTodayBinding diaryDetailBinding = dietComponent.binding;
                // An unassigned binding is reported as an uninitialized property; the throw null
                // after it is never reached, because that call always throws.
                if (diaryDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context = diaryDetailBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                // The event is logged before the navigation check, so it is recorded even when
                // navigation is skipped.
                FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_Nutricion_Ver", null);
                // Day and position come from the tapped data; the two false flags and two nulls
                // are fixed values.
                DietViewData dietAction = new DietViewData(data.getDietDay(), data.getDietPosition(), false, false, null, null);
                NavController navController = dietComponent.owner;
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && destination.getAction(R.id.action_main_diary_to_nav_to_diet) != null) {
                    Bundle bundle = new Bundle();
                    // These class checks decide how the value is stored; if DietViewData were
                    // neither Parcelable nor Serializable, the bundle would go out with no dietDay
                    // entry.
                    if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                        bundle.putParcelable("dietDay", dietAction);
                    } else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                        bundle.putSerializable("dietDay", (Serializable) (Object) dietAction);
                    }
                    navController.navigate(R.id.action_main_diary_to_nav_to_diet, bundle);
                }
                return;
            }
            case 5: {
                ResultPollData data = (ResultPollData) receiver;
                PollDialogFragment actionDialog = (PollDialogFragment) argument;
                int NO_VALUE = PollDialogFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                // The close callback gets the poll id before the dialog is dismissed.
                data.getOnClickClose().onClick(data.getPollDataItem().getIdPoll());
                actionDialog.dismiss();
                return;
            }
            case 6: {
                LinearLayout contentTableScales = (LinearLayout) receiver;
                ImageView arrowImageView = (ImageView) argument;
                int DEFAULT_VALUE = FlexibilityTestViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(contentTableScales, "$contentTableView");
                Intrinsics.checkNotNullParameter(arrowImageView, "$arrowDropDown");
                // Only GONE counts as collapsed; a VISIBLE or INVISIBLE table takes the closing
                // branch.
                if (contentTableScales.getVisibility() == View.GONE) {
                    arrowImageView.startAnimation(AnimationUtils.loadAnimation(arrowImageView.getContext(), R.anim.anim_rotate_right));
                    contentTableScales.startAnimation(AnimationUtils.loadAnimation(contentTableScales.getContext(), R.anim.anim_translate_open_card));
                    // The table becomes visible right away, so the opening animation can be seen.
                    contentTableScales.setVisibility(View.VISIBLE);
                } else {
                    arrowImageView.startAnimation(AnimationUtils.loadAnimation(arrowImageView.getContext(), R.anim.anim_rotate_left));
                    Animation animation = AnimationUtils.loadAnimation(contentTableScales.getContext(), R.anim.anim_translate_close_card);
                    // Visibility is not changed here; the table stays laid out while the closing
                    // animation plays, and the attached listener acts when it ends.
                    animation.setAnimationListener(new HideViewOnAnimationEnd(contentTableScales));
                    contentTableScales.startAnimation(animation);
                }
                return;
            }
            case 7: {
                CentersToRegister data = (CentersToRegister) receiver;
                RegisterFragment page2Action = (RegisterFragment) argument;
                int ZERO = RegisterFragment.ZERO;
                Intrinsics.checkNotNullParameter(page2Action, "this$0");
                Intrinsics.checkNotNullExpressionValue(data, "data");
                CenterSelectionListener centerSelectionListener = new CenterSelectionListener(page2Action);
                CenterSelectionFragment centerSelectionFragment = new CenterSelectionFragment();
                // The centres are copied into the new selector before it is shown, and the
                // listener wraps the register fragment so that it receives the choice.
                centerSelectionFragment.getCenters().addAll(data);
                centerSelectionFragment.setListener(centerSelectionListener);
                centerSelectionFragment.show(page2Action.getParentFragmentManager(), "SIGN_UP_SELECTOR_CENTER");
                return;
            }
            case 8: {
                BasculeConfigFragment fragment = (BasculeConfigFragment) receiver;
                BasculeConfig page1Data = (BasculeConfig) argument;
                int DEFAULT_STATE = BasculeConfigFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context2 = fragment.getContext();
                // With no context, as when the fragment is not attached, the click does nothing.
                if (context2 != null) {
                    final Calendar calendar = Calendar.getInstance();
                    String str = page1Data.getBirthdate();
                    // A null birthdate fails this check and throws before the picker opens.
                    Intrinsics.checkNotNullParameter(str, "date");
                    // SimpleDateFormat is lenient by default, so an out-of-range date rolls over
                    // instead of failing: 1990-13-01 parses as 1991-01-01.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date term;
                    try {
                        // A birthdate not in yyyy-MM-dd form leaves term null, so today's date
                        // is used.
                        term = simpleDateFormat.parse(str);
                    } catch (ParseException e) {
                        term = null;
                    }
                    if (term != null) {
                        calendar.setTime(term);
                    }
                    // Calendar.MONTH is 0-based, as DatePickerDialog expects, so a birthdate of
                    // 1990-05-17 opens the picker at year 1990, month 4, day 17; the chosen date
                    // goes to fragment.basculeListener.
                    new DatePickerDialog(context2, fragment.basculeListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                return;
            }
            case 9: {
                LanguageSelectedListener listener = (LanguageSelectedListener) receiver;
                LanguageDataSettings data = (LanguageDataSettings) argument;
                int viewType = LanguageViewHolder.viewType;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(data, "$language");
                // Only the language code is passed on, not the whole settings entry.
                listener.onLanguageSelected(data.getCodeLanguage());
                return;
            }
            case 10: {
                ProductClickLambda productClickLambda = (ProductClickLambda) receiver;
                Product data = (Product) argument;
                int DEFAULT_VALUE = ProductClickLambda.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productClickLambda, "this$0");
                Intrinsics.checkNotNullParameter(data, "$product");
                productClickLambda.actions.navigateToProduct(data);
                return;
            }
            case 11: {
                BookingListener listener = (BookingListener) receiver;
                Schedule data = (Schedule) argument;
                int VIEW_TYPE = PlaceMapViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(data, "$details");
                // The action passed is always CANCEL_TO_WAITING_LIST, so this click can only ask
                // to cancel for the given schedule.
                listener.handleWaitingList(data, WaitingListAction.CANCEL_TO_WAITING_LIST);
                return;
            }
            default: {
                // Reached for any actionId not matched above, including negative ones, so an
                // unknown id is handled as an exercise selection and fails on these casts if the
                // types differ.
                ExerciseListener actions = (ExerciseListener) receiver;
                Exercise exercise = (Exercise) argument;
                int ZERO = ExerciseCompactViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(actions, "$actions");
                Intrinsics.checkNotNullParameter(exercise, "$exercise");
                actions.onExerciseSelected(exercise);
                return;
            }
        }
    }

    // Throws a checked exception from onClick without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
