/*
 * Turns each HomeAction raised by the diary tab into navigation. Most cases build an explicit
 * Intent for a target activity, attach the extras that activity reads and start it from the held
 * Context. The handler is itself a function type, so it is passed directly as the tab's action
 * callback and every action goes through the single when in invoke. The three rewards actions read
 * isTutorialDone from the view model's settings on every call and fall back to the rewards
 * tutorial until it is set. Chat, profile, shop and contact scrolling are not started here; they
 * are sent as broadcasts identified only by an action string.
 */
package app.navigation2

import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.externalactivities.ui.activities.NavExternalActivities
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.rewards.showRewardsRoute

import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.elbemex.ui.activities.ElbeMexActivity
import com.zalnerix.bravevan.ui.activities.BraveVanActivity
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsRequestedActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.dalvotix.ui.activity.DalvoTixActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity

/**
 * Keeps the Context for every startActivity and sendBroadcast call, and keeps the view model only
 * to reach its settingsRepository for the primary color and the tutorial flag.
 */
class NavigationActionHandler(
    private val context: Context,
    private val stateProvider: TabDiaryViewModel
) : (HomeAction) -> Unit {
    /**
     * Runs synchronously on the caller's thread for each action and returns nothing, so its only
     * effects are the activity it starts or the broadcast it sends.
     */
    override fun invoke(action: HomeAction) {
        // Any action not matched below falls into the empty else branch and does nothing.
        when (action) {
            is HomeAction.OpenRewardsTutorialEvent -> {
                // Passes the action's own openBeforeRewards flag through, whereas the rewards
                // branches below always pass true.
                openRewardsTutorial(context, action.openBeforeRewards)
            }
            is HomeAction.WebViewEvent -> {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("URL_CUSTOM", action.url)
                    // The primary color is read from customAppRepository at the moment of the tap,
                    // so a color changed later applies to the next web view that opens.
                    putExtra(
                        "CUSTOM_COLOR",
                        stateProvider.settingsRepository.customAppRepository.getPrimaryColor()
                    )
                }
                context.startActivity(intent)
            }
            is HomeAction.QrEvent -> context.startActivity(Intent(context, QrActivity::class.java))
            is HomeAction.SettingsEvent -> context.startActivity(Intent(context, SettingsActivity::class.java))
            is HomeAction.WalletEvent -> context.startActivity(Intent(context, WalletComposeActivity::class.java))
            is HomeAction.RewardsEvent -> {
                // The flag is read fresh on each event and never cached, so finishing the tutorial
                // takes effect on the very next tap. For example, with isTutorialDone false the
                // tutorial opens with openBeforeRewards true; with true, RewardsActivity opens
                // with showRewardsRoute's pattern under specificNavigation.
                val isTutorialDone =
                    stateProvider.settingsRepository.getSettings().isTutorialDone
                if (isTutorialDone) {
                    Intent(context, RewardsActivity::class.java).apply {
                        putExtra(
                            "specificNavigation",
                            showRewardsRoute.routePattern
                        )
                        // Inside apply, this is the Intent, so the extra is already set when
                        // startActivity runs.
                        context.startActivity(this)
                    }
                } else {
                    val openBeforeRewards = true
                    openRewardsTutorial(context, openBeforeRewards)
                }
            }
            is HomeAction.RewardsHomeEvent -> {
                val isTutorialDone =
                    stateProvider.settingsRepository.getSettings().isTutorialDone
                // Uses the same gate as RewardsEvent; only the specificNavigation value differs,
                // an empty string instead of showRewardsRoute's pattern.
                if (isTutorialDone) {
                    Intent(context, RewardsActivity::class.java).apply {
                        putExtra(
                            "specificNavigation",
                            ""
                        )
                        context.startActivity(this)
                    }
                } else {
                    val openBeforeRewards = true
                    openRewardsTutorial(context, openBeforeRewards)
                }
            }
            is HomeAction.RedeemSelectedEvent -> {
                val isTutorialDone =
                    stateProvider.settingsRepository.getSettings().isTutorialDone
                // Uses the same tutorial gate, but the target is RewardsRequestedActivity and the
                // selected redeem travels under rewardRequestedNavKey; the tutorial path does not
                // carry the redeem along.
                if (isTutorialDone) {
                    Intent(context, RewardsRequestedActivity::class.java).apply {
                        putExtra("rewardRequestedNavKey", action.redeem)
                        context.startActivity(this)
                    }
                } else {
                    val openBeforeRewards = true
                    openRewardsTutorial(context, openBeforeRewards)
                }
            }
            is HomeAction.BraveVanEvent -> {
                // A default BraveVanConfigData is used here; InductionConfigEvent passes
                // its own config instead.
                val inductionConfigData = BraveVanConfigData()
                val intent = Intent(context, BraveVanActivity::class.java).apply {
                    putExtra(
                        "inductionConfigData",
                        inductionConfigData
                    )
                }
                context.startActivity(intent)
            }
            is HomeAction.CreateWorkoutEvent -> {
                // setClassName names the activity by a string instead of a class reference, so the
                // class is resolved only at launch; if no such activity is declared, startActivity
                // throws ActivityNotFoundException.
                context.startActivity(Intent().setClassName(context, "com.zalnerix.workout.activities.CreateWorkoutActivity"))
            }
            is HomeAction.SearchQueryEvent -> {
                val intent = Intent(context, SeeWorkoutActivity::class.java).apply {
                    // The raw query text is passed under the workoutId key, unchanged.
                    putExtra("workoutId", action.query)
                }
                context.startActivity(intent)
            }
            is HomeAction.TrainingEvent -> {
                context.startActivity(Intent(context, TrainingActivity::class.java))
            }
            is HomeAction.ManualRegisterWeightEvent -> {
                context.startActivity(Intent(context, ManualRegisterWeightActivity::class.java))
            }
            is HomeAction.RegisterWeightEvent -> {
                context.startActivity(Intent(context, RegisterWeightActivity::class.java))
            }
            is HomeAction.ElbeMexEvent -> {
                // Forwards the action's action field unchanged as the only extra.
                val intent = Intent(context, ElbeMexActivity::class.java).apply {
                    putExtra(
                        "elbeMexAction",
                        action.action
                    )
                }
                context.startActivity(intent)
            }
            is HomeAction.InductionConfigEvent -> {
                // Same screen and extra key as BraveVanEvent, but with the config
                // carried by the action.
                val intent = Intent(context, BraveVanActivity::class.java).apply {
                    putExtra(
                        "inductionConfigData",
                        action.configData
                    )
                }
                context.startActivity(intent)
            }
            is HomeAction.ExternalBookingEvent -> {
                // Built without apply, but it follows the same pattern: the booking action is
                // forwarded as the only extra.
                val intent = Intent(context, NavExternalActivities::class.java)
                intent.putExtra("bookingAction", action.action)
                context.startActivity(intent)
            }
            is HomeAction.FaceRecognitionEvent -> {
                context.startActivity(Intent(context, FaceRecognitionActivity::class.java))
            }
            is HomeAction.DalvoTixEvent -> {
                context.startActivity(Intent(context, DalvoTixActivity::class.java))
            }
            is HomeAction.ChatEvent -> {
                // No activity is started here. The broadcast carries only an action string, so
                // whichever receiver is registered for it decides what happens, and nothing
                // happens if none is registered.
                context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))
            }
            is HomeAction.TrainingSessionEvent -> {
                // TrainingEvent and TrainingSessionEvent both start TrainingActivity with no
                // extras.
                context.startActivity(Intent(context, TrainingActivity::class.java))
            }
            is HomeAction.SelfAssignedWorkoutListEvent -> {
                // Launched by class name like CreateWorkoutEvent, with the same resolution at
                // launch time.
                context.startActivity(Intent().setClassName(context, "com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity"))
            }
            is HomeAction.ProfileEvent -> {
                // A broadcast like ChatEvent, with no extras.
                context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_PROFILE"))
            }
            is HomeAction.QuestionnairesEvent -> {
                context.startActivity(Intent(context, QuestionnairesActivity::class.java))
            }
            is HomeAction.ShopEvent -> {
                // A broadcast like ChatEvent, with no extras.
                context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))
            }
            is HomeAction.NotificationHistoryEvent -> {
                // The extras are fixed and not taken from the action: idPush is -1 and message is
                // null, set in a Bundle and copied in with putExtras.
                val intent = Intent(context, NotificationHistoryActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putInt("idPush", -1)
                        putString("message", null)
                    }
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }
            is HomeAction.DietSelectedEvent -> {
                val intent = Intent(context, DietActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        // dietDay has to be Parcelable to go into the Bundle, and it is the only
                        // extra the diet screen receives here.
                        putParcelable("dietDay", action.dietDay)
                    }
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }
            is HomeAction.ScrollToContactEvent -> {
                // A broadcast like ChatEvent, with no extras.
                context.sendBroadcast(Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"))
            }
            else -> {}
        }
    }
}
