/*
 * Draws one diary-tab card chosen by the section's type. Every card gets the same two colours, and
 * the single onTapAction callback is wrapped into each card's click handlers. Every card but the
 * diet card receives the colours as ARGB longs; the diet card takes the Compose Colors as they
 * are. Taps never navigate here: each becomes a HomeAction handed back to the caller.
 */
package app.photos

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.diary.ui2.DiaryActivityClickHandler
import app.diary.ui2.DietClickAction
import app.diary.ui2.DietItemClickAction
import app.diary.ui2.DietSelectedAction
import app.diary.ui2.OpenBookingAction
import app.diary.ui2.OpenRewardsAction
import app.diary.ui2.OpenRewardsHubAction
import app.diary.ui2.RedeemClickAction
import app.diary.ui2.OpenTrainingAction
import app.diary.ui2.SearchQueryAction
import app.diet.ui.DietTabSection
import app.home.HomeAction
import app.home.ui.showHomeTab
import app.rewards2.RewardsHome
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import scale.ui.ScaleTab

/**
 * One section of the diary tab, drawn by its type's card: the member's diary, the training plan,
 * the diet of the day, the last weighing (scale.ui.ScaleTab), the member's rewards (RewardsHome).
 * Each card's taps go out as HomeActions.
 */
@Composable
fun DiaryCard(
    section: HomeTabSection,
    colorIcon: Color,
    disabledColor: Color,
    animation: Boolean,
    onTapAction: (HomeAction) -> Unit,
    onTapCard: () -> Unit
) {
    // toArgb packs the colour into an Int. An opaque colour has its top bit set, so the Int is
    // negative and toLong keeps the sign: opaque white becomes -1, not 4294967295.
    val primary = colorIcon.toArgb().toLong()
    // This carries disabledColor, which the cards below use as their title, text or content
    // colour.
    val onPrimary = disabledColor.toArgb().toLong()
    when (section.type) {
        // The diary card takes onPrimary for its title and primary for its button; its two taps go
        // out through wrapper actions built on onTapAction.
        HomeTabCustomizationType.DIARY -> HomeDiarySection(
            section = section,
            tabMode = false,
            titleColor = onPrimary,
            buttonColor = primary,
            onNavItemSchedule = DiaryActivityClickHandler(onTapAction),
            navToBookingDiary = OpenBookingAction(onTapAction)
        )
        // Primary fills the training container and onPrimary colours its content. Choosing a
        // self-assigned workout is sent as a fixed event, not through a wrapper action.
        HomeTabCustomizationType.TRAINING -> showHomeTab(
            section = section,
            containerColor = primary,
            contentColor = onPrimary,
            navToWorkoutAssigned = SearchQueryAction(onTapAction),
            navToRoutineAssigned = OpenTrainingAction(onTapAction),
            onClickGoToSelectWorkout = { onTapAction(HomeAction.SelfAssignedWorkoutListEvent) }
        )
        // The diet card takes the Compose Colors directly, with disabledColor as text and
        // colorIcon as button; the contact tap becomes a scroll event.
        HomeTabCustomizationType.DIET -> DietTabSection(
            tabSection = section,
            textColor = disabledColor,
            buttonColor = colorIcon,
            onClickCard = DietClickAction(onTapAction),
            onClickGenerateDiet = DietSelectedAction(onTapAction),
            onClickRequestLOPD = DietItemClickAction(onTapAction),
            onClickContact = { onTapAction(HomeAction.ScrollToContactEvent) }
        )
        // The scale card offers two ways to record a weight, each sent as its own fixed event.
        HomeTabCustomizationType.BODY_COMPOSITION -> ScaleTab(
            section = section,
            backgroundColor = primary,
            textColor = onPrimary,
            navToManualRegistry = { onTapAction(HomeAction.ManualRegisterWeightEvent) },
            navToBasculeRegistry = { onTapAction(HomeAction.RegisterWeightEvent) }
        )
        // The rewards card's three taps go out through separate wrapper actions; its points button
        // uses the same primary and onPrimary pair.
        HomeTabCustomizationType.REWARDS -> RewardsHome(
            clickShowRewards = OpenRewardsAction(onTapAction),
            clickGoToRewards = OpenRewardsHubAction(onTapAction),
            clickGoToRewardsRequested = RedeemClickAction(onTapAction),
            section = section,
            pointsButtonColor = primary,
            pointsButtonTextColor = onPrimary
        )
    }
}
