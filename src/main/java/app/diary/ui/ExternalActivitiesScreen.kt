package app.diary.ui

import android.content.Context
import androidx.fragment.app.u0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import nav.externalactivities.ExternalActivitiesArgs
import app.components.loadingView
import app.externalactivity.ExternalActivityUiState
import app.externalactivity.ExternalActivityViewModel
import app.externalactivity.GetExternalActivityDataContinuation
import com.google.android.gms.internal.measurement.x3_2
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.onLifecycleEvent
import j0.j1_2
import j0.z2_2
import w.i1_2

/**
 * Screen with pull-to-refresh around a loading view or the activity list, reloading the data
 * whenever the screen resumes.
 */
fun ExternalActivitiesScreen(
    externalActivityViewModel: ExternalActivityViewModel?,
    args: ExternalActivitiesArgs,
    onClickClose: () -> Unit,
    navigator: c4.o,
    parentComposer: j0.g_2,
    changed: Int,
    defaults: Int,
) {
    val composer = parentComposer.p(1145008372)
    val empty = j0.g_2.a_2.a
    val changedFlags: Int
    val viewModel: ExternalActivityViewModel
    // Bit 1 of defaults means the caller left the view model argument out.
    if ((defaults and 1) != 0) {
        // No view model was passed: resolve it through Koin
        composer.e(-1274215363)
        // Without a store owner or a started Koin application, composition fails here with an
        // explicit message.
        val storeOwner = y3.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val koinApplication = u0_2.L
            ?: throw IllegalStateException("KoinApplication has not been started")
        val rootScope = koinApplication.a.b
        composer.e(1509148312)
        composer.e(-3686552)
        val keysChanged = composer.I(null) or composer.I(null)
        var remembered = composer.d0()
        // The view model is created once and remembered; both keys are null, so later passes reuse
        // the stored instance.
        if (keysChanged || remembered === empty) {
            val viewModelClass = ExternalActivityViewModel::class
            val factory = a1.g_2.I(storeOwner, viewModelClass, null, rootScope)
            remembered = x3_2.b(viewModelClass, ViewModelProvider(storeOwner, factory), composer)
        }
        composer.T(false)
        composer.T(false)
        composer.T(false)
        viewModel = remembered as ExternalActivityViewModel
        // Clears the changed bits for the first parameter, because the value now comes from the
        // remembered instance and not from the caller.
        changedFlags = changed and 0xe.inv()
    } else {
        // When defaults bit 1 is clear, the caller must pass a non-null view model.
        viewModel = externalActivityViewModel!!
        changedFlags = changed
    }

    val uiState = a3.b_2.t(viewModel.uiStateFlow, composer)
    composer.e(-492369756)
    // Remembered across recompositions so the refresh flag keeps its value.
    var refreshing = composer.d0()
    if (refreshing === empty) {
        refreshing = a3.b_2.U(false)
        composer.H0(refreshing)
    }
    composer.T(false)
    @Suppress("UNCHECKED_CAST")
    val isRefreshing = refreshing as j1_2<Boolean>
    val refreshState = t7.g_2.b(isRefreshing.value, composer)
    val context = composer.v(androidx.compose.ui.platform.h0.b_4) as Context
    val errorText = na.a_2.G0(R.string.txt_external_activities_url_error, composer)
    val settingsRepository = viewModel.settingsRepository
    val primaryColor = settingsRepository.theme.primaryColor(composer)
    val secondaryColor = settingsRepository.theme.secondaryColor(composer)

    // The flag is reset right after launching the load, without waiting for it to finish, so the
    // indicator only flickers briefly.
    val onRefresh: () -> Unit = {
        isRefreshing.value = true
        val idStaffAssignTask = args.activity.idStaffAssignTask ?: -1
        kotlinx.coroutines.g_2.f(
            a3.b_2.G(viewModel), null, 0,
            GetExternalActivityDataContinuation(viewModel, idStaffAssignTask, null), 3
        )
        isRefreshing.value = false
    }

    val indicator = a3.b_2.w(composer, -1981501721) { state: t7.k_2, trigger: h2.d_2, indicatorComposer: j0.g_2, indicatorChanged: Int ->
        val triggerDistance = trigger.v
        // Derives per-parameter changed bits when the caller did not supply them, so the indicator
        // can be skipped if nothing changed.
        val stateFlags = if ((indicatorChanged and 0xe) == 0) {
            (if (indicatorComposer.I(state)) 4 else 2) or indicatorChanged
        } else {
            indicatorChanged
        }
        val flags = if ((indicatorChanged and 0x70) == 0) {
            stateFlags or (if (indicatorComposer.g(triggerDistance)) 32 else 16)
        } else {
            stateFlags
        }
        if ((flags and 0x2db) == 146 && indicatorComposer.s()) {
            indicatorComposer.w()
        } else {
            t7.d_2.a(
                state, triggerDistance, null, false, false, false, z0.r_2.d, primaryColor, null, 0.0f, false, 0.0f,
                indicatorComposer, (flags and 0xe) or 0x180000 or (flags and 0x70), 0, 3900
            )
        }
    }

    t7.g_2.a(
        refreshState, onRefresh, null, false, 0.0f, null, null, indicator, false,
        a3.b_2.w(composer, -858394755) { contentComposer: j0.g_2, contentChanged: Int ->
            if ((contentChanged and 0xb) == 2 && contentComposer.s()) {
                contentComposer.w()
            } else {
                @Suppress("UNCHECKED_CAST")
                val state = uiState as z2_2<ExternalActivityUiState>
                // Shows only the loading view while loading; the list appears once loading ends.
                if (state.value.loading) {
                    contentComposer.e(-482631820)
                    loadingView(null, primaryColor, contentComposer, 0, 1)
                    contentComposer.G()
                } else {
                    contentComposer.e(-482631740)
                    val listModifier = i1_2.f(u0.h_2.a_2.v)
                    x.e.a(
                        listModifier, null, null, false, null, null, null, false,
                        ExternalActivityListContent(
                            changedFlags, primaryColor, secondaryColor, context, state, navigator, args,
                            viewModel, errorText, onClickClose
                        ),
                        contentComposer, 6, 254
                    )
                    contentComposer.G()
                }
            }
        },
        composer, 817889280, 380
    )

    // Reload the activity whenever the screen is resumed
    onLifecycleEvent({ event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            val idStaffAssignTask = args.activity.idStaffAssignTask ?: -1
            kotlinx.coroutines.g_2.f(
                a3.b_2.G(viewModel), null, 0,
                GetExternalActivityDataContinuation(viewModel, idStaffAssignTask, null), 3
            )
        }
    }, composer, 0)

    // Registers how to recompose this screen alone, passing on the resolved view model and setting
    // bit 1 of changed.
    val restartScope = composer.W()
    if (restartScope != null) {
        restartScope.d = { restartComposer: j0.g_2, _: Int ->
            ExternalActivitiesScreen(viewModel, args, onClickClose, navigator, restartComposer, changed or 1, defaults)
        }
    }
}
