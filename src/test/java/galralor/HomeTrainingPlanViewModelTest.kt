package galralor

import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.CustomMemberPermission
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * The home's training-plan card through HomeTrainingPlanViewModel as App's Koin gives it: with no
 * plan assigned the card shows its error state, with a workout (no routine) that workout's card; the member's own permission to assign a plan wins
 * over the centre's.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTrainingPlanViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** Review (rv6c): no routine (the resume's 1001) and no workout (v2: 204) is the empty card, which offers to choose a plan. */
    @Test
    fun noPlanAssignedShowsTheEmptyCard() {
        val viewModel = GlobalContext.get().get<HomeTrainingPlanViewModel>()
        assertEquals(HomeTrainingPlanViewModel.UiState.Loading, viewModel.state.value)
        viewModel.requestTrainingPlanData()
        repeat(200) { if (viewModel.state.value == HomeTrainingPlanViewModel.UiState.Loading) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(HomeTrainingPlanViewModel.UiState.Empty, viewModel.state.value)
    }

    @Test
    fun aMemberWithAWorkoutAndNoRoutineGetsTheWorkoutsCard() {
        backend.diary.setWorkoutV2Resume(MEMBER, WorkoutV2ResumeData("w1", "Legs day", null, 3))
        val viewModel = GlobalContext.get().get<HomeTrainingPlanViewModel>()
        viewModel.requestTrainingPlanData()
        repeat(200) { if (viewModel.state.value !is HomeTrainingPlanViewModel.UiState.WorkoutContent) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // the resume's 1001 -> the assigned workout, whose id the card's tap opens (SeeWorkoutActivity)
        val card = (viewModel.state.value as? HomeTrainingPlanViewModel.UiState.WorkoutContent)?.workoutV2ResumeData
        assertEquals("w1" to "Legs day", card?.id to card?.name)
    }

    @Test
    fun theMembersPermissionWinsOverTheCentres() {
        val viewModel = GlobalContext.get().get<HomeTrainingPlanViewModel>()
        // no custom app permissions: the centre's (off by default)
        assertFalse(viewModel.canSelfAssignPlan())
        GlobalContext.get().get<SettingsRepository>().customAppRepository.customApp =
            CustomAppDto(memberPermissions = CustomMemberPermission(false, false, false, canSelfAssignTrainingPlan = true))
        assertTrue(viewModel.canSelfAssignPlan())
    }
}
