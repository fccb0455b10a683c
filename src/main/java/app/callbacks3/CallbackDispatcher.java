/*
 * Adapts one small object to many unrelated callback interfaces: each instance pairs an integer
 * kind with a target object, and the callback that fires casts the target to the type it needs and
 * acts on it. onChanged and invoke switch on kind to choose among many fragment, adapter and
 * player handlers. The other callbacks ignore kind and each has a single fixed behaviour. Both
 * fields are final and set only in the constructor, so the object carries no changing state of its
 * own. A caller must build it with the kind and target type that match the callback it will
 * receive, or the cast inside that callback fails.
 */
package app.callbacks3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import app.gym.ResultCallback;
import app.gym.OnActionCallback;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.exoplayer2.v_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;
import com.zalnerix.chat.ui.fragments.MyChatFragment;
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.diet.Intake;
import com.zalnerix.common.entities.api.healthtest.DownloadTestData;
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem;
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.ProductsRecomended;
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.chat.RoomActive;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.health.weight.WeightData;
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType;
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.health.ui.fragments.WeighFragment;
import com.zalnerix.healthtest.ui.fragments.VO2.VO2TestFragment;
import com.zalnerix.healthtest.ui.fragments.measurements.MeasurementsFragment;
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import app.healthtest.V02TestCompleteData;
import app.healthtest.MeasurementsCompleteData;
import app.healthtest.adapters.MeasurementsAdapter;
import app.healthtest.adapters.DownloadsAdapter;
import app.healthtest.adapters.Vo2TestAdapter;
import measurementsargs.MeasurementsArgs;
import rk.VO2TestFragmentArgs;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.Vo2RecyclerLoadingBinding;
import app.databinding.MeasurementsInfoBinding;
import app.databinding.videocall.ConversationBinding;
import app.databinding.videocall.VideoListBinding;
import app.databinding2.ToggleSettingsBinding;
import app.databinding2.LanguageListBinding;
import app.databinding2.NotificationsBindingBase;
import app.chat.ui.ProfessionalsForNewChatAdapter;
import app.diary.component.ShopDiaryComponent;
import app.ui.binding2.ComponentShopBinding;
import app.diet2.IntakeMenuAdapter;
import app.options.SyncPhase;
import app.tasks.TaskRunnable;
import app.tracing.BrowserLauncher;
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragmentArgs;
import app.navigation.SelectorScreen;
import app.testdata.HeaderTestData;
import app.testdata.TabHeaderTestData;
import app.health.directions.ActionToWeightDetails;
import app.health.weight.WeightScaleViewModel;
import app.questionnaire.QuestionnairePageChangeListener;
import app.questionnaire.pages.QuestionnairePagerAdapter;
import app.binding.forms.BaseQuestionnaireBinding;
import app.binding.forms.BaseFormBinding;
import app.callbacks2.TabStrategyDispatcher;
import app.dialogs.ResultDialogFragment;
import app.dialogs.LoadingMessageDialogFragment;
import app.events.BundleListener;
import com.google.android.gms.tasks.OnFailureListener;
import app.state.SavedStateRelay;
import app.elbemex.MyReservationsFragment;
import shop.filters.RecommendedProductsAdapter;
import shop.filters.ShopCategoryAdapter;
import shop.filters.SelectedCategoryState;
import signup.CenterSelectionFragment;
import ui.selector.CenterSelectorAdapter;
import addreplace.adapter.WorkoutListAdapter;
import obsalin.ui.ObsaLinAdapter;
import ui.callbacks.HashUtils;
import chart.ChartData;
import playeranalytics.PlayerEventListener;
import playerdrm.DrmEventSource;
import playerstate.PlaybackSnapshot;
import com.google.android.exoplayer2.util.ListenerSet;
import playervideo.FrameReleaseTiming;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Several interfaces are implemented at once so that one instance can be registered as a LiveData
 * observer, an activity result callback, a refresh listener, a failure listener, a bundle listener
 * or a listener-set event. Only the callback actually wired to a given instance is ever invoked on
 * it. A target of the wrong type surfaces as a ClassCastException in that callback, not when the
 * object is built.
 */
public final class CallbackDispatcher implements ActivityResultCallback, ListenerSet.Event, DrmEventSource.Listener,
        FrameReleaseTiming.DisplayHelper.Listener, BundleListener, Observer, SwipeRefreshLayout.OnRefreshListener,
        OnFailureListener {
    /**
     * Branch selector read only by onChanged and invoke. onChanged handles kinds 7, 8, 9 and 12
     * through 28, and sends any other value to its default branch. invoke treats 2 specially and
     * sends everything else to its default branch. The other callbacks never read it.
     */
    public final int kind;
    /**
     * Receiver of the callback, usually the fragment, activity, component or helper whose state
     * the handler changes. Each branch casts it to its own type. invoke's default branch does not
     * touch it; that branch acts only on the event argument.
     */
    public final Object target;

    /**
     * Stores the pair and does nothing else. No checks are made here, so a mismatched kind and
     * target is only discovered when a callback fires.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Swipe-to-refresh hook for the scheduled video call screen. It reloads the fragment's video
     * call data. A null target fails the parameter check before any work is done.
     */
    @Override
    public final void onRefresh() {
        ScheduledVideoCallFragment fragment = (ScheduledVideoCallFragment) this.target;
        int initialZero = ScheduledVideoCallFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setupVideoCallData();
    }

    /**
     * Result handler for a take-picture launch, so obj is the Boolean success flag. On success it
     * reads the capture Uri that the activity kept in a private field and, if one is present,
     * stores it as the image to crop and starts loading it into the crop view. On any other
     * outcome the activity returns RESULT_CANCELED and finishes.
     */
    @Override
    public final void onActivityResult(Object obj) {
        CropImageActivity activity = (CropImageActivity) this.target;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result object makes this check throw, so a result contract that delivers no value
        // is not treated as a refusal.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Uri uri = null;
        // The Uri field is read only when the capture reported success. A false result leaves uri
        // null even if the field still holds a Uri from an earlier attempt.
        if (it.booleanValue()) {
            Uri capturedUri = (Uri) cropImageField(activity, "latestTmpUri", null, false);
            if (capturedUri != null) {
                uri = capturedUri;
            }
        }
        // Reached when the capture was refused or failed, or when no capture Uri was kept. The
        // caller then receives RESULT_CANCELED and the activity closes, so nothing below runs.
        if (uri == null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        // The captured Uri is written into the activity's cropImageUri field before the view
        // starts loading, so the field and the image shown refer to the same Uri. The value
        // returned by the write is ignored.
        cropImageField(activity, "cropImageUri", uri, true);
        CropImageView cropImageView = (CropImageView) cropImageField(activity, "cropImageView", null, false);
        // If the crop view field has not been set yet, the Uri is still stored but no image load
        // is started.
        if (cropImageView != null) {
            cropImageView.setImageUriAsync(uri);
        }
    }

    /**
     * Reads (or, with write, sets) one of the cropper's private CropImageActivity fields, which its
     * take-picture handler above, merged here by R8, uses directly.
     */
    private static Object cropImageField(CropImageActivity activity, String name, Object value, boolean write) {
        // getDeclaredField finds only fields declared on CropImageActivity itself, not ones
        // inherited from a superclass. A field that is not there makes NoSuchFieldException, which
        // the catch below rewraps.
        try {
            java.lang.reflect.Field field = CropImageActivity.class.getDeclaredField(name);
            // setAccessible lets get and set reach a private field. Without it the calls throw
            // IllegalAccessException.
            field.setAccessible(true);
            if (write) field.set(activity, value);
            // The field is read back even after a write, so a write returns the value just stored.
            // onActivityResult ignores that value when writing.
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure, whether a missing field, access refused or a wrong value
            // type on set, becomes an unchecked IllegalStateException. It propagates out of
            // onActivityResult uncaught.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Passes a received bundle straight to the relay's registry for restoring. Nothing here checks
     * the bundle's contents or whether it is null.
     */
    @Override
    public final void onBundle(Bundle bundle) {
        ((SavedStateRelay) this.target).registry.restore(bundle);
    }

    /**
     * Forwards a failed task's exception unchanged to the target's onError. No logging or retry
     * happens here.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((ResultCallback) this.target).onError(exception);
    }

    /**
     * Recomputes the frame-timing values each time the display reports a change. With a display it
     * derives the vsync period from the refresh rate. Without one it logs a warning and stores the
     * same fixed value in both fields.
     */
    public final void onDisplayChanged(Display display) {
        FrameReleaseTiming timing = (FrameReleaseTiming) this.target;
        if (display != null) {
            // Refresh period in nanoseconds; the offset is 80% of it.
            timing.vsyncOffsetNs = (timing.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields get the same constant, Long.MIN_VALUE + 1. It is negative, so it cannot
            // equal a period computed from a positive refresh rate.
            timing.vsyncDurationNs = -9223372036854775807L;
            timing.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * LiveData observer entry point: obj is the newly emitted value, and kind decides how it is
     * cast and which screen reacts. Each case starts by checking its target and then mostly
     * changes views, adapters or navigation. Several cases treat a null emission as a failure and
     * show an error toast.
     */
    @Override
    public final void onChanged(Object obj) {
        // Used as a success flag by cases 12, 13, 14, 15, 22 and 28. A branch sets it to
        // Unit.INSTANCE once it has handled a non-null value. If it is still null afterwards, the
        // case runs its fallback: an empty card, an error toast or a scale error.
        Unit unit = null;
        switch (this.kind) {
            case 7: {
                // Kind 7: a URL emitted for the conversation screen. The bottom bar and the
                // participants frame are hidden first, and then the URL is opened in a browser-tab
                // style VIEW intent tinted with the configured primary color.
                ConversationFragment fragment = (ConversationFragment) this.target;
                String url = (String) obj;
                int defaultZero = ConversationFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationBinding conversationBinding = fragment.binding;
                // The null check followed by throwUninitializedPropertyAccessException repeats for
                // every lateinit binding or navController read below. The helper always throws, so
                // the throw null after it is never reached, and a binding that was never assigned
                // fails with a named-property error.
                if (conversationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                conversationBinding.bottomBar.hide();
                ConversationBinding conversationBinding2 = fragment.binding;
                if (conversationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                conversationBinding2.participantsFrame.setVisibility(View.GONE);
                Context context = fragment.requireContext();
                int toolbarColor = fragment.getChatViewModel().configRepository.colors.getPrimaryColor();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Bundle bundle = new Bundle();
                    // In the Custom Tabs protocol, the presence of the session extra, even with a
                    // null binder, is what marks the intent as a custom-tab request. The toolbar
                    // color and instant-apps extras only have an effect when the browser honours
                    // that protocol.
                    BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(Uri.parse(url));
                    // Any exception from building or starting the intent shows the
                    // browser-not-found toast. This includes the case where no installed app
                    // handles VIEW for the URL. The views hidden above stay hidden either way.
                    ContextCompat.startActivity(context, intent, null);
                } catch (Exception unused) {
                    Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 8: {
                // Kind 8: the active video room, or null. With a room, the call card is animated
                // out only when the room id differs from the component's current one. A delayed
                // task then handles the room. With null, the card is animated out and nothing is
                // scheduled.
                MyChatFragment fragment = (MyChatFragment) this.target;
                RoomActive roomActive = (RoomActive) obj;
                int defaultValue = MyChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (roomActive != null) {
                    app.databinding.videocall.VideoListBinding videoListBinding = fragment.binding;
                    if (videoListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String idRoom = roomActive.getIdRoom();
                    VideoCallComponent videoCallComponent = videoListBinding.videoCallComponent;
                    Intrinsics.checkNotNullParameter(idRoom, "id");
                    // Example: if the component shows room "a" and "b" is emitted, a visible card
                    // is hidden. If "a" is emitted again, the card is left as it is and the
                    // delayed task still runs.
                    if (!Intrinsics.areEqual(videoCallComponent.idRoom, idRoom)) {
                        app.databinding.videocall.VideoListBinding videoListBinding2 = fragment.binding;
                        if (videoListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = videoListBinding2.cardView;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.cardVideocallComponent");
                        // The slide-down animation is started only for a visible card, so
                        // re-emitting while the card is gone does not replay the animation.
                        if (view.getVisibility() == View.VISIBLE) {
                            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_top_down));
                            view.setVisibility(View.GONE);
                        }
                    }
                    try {
                        // The room is handed to TaskRunnable kind 9 after 500 ms on the main
                        // looper, not immediately. The delay leaves time for the hide animation
                        // started above to run first. Any exception from posting is swallowed.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(9, fragment, roomActive), 500L);
                    } catch (Exception unused) {
                    }
                } else {
                    app.databinding.videocall.VideoListBinding videoListBinding3 = fragment.binding;
                    if (videoListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = videoListBinding3.cardView;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.cardVideocallComponent");
                    if (view2.getVisibility() == View.VISIBLE) {
                        view2.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_top_down));
                        view2.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 9: {
                // Kind 9: a list of professionals for a new chat. The adapter's own list is
                // cleared and refilled and then fully rebound. If the adapter is not created yet,
                // the emission is dropped, and a null list fails the check.
                ProfessionalForNewChatFragment fragment = (ProfessionalForNewChatFragment) this.target;
                List professionals = (List) obj;
                int defaultValue = ProfessionalForNewChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfessionalsForNewChatAdapter professionalsForNewChatAdapter = fragment.adapter;
                if (professionalsForNewChatAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(professionals, "it");
                    ArrayList adapterProfessionals = professionalsForNewChatAdapter.professionals;
                    // Clearing and then adding copies the emitted elements into the adapter's
                    // existing list instead of sharing the emitted list object. Later changes to
                    // the emitted list therefore do not reach the adapter.
                    adapterProfessionals.clear();
                    adapterProfessionals.addAll(professionals);
                    professionalsForNewChatAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 12: {
                // Kind 12: recommended products for the diary shop card. The component first
                // removes its diaryUpdateObserver from the recommended-products LiveData. Data
                // shows a grid of products; null shows the marketplace empty card.
                ShopDiaryComponent component = (ShopDiaryComponent) this.target;
                ProductsRecomended recommended = (ProductsRecomended) obj;
                Intrinsics.checkNotNullParameter(component, "this$0");
                // The observer is removed before the value is used. When this dispatcher is
                // registered as that same observer, it handles only this one emission.
                component.shopDiaryViewModel.recommendedProducts.removeObserver(component.diaryUpdateObserver);
                if (recommended != null) {
                    ComponentShopBinding componentShopBinding = component.binding;
                    if (componentShopBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding.loadingView.setVisibility(View.GONE);
                    ComponentShopBinding componentShopBinding2 = component.binding;
                    if (componentShopBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding2.emptyContent.card.setVisibility(View.GONE);
                    ComponentShopBinding componentShopBinding3 = component.binding;
                    if (componentShopBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding3.frameLayoutShopDiary.setOnClickListener(null);
                    ComponentShopBinding componentShopBinding4 = component.binding;
                    if (componentShopBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = componentShopBinding4.rvShopDiaryProducts;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvShopDiaryProducts");
                    recyclerView.setHasFixedSize(true);
                    ComponentShopBinding componentShopBinding5 = component.binding;
                    if (componentShopBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = componentShopBinding5.frameLayoutShopDiary.getContext();
                    ArrayList<Product> productsRecommended = recommended.getProductsRecommended();
                    // A null product list makes checkNotNull throw, so a non-null holder with no
                    // list is not treated as the empty case.
                    Integer valueOf = productsRecommended != null ? Integer.valueOf(productsRecommended.size()) : null;
                    Intrinsics.checkNotNull(valueOf);
                    // Column count follows the product count. Example: 2 products gives 1 column,
                    // so each card spans the full width. 3 or 7 products give 2 columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, valueOf.intValue() < 3 ? 1 : 2));
                    ArrayList<Product> productsRecommended2 = recommended.getProductsRecommended();
                    Intrinsics.checkNotNull(productsRecommended2);
                    // The component is passed to the adapter along with the products, so the
                    // adapter can report item events back to it.
                    recyclerView.setAdapter(new RecommendedProductsAdapter(productsRecommended2, component));
                    ComponentShopBinding componentShopBinding6 = component.binding;
                    if (componentShopBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding6.rvShopDiaryProducts.setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                // Reached only when recommended was null. The loading view and the list are
                // hidden, and the empty card is filled with the marketplace title, description and
                // image before being made visible.
                if (unit == null) {
                    ComponentShopBinding componentShopBinding7 = component.binding;
                    if (componentShopBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding7.loadingView.setVisibility(View.GONE);
                    ComponentShopBinding componentShopBinding8 = component.binding;
                    if (componentShopBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding8.rvShopDiaryProducts.setVisibility(View.GONE);
                    ComponentShopBinding componentShopBinding9 = component.binding;
                    if (componentShopBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding9.emptyContent.title.setText(componentShopBinding9.frameLayoutShopDiary.getContext().getString(R.string.txt_marketplace_label));
                    ComponentShopBinding componentShopBinding10 = component.binding;
                    if (componentShopBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding10.emptyContent.description.setText(componentShopBinding10.frameLayoutShopDiary.getContext().getString(R.string.txt_marketplace_description));
                    ComponentShopBinding componentShopBinding11 = component.binding;
                    if (componentShopBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView imageView = componentShopBinding11.emptyContent.image;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.contentLayoutNot\u2026vDiaryItemBasicDiaryImage");
                    // Glide loads the drawable resource id into the image view and ties the
                    // request to that view's lifecycle.
                    Glide.with(imageView).load(Integer.valueOf(R.drawable.wellness_store)).into(imageView);
                    ComponentShopBinding componentShopBinding12 = component.binding;
                    if (componentShopBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    componentShopBinding12.emptyContent.card.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 13: {
                // Kind 13: a Pair of list position and edited Intake from the diet screen. The
                // adapter entry at that position is replaced, keeping the old entry's kcals. A
                // null pair or a missing adapter ends in the generic error toast.
                DietFragment fragment = (DietFragment) this.target;
                Pair pair = (Pair) obj;
                int defaultPosition = DietFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (pair != null) {
                    IntakeMenuAdapter intakeMenuAdapter = fragment.pendingRequest;
                    if (intakeMenuAdapter != null) {
                        int intValue = ((Number) pair.getFirst()).intValue();
                        Intake intake = (Intake) pair.getSecond();
                        Intrinsics.checkNotNullParameter(intake, "intake");
                        ArrayList<Intake> intakes = intakeMenuAdapter.intakes;
                        // The new intake first takes over the kcals value of the intake it
                        // replaces. Example: position 2 holding 350 kcals means the emitted intake
                        // is stored with 350, whatever value it came with. A position outside the
                        // list makes ArrayList.get throw.
                        intake.setKcals(intakes.get(intValue).getKcals());
                        intakes.set(intValue, intake);
                        // Only the changed row is rebound, so the rest of the menu keeps its views
                        // and scroll position.
                        intakeMenuAdapter.notifyItemChanged(intValue);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 14: {
                // Kind 14: a Pair of scale sync phase and optional weight data. Ordinal 0
                // disconnects the Bluetooth scale. Ordinal 1 with data resets the measurement and
                // opens the weight details. Ordinal 2, and ordinal 1 without data, report a scale
                // error. Any higher ordinal is ignored.
                WeighFragment fragment = (WeighFragment) this.target;
                Pair pair = (Pair) obj;
                int defaultInt = WeighFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null pair or a null phase throws here before any branch runs.
                int ordinal = ((SyncPhase) pair.getFirst()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            fragment.onScaleError();
                        }
                    } else {
                        WeightData weightData = (WeightData) pair.getSecond();
                        if (weightData != null) {
                            // The measurement is reset before navigating, so the screen does not
                            // keep the reading that was just handed on to the details screen.
                            fragment.getScaleViewModel().resetMeasurement();
                            NavController navController = fragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            WeightDetailsType weightDetailsType = WeightDetailsType.BASCULE;
                            Intrinsics.checkNotNullParameter(weightDetailsType, "weightDetailsType");
                            ActionToWeightDetails navDirections = new ActionToWeightDetails(weightData, weightDetailsType);
                            NavDestination destination = navController.getCurrentDestination();
                            // Navigation runs only when the current destination defines the
                            // action. Without this check, a repeated emission after the screen has
                            // changed would make NavController throw for an unknown action. The
                            // success flag is set even when navigation is skipped.
                            if (destination != null && destination.getAction(R.id.action_to_weight_details) != null) {
                                navController.navigate(navDirections);
                            }
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            fragment.onScaleError();
                        }
                    }
                } else {
                    WeightScaleViewModel bluetoothViewModel = fragment.getBluetoothViewModel();
                    Application application = fragment.requireActivity().getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                    // Disconnecting needs the Application, which is taken from the host activity.
                    // requireActivity throws if the fragment is not attached when this phase
                    // arrives.
                    bluetoothViewModel.disconnect(application);
                }
                return;
            }
            case 15: {
                // Kind 15: complete VO2 test data. The loading frame is hidden for every emission.
                // With data, a header and a new adapter are built and the list fades in. With
                // null, only the error toast is shown.
                VO2TestFragment fragment = (VO2TestFragment) this.target;
                V02TestCompleteData v02TestCompleteData = (V02TestCompleteData) obj;
                int defaultValue = VO2TestFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Vo2RecyclerLoadingBinding vo2RecyclerLoadingBinding = fragment.binding;
                if (vo2RecyclerLoadingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                vo2RecyclerLoadingBinding.frameLayout.setVisibility(View.GONE);
                if (v02TestCompleteData != null) {
                    VO2TestFragmentArgs args = fragment.navArgs.getValue();
                    V02TestData v02TestData = v02TestCompleteData.vO2TestData;
                    // Whether the test data is empty is computed once and handed to the header, so
                    // the header can show its empty state even though the adapter is still set.
                    boolean isEmpty = v02TestData.isEmpty();
                    String title = args.title;
                    ChartData lineChartData = v02TestCompleteData.lineChartData;
                    // The header combines the navigation argument's title, the fragment itself,
                    // the empty flag and the line chart data, in that order.
                    HeaderTestData headerTestData = new HeaderTestData(title, fragment, isEmpty, lineChartData);
                    Vo2RecyclerLoadingBinding vo2RecyclerLoadingBinding2 = fragment.binding;
                    if (vo2RecyclerLoadingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A new adapter is created on every emission, so earlier rows are discarded
                    // instead of being merged.
                    Vo2TestAdapter adapter = new Vo2TestAdapter(headerTestData, v02TestData);
                    vo2RecyclerLoadingBinding2.recyclerView.setAdapter(adapter);
                    Vo2RecyclerLoadingBinding vo2RecyclerLoadingBinding3 = fragment.binding;
                    if (vo2RecyclerLoadingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HashUtils.animateView(vo2RecyclerLoadingBinding3.recyclerView, "binding.rvVO2Test", R.anim.anim_fade_in, 0);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 16: {
                // Kind 16: measurements data, which may be null. The first emission creates and
                // installs the adapter even when it is null. Later non-null emissions copy their
                // contents into the adapter's existing data object. A later null emission changes
                // nothing.
                MeasurementsFragment fragment = (MeasurementsFragment) this.target;
                MeasurementsCompleteData measurementsCompleteData = (MeasurementsCompleteData) obj;
                int requestFlag = MeasurementsFragment.REQUEST_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RegionalConfigurationDataSettings settings = fragment.getViewModel().getSettingsRepository().getRegionalSettings();
                MeasurementsArgs args = fragment.argsViewModelLazy.getValue();
                ArrayList<MeasurementsDataItem> items;
                boolean isEmpty;
                // Empty is true when the emission, or its item list, is null. Example: null data
                // gives true, an empty list gives true, and three items give false.
                if (measurementsCompleteData != null && (items = measurementsCompleteData.data) != null) {
                    isEmpty = items.isEmpty();
                } else {
                    isEmpty = true;
                }
                ChartData chartData = measurementsCompleteData != null ? measurementsCompleteData.lineData : null;
                TabHeaderTestData tabHeaderTestData = new TabHeaderTestData<>(args.title, fragment, isEmpty, chartData);
                MeasurementsAdapter measurementsAdapter = fragment.adapter;
                // The adapter is created only once; the fragment keeps it in its adapter field.
                // This is what sends later emissions to the in-place update branch.
                if (measurementsAdapter == null) {
                    String centimetersText = settings.getCentimetersText();
                    // The flag is false only when the regional unit text is exactly "cm". Example:
                    // "cm" gives false; "in" or an empty string gives true.
                    boolean notCentimeters = !Intrinsics.areEqual(settings.getCentimetersText(), "cm");
                    MeasurementsInfoBinding measurementsInfoBinding = fragment.binding;
                    if (measurementsInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int progress = measurementsInfoBinding.progress;
                    MeasurementsAdapter adapter = fragment.adapter = new MeasurementsAdapter(centimetersText, notCentimeters, tabHeaderTestData, measurementsCompleteData, progress);
                    MeasurementsInfoBinding measurementsInfoBinding2 = fragment.binding;
                    if (measurementsInfoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    measurementsInfoBinding2.recyclerView.setAdapter(adapter);
                    MeasurementsInfoBinding measurementsInfoBinding3 = fragment.binding;
                    if (measurementsInfoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading frame is hidden only when the adapter is first created; the
                    // update branch leaves it as it is.
                    measurementsInfoBinding3.frameLoading.setVisibility(View.GONE);
                    MeasurementsInfoBinding measurementsInfoBinding4 = fragment.binding;
                    if (measurementsInfoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HashUtils.animateView(measurementsInfoBinding4.recyclerView, "binding.rvMeasurementsInfo", R.anim.anim_fade_in, 0);
                } else if (measurementsCompleteData != null) {
                    // The adapter's own data object is changed field by field instead of being
                    // replaced, so anything else holding that object sees the new values. If the
                    // adapter has no data object, only the final rebind happens.
                    MeasurementsCompleteData measurementsCompleteData2 = measurementsAdapter.data;
                    if (measurementsCompleteData2 != null) {
                        ArrayList<MeasurementsDataItem> currentItems = measurementsCompleteData2.data;
                        if (currentItems != null) {
                            // The items are cleared before the new ones are added, so the list
                            // ends with exactly the emitted items. If the emission's data list is
                            // null, addAll throws after the clear.
                            currentItems.clear();
                        }
                    }
                    if (measurementsCompleteData2 != null) {
                        ArrayList<MeasurementsDataItem> currentItems = measurementsCompleteData2.data;
                        if (currentItems != null) {
                            currentItems.addAll(measurementsCompleteData.data);
                        }
                    }
                    if (measurementsCompleteData2 != null) {
                        List<Integer> keys = measurementsCompleteData.keys;
                        // A null keys list or a null chart makes these checks throw partway
                        // through the update, after the items have already been replaced.
                        Intrinsics.checkNotNullParameter(keys, "<set-?>");
                        measurementsCompleteData2.keys = keys;
                    }
                    if (measurementsCompleteData2 != null) {
                        measurementsCompleteData2.type = measurementsCompleteData.type;
                    }
                    if (measurementsCompleteData2 != null) {
                        ChartData chartData2 = measurementsCompleteData.lineData;
                        Intrinsics.checkNotNullParameter(chartData2, "<set-?>");
                        measurementsCompleteData2.lineData = chartData2;
                    }
                    // A full rebind is used because the item count, keys, type and chart may all
                    // have changed together.
                    measurementsAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 17: {
                // Kind 17: download data for the tracing screen. The loading frame is hidden, then
                // a header without a chart, a BrowserLauncher bound to the fragment and a new
                // downloads adapter are installed, and the list fades in. This happens even when
                // the data is null.
                TracingFragment fragment = (TracingFragment) this.target;
                DownloadTestData downloadTestData = (DownloadTestData) obj;
                int typeConstant = TracingFragment.TYPE_CONSTANT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerLoadingBinding recyclerLoadingBinding = fragment.binding;
                if (recyclerLoadingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                recyclerLoadingBinding.frameLayout.setVisibility(View.GONE);
                TracingFragmentArgs args = fragment.navArgs.getValue();
                // Example: null data or an empty download set gives true. The null data object
                // itself is still passed to the adapter.
                boolean isEmpty = downloadTestData == null || downloadTestData.isEmpty();
                HeaderTestData headerTestData = new HeaderTestData(args.title, fragment, isEmpty, null);
                RecyclerLoadingBinding recyclerLoadingBinding2 = fragment.binding;
                if (recyclerLoadingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BrowserLauncher browserLauncher = new BrowserLauncher(fragment);
                int position = recyclerLoadingBinding2.position;
                DownloadsAdapter downloadsAdapter = new DownloadsAdapter(headerTestData, downloadTestData, browserLauncher, position);
                recyclerLoadingBinding2.recyclerView.setAdapter(downloadsAdapter);
                RecyclerLoadingBinding recyclerLoadingBinding3 = fragment.binding;
                if (recyclerLoadingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HashUtils.animateView(recyclerLoadingBinding3.recyclerView, "binding.rvTracing", R.anim.anim_fade_in, 0);
                return;
            }
            case 18: {
                // Kind 18: a Boolean confirmation from the van list screen. On true, an analytics
                // event is logged and then a back press is sent to the host activity. On false
                // nothing happens, and a null result makes the check throw.
                Fragment fragment = (BraveVanListFragment) this.target;
                Boolean result = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.booleanValue()) {
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null);
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            }
            case 19: {
                // Kind 19: the list of centers to register with. The adapter's list is replaced
                // and the current selection is kept only if its id is still in the list. Otherwise
                // the selection is cleared and the listener is told that no center is selected.
                CenterSelectionFragment fragment = (CenterSelectionFragment) this.target;
                List centers = (List) obj;
                int initialValue = CenterSelectionFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CenterSelectorAdapter centerSelectorAdapter = fragment.getAdapter();
                if (centerSelectorAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(centers, "it");
                    ArrayList adapterCenters = centerSelectorAdapter.centers;
                    adapterCenters.clear();
                    adapterCenters.addAll(centers);
                    // Whether the selected center is still in the new list.
                    boolean found = false;
                    if (!centers.isEmpty()) {
                        Iterator iterator = centers.iterator();
                        while (iterator.hasNext()) {
                            // Ids are compared with ==, so the selected id must match exactly. A
                            // selectedId of -1 matches only a center whose id is -1.
                            if (((CentersToRegisterItem) iterator.next()).getId() == centerSelectorAdapter.selectedId) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        // Example: selectedId 7 with new ids [3, 9], or with an empty list, resets
                        // both ids to -1 and calls the listener with null.
                        centerSelectorAdapter.previousSelectedId = -1;
                        centerSelectorAdapter.selectedId = -1;
                        centerSelectorAdapter.listener.onCenterSelected(null);
                    } else {
                        // Example: selectedId 7 with new ids [3, 7, 9] collects the center with id
                        // 7. Its index 1 becomes previousSelectedId, and selectedId stays 7. If
                        // several centers share the id, the first one's index is used.
                        ArrayList matches = new ArrayList<>();
                        Iterator iterator = centers.iterator();
                        while (iterator.hasNext()) {
                            Object center = iterator.next();
                            if (((CentersToRegisterItem) center).getId() == centerSelectorAdapter.selectedId) {
                                matches.add(center);
                            }
                        }
                        if (!matches.isEmpty()) {
                            centerSelectorAdapter.previousSelectedId = centers.indexOf(matches.get(0));
                        }
                    }
                    // Rebinding the whole list is needed because both the contents and the
                    // selected position may have changed.
                    centerSelectorAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 20: {
                // Kind 20: the next screen after creating a new password. TERMS_CONDITION,
                // INDUCTION and HOME each navigate through their own action with an empty bundle.
                // HOME also finishes the host activity. Other values and null do nothing.
                CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) this.target;
                SelectorScreen screen = (SelectorScreen) obj;
                int defaultValue = CreateNewPasswordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (screen != null) {
                    switch (screen) {
                        case TERMS_CONDITION: {
                            androidx.navigation.NavController navController = fragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                            // The same destination-has-action guard appears in each branch. A
                            // duplicate emission after navigation has left this fragment is
                            // skipped instead of making NavController throw.
                            if (destination != null && destination.getAction(R.id.action_new_password_to_terms_conditions) != null) {
                                navController.navigate(R.id.action_new_password_to_terms_conditions, bundle);
                            }
                            break;
                        }
                        case INDUCTION: {
                            androidx.navigation.NavController navController = fragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                            if (destination != null && destination.getAction(R.id.action_createNewPasswordFragment_to_inductionForm) != null) {
                                navController.navigate(R.id.action_createNewPasswordFragment_to_inductionForm, bundle);
                            }
                            break;
                        }
                        case HOME: {
                            androidx.navigation.NavController navController = fragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                            if (destination != null && destination.getAction(R.id.action_createNewPasswordFragment_to_homeActivity) != null) {
                                navController.navigate(R.id.action_createNewPasswordFragment_to_homeActivity, bundle);
                            }
                            // The activity is finished after the navigation call, so the home
                            // activity is launched before this one closes. This still happens when
                            // the guard has skipped navigation.
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            case 21: {
                // Kind 21: the next screen after terms and conditions. It matches kind 20, but
                // only INDUCTION and HOME have actions here. A TERMS_CONDITION value falls to
                // default and does nothing.
                TermsConditionsFragment fragment = (TermsConditionsFragment) this.target;
                SelectorScreen screen = (SelectorScreen) obj;
                int defaultValue = TermsConditionsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (screen != null) {
                    switch (screen) {
                        case INDUCTION: {
                            androidx.navigation.NavController navController = fragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                            if (destination != null && destination.getAction(R.id.action_termsConditionsFragment_to_inductionForm) != null) {
                                navController.navigate(R.id.action_termsConditionsFragment_to_inductionForm, bundle);
                            }
                            break;
                        }
                        case HOME: {
                            androidx.navigation.NavController navController = fragment.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                            if (destination != null && destination.getAction(R.id.action_termsConditionsFragment_to_homeActivity) != null) {
                                navController.navigate(R.id.action_termsConditionsFragment_to_homeActivity, bundle);
                            }
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            case 22: {
                // Kind 22: the complete questionnaire form. The loading frame is hidden first.
                // With a form, the buttons slide up, a pager adapter and a page-change listener
                // are installed, tabs are linked when there are pages, and the content fades in. A
                // null form only shows the short error toast.
                QuestionnaireFragment fragment = (QuestionnaireFragment) this.target;
                FormMapper.CompleteForm completeForm = (FormMapper.CompleteForm) obj;
                int defaultValue = QuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseQuestionnaireBinding baseQuestionnaireBinding = fragment.binding;
                if (baseQuestionnaireBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                baseQuestionnaireBinding.contentBinding.frameLayout.setVisibility(View.GONE);
                if (completeForm != null) {
                    BaseQuestionnaireBinding baseQuestionnaireBinding2 = fragment.binding;
                    if (baseQuestionnaireBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = baseQuestionnaireBinding2.buttonsLayout;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.layoutButtons");
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_bottom_up));
                    view.setVisibility(View.VISIBLE);
                    // Form type and primary color are read from the view model at this moment, so
                    // a later theme change does not reach an adapter that has already been built.
                    int formType = fragment.getViewModel().getFormType();
                    int primaryColor = fragment.getViewModel().getSettingsRepository().getColors().getPrimary();
                    QuestionnairePagerAdapter pagerAdapter = new QuestionnairePagerAdapter(completeForm, false, formType, primaryColor, 2);
                    BaseQuestionnaireBinding baseQuestionnaireBinding3 = fragment.binding;
                    if (baseQuestionnaireBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    baseQuestionnaireBinding3.contentBinding.viewPager.setAdapter(pagerAdapter);
                    BaseQuestionnaireBinding baseQuestionnaireBinding4 = fragment.binding;
                    if (baseQuestionnaireBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager2 = baseQuestionnaireBinding4.contentBinding.viewPager;
                    QuestionnairePageChangeListener listener = new QuestionnairePageChangeListener(fragment, completeForm);
                    // A new page-change listener is registered on each non-null emission.
                    // Listeners from earlier emissions stay registered on the same ViewPager2.
                    viewPager2.registerOnPageChangeCallback(listener);
                    // The mediator is attached only when the form has pages, and only after the
                    // pager's adapter has been set above. TabLayoutMediator.attach throws if the
                    // ViewPager2 has no adapter.
                    if (!completeForm.getPages().isEmpty()) {
                        BaseQuestionnaireBinding baseQuestionnaireBinding5 = fragment.binding;
                        if (baseQuestionnaireBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        BaseFormBinding baseFormBinding = baseQuestionnaireBinding5.contentBinding;
                        TabLayout tabLayout = baseFormBinding.tabLayout;
                        // Kind 21 of TabStrategyDispatcher decides how each tab is configured.
                        // Tabs are created from the pager's pages when attach runs.
                        TabStrategyDispatcher strategy = new TabStrategyDispatcher(21);
                        ViewPager2 formViewPager = baseFormBinding.viewPager;
                        new TabLayoutMediator(tabLayout, formViewPager, strategy).attach();
                    }
                    BaseQuestionnaireBinding baseQuestionnaireBinding6 = fragment.binding;
                    if (baseQuestionnaireBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rootLayout = baseQuestionnaireBinding6.contentBinding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.contentQuestionnaireFragment.frameContent");
                    rootLayout.startAnimation(AnimationUtils.loadAnimation(rootLayout.getContext(), R.anim.anim_fade_in));
                    rootLayout.setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 23: {
                // Kind 23: the result of saving the assistant setting. The loading frame is hidden
                // in every case. On success the switch is set from the stored onboarding setting.
                // On failure the switch's current state is inverted and an error toast is shown.
                AssistantConfigFragment fragment = (AssistantConfigFragment) this.target;
                Boolean result = (Boolean) obj;
                int defaultState = AssistantConfigFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ToggleSettingsBinding toggleSettingsBinding = fragment.binding;
                if (toggleSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                toggleSettingsBinding.frameLoading.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.booleanValue()) {
                    ToggleSettingsBinding toggleSettingsBinding2 = fragment.binding;
                    if (toggleSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean isActiveOnBoarding = fragment.getViewModel().settingsRepository.getSettings().isActiveOnBoarding();
                    // The switch reads the saved value from the settings repository, not from the
                    // view, so the switch shows what was actually stored.
                    toggleSettingsBinding2.compactSwitch.setChecked(isActiveOnBoarding);
                } else {
                    ToggleSettingsBinding toggleSettingsBinding3 = fragment.binding;
                    if (toggleSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CustomCompactSwitch compactSwitch = toggleSettingsBinding3.compactSwitch;
                    // Example: if the switch reads on when the failure arrives, it is turned off,
                    // returning it to the state before the change that failed.
                    compactSwitch.setChecked(!compactSwitch.isChecked());
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 24: {
                // Kind 24: the result of changing the language. On success a sign-off broadcast is
                // sent, the app navigates home and the activity finishes. On failure an error
                // dialog offering a retry is shown. A null result makes the check throw after the
                // loading frame is hidden.
                ChangeLanguageFragment fragment = (ChangeLanguageFragment) this.target;
                Boolean result = (Boolean) obj;
                int defaultState = ChangeLanguageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LanguageListBinding languageListBinding = fragment.binding;
                if (languageListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                languageListBinding.loadingFrame.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.booleanValue()) {
                    Context context = fragment.getActivity();
                    if (context != null) {
                        // The broadcast goes out before navigation and finish, so its receivers
                        // act while this activity still exists. A detached fragment skips the
                        // broadcast but still navigates.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.SIGN_OFF"));
                    }
                    androidx.navigation.NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.action_navigate_home, new Bundle());
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // The error dialog uses the double-text layout and the error level. It is
                    // shown on the parent fragment manager with the tag "ChangeLanguageError".
                    ResultData resultData = new ResultData();
                    resultData.setTitle(fragment.getString(R.string.txt_ops));
                    resultData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                    resultData.setText1(fragment.getString(R.string.msg_remember_connection_status));
                    resultData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                    resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData.setLevel(LevelResultScreen.ERROR);
                    ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.setResultData(resultData);
                    resultDialogFragment.show(fragment.getParentFragmentManager(), "ChangeLanguageError");
                }
                return;
            }
            case 25: {
                // Kind 25: a message string for the notification settings screen. The loading
                // frame is hidden and the message is shown as a short toast. A null message makes
                // the check throw after the frame has already been hidden.
                NotificationNoticesSettingsFragment fragment = (NotificationNoticesSettingsFragment) this.target;
                String message = (String) obj;
                int initialValue = NotificationNoticesSettingsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                databinding.FragmentNotificationNoticesSettingsBinding notificationsBindingBase = fragment.binding;
                if (notificationsBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                notificationsBindingBase.getLoadingFrame().setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(message, "it");
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 26: {
                // Kind 26: highlighted shop products. The adapter is given the highlights and the
                // selected category state, and only row 0 is rebound. The emission is dropped when
                // the adapter does not exist yet, and an unset category throws.
                CategoriesShopFragment fragment = (CategoriesShopFragment) this.target;
                ShopHighlightsProducts highlights = (ShopHighlightsProducts) obj;
                int defaultFlag = CategoriesShopFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShopCategoryAdapter shopCategoryAdapter = fragment.productsAdapter;
                if (shopCategoryAdapter != null) {
                    SelectedCategoryState selectedCategoryState = fragment.categorySelected;
                    if (selectedCategoryState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categorySelected");
                        throw null;
                    }
                    // The highlights are stored even when null. The adapter decides what a null
                    // value shows.
                    shopCategoryAdapter.highlights = highlights;
                    shopCategoryAdapter.filterState = selectedCategoryState;
                    // The range 0 to 1 rebinds only the first row. The Boolean.FALSE payload is
                    // passed to that row's onBindViewHolder, so the adapter can do a partial
                    // update instead of a full rebind.
                    shopCategoryAdapter.notifyItemRangeChanged(0, 1, Boolean.FALSE);
                }
                return;
            }
            case 27: {
                // Kind 27: a string resource id for the reservations loading dialog. The id is
                // resolved with getString and the dialog's message is updated. Nothing happens
                // when no dialog is showing, and an unknown id makes getString throw.
                MyReservationsFragment fragment = (MyReservationsFragment) this.target;
                Integer resource = (Integer) obj;
                int defaultValue = MyReservationsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoadingMessageDialogFragment.MessageDialogListener loadingDialog = fragment.getLoadingDialog();
                if (loadingDialog != null) {
                    Intrinsics.checkNotNullExpressionValue(resource, "resource");
                    String message = fragment.getString(resource.intValue());
                    Intrinsics.checkNotNullExpressionValue(message, "getString(resource)");
                    loadingDialog.onMessageChanged(message);
                }
                return;
            }
            case 28: {
                // Kind 28: an updated exercise. The loading indicator is hidden first in every
                // case. The exercise then replaces its entry in the adapter. A null exercise or a
                // missing adapter shows the short error toast.
                CalendarExerciseListDetailsFragment fragment = (CalendarExerciseListDetailsFragment) this.target;
                Exercise exercise = (Exercise) obj;
                int defaultIndex = CalendarExerciseListDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OnActionCallback onActionCallback = fragment.loadingUtil;
                if (onActionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                onActionCallback.hide();
                if (exercise != null) {
                    WorkoutListAdapter workoutListAdapter = fragment.exerciseAdapter;
                    if (workoutListAdapter != null) {
                        workoutListAdapter.updateExercise(exercise);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Fallback for every other kind: self-training filter results. target must be a
                // ObsaLinFragment.
                ObsaLinFragment fragment = (ObsaLinFragment) this.target;
                // A null list makes the check below throw when the adapter exists. When the
                // adapter is null, the emission is dropped before that check is reached.
                ArrayList filter = (ArrayList) obj;
                int initialValue = ObsaLinFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ObsaLinAdapter obsaLinAdapter = fragment.presenter;
                if (obsaLinAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(filter, "it");
                    // Rows after the first one are replaced by the filtered list.
                    int removedCount = obsaLinAdapter.getItemCount() - 1;
                    // The count is taken before the list is swapped, so the removal matches the
                    // rows currently shown. Example: 6 rows before gives a removal of positions 1
                    // to 5. Row 0 is never removed or reinserted.
                    obsaLinAdapter.notifyItemRangeRemoved(1, removedCount);
                    // Setting filtered before refilling filterList means the item count read below
                    // is taken with the filter active.
                    obsaLinAdapter.filtered = true;
                    ArrayList filterList = obsaLinAdapter.filterList;
                    filterList.clear();
                    filterList.addAll(filter);
                    // Example: if the adapter then reports 4 rows, 3 rows are announced as
                    // inserted at position 1, matching what the removal just took away.
                    obsaLinAdapter.notifyItemRangeInserted(1, obsaLinAdapter.getItemCount() - 1);
                }
                return;
            }
        }
    }

    /**
     * ListenerSet event callback: obj is the listener being notified. Kind 2 treats the target as
     * a playback snapshot and calls two methods on the listener. Any other kind ignores the target
     * and tells the listener it was released.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2: {
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                v_2.b_2 listener = (v_2.b_2) obj;
                int playerConstant = com.google.android.exoplayer2.j_2.G;
                boolean isLoading = snapshot.isLoading;
                // The listener's d is called before t, and t receives the snapshot's loading flag.
                // The local isLoading copy is not what gets passed; t reads the field again.
                listener.d();
                listener.t(snapshot.isLoading);
                return;
            }
            default:
                ((PlayerEventListener) obj).onReleased();
                return;
        }
    }
}
