/*
 * Defines the closed set of home-screen intents. Actions that carry no data are singleton objects,
 * and those with a payload are data classes, so a when over HomeAction can match each case by
 * type.
 */
package app.home

import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

/**
 * What a tap on the home screen asks for; app.navigation2.NavigationActionHandler routes each one
 * to its screen (the diary tab's onEvent). Actions it has no branch for are ignored.
 */
sealed class HomeAction {
    /**
     * As a data class, this event compares by its fields, so two events with equal payloads are
     * equal.
     */
    data class OpenRewardsTutorialEvent(val openBeforeRewards: Boolean) : HomeAction()
    /**
     * The url is nullable, so a handler must cope with an event that has no address.
     */
    data class WebViewEvent(val url: String?) : HomeAction()
    /**
     * An object is a single instance, so any check against it matches every emission of this
     * action.
     */
    object QrEvent : HomeAction()
    object SettingsEvent : HomeAction()
    object WalletEvent : HomeAction()
    object RewardsEvent : HomeAction()
    object RewardsHomeEvent : HomeAction()
    data class RedeemSelectedEvent(val redeem: RedeemViewData) : HomeAction()
    object BraveVanEvent : HomeAction()
    object CreateWorkoutEvent : HomeAction()
    /**
     * Unlike the URL of WebViewEvent, the query is never null.
     */
    data class SearchQueryEvent(val query: String) : HomeAction()
    object TrainingEvent : HomeAction()
    object ManualRegisterWeightEvent : HomeAction()
    object RegisterWeightEvent : HomeAction()
    /**
     * ElbeMexEvent's action may be null, while ExternalBookingEvent's booking action may not.
     */
    data class ElbeMexEvent(val action: ElbeMexAction?) : HomeAction()
    data class InductionConfigEvent(val configData: BraveVanConfigData) : HomeAction()
    data class ExternalBookingEvent(val action: BookingAction) : HomeAction()
    object FaceRecognitionEvent : HomeAction()
    object DalvoTixEvent : HomeAction()
    object ChatEvent : HomeAction()
    object TrainingSessionEvent : HomeAction()
    object SelfAssignedWorkoutListEvent : HomeAction()
    object ProfileEvent : HomeAction()
    object QuestionnairesEvent : HomeAction()
    object ShopEvent : HomeAction()
    object NotificationHistoryEvent : HomeAction()
    data class DietSelectedEvent(val dietDay: DietViewData) : HomeAction()
    object ScrollToContactEvent : HomeAction()

    // Sent by the diary screen; no screen handles them yet.
    object OpenDiet : HomeAction()
    object OpenCalendar : HomeAction()
    object OpenBodyComposition : HomeAction()
    object OpenChallenges : HomeAction()
    object OpenWorkout : HomeAction()
    object DietLikeEvent : HomeAction()
    object EmitFirstEvent : HomeAction()
    object EmitSecondEvent : HomeAction()
    object EmitThirdEvent : HomeAction()
    object None : HomeAction()
    /**
     * A class, not an object: each instance is distinct and never equal to another, so every
     * emission counts as a new event.
     */
    class SessionExpired : HomeAction()
}
