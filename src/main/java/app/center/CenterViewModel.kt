/*
 * Holds the centre tab's screen state as one UiState flow the UI observes, plus internal fields
 * that the block classes and functions it passes itself to can read and write. refresh publishes a
 * loading state, clears both load flags and starts the options and contact requests side by side.
 * notifyLoadComplete does nothing until both flags are true; it then derives selectedIndex and
 * launches UpdateScreenBlock to publish the screen. The other getters read the repositories or the
 * loaded sections on demand.
 */
package app.center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountselector.AccountSelectorRepository
import app.repository.CenterRepository
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.ExternalAppsRepository
import app.repository.LoginRepository
import app.repository.OptionsMenuRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import app.result.Result
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class CenterViewModel(
    internal val settings: SettingsRepository,
    private val centerSelectedRepository: CentersRepository,
    private val optionsMenuRepositoryImpl: OptionsMenuRepository,
    internal val contactDetailsCenterRepository: CenterRepository,
    internal val externalAppsRepository: ExternalAppsRepository,
    private val virtualRepository: VirtualRepository,
    internal val dietRepository: DietRepository,
    private val loginRepository: LoginRepository,
    private val accountSelectorRepository: AccountSelectorRepository
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val mainCenterOptions: List<CenterTabSection> = emptyList(),
        val secondaryCenterOptions: List<CenterTabSection> = emptyList(),
        val contacts: List<CenterContactData> = emptyList(),
        val openExternalApp: ExternalApp? = null,
        val errorMessage: String? = null,
        val showContactDialog: Boolean = false,
        val dietTodayData: DietTodayData? = null,
        val shouldScrollToContact: Boolean = false,
        val selectedIndex: Int = 0,
        val hasPendingNotification: Boolean = false
    )

    /**
     * Internal so the blocks can publish to it; the UI only gets the read-only state below.
     */
    internal val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    internal var isReady = false
    /**
     * These two flags gate notifyLoadComplete, one per concurrent request; refresh clears each
     * just before launching the request that belongs to it.
     */
    internal val mainLoaded = AtomicBoolean(false)
    internal val secondaryLoaded = AtomicBoolean(false)
    internal var mainCenterSections: MutableList<CenterTabSection> = mutableListOf()
    internal var centerContacts: List<CenterContactData> = emptyList()
    /**
     * Recomputed from 2 on every completed load, so repeated refreshes start from the same base.
     */
    internal var selectedIndex: Int = 2
    internal var dietTodayData: DietTodayData? = null
    internal var hasError: Boolean = false
    internal var isFirstLoad: Boolean = false
    val canMemberCreateDiet: Boolean
        get() = settings.permissions.centerPermission.canMemberCreateDiet

    /** Set by the tab's notification receiver before it reloads. */
    var thereAreNotifications: Boolean = false

    /** The chosen centre's name, the tab's title. */
    fun getCenterName(): String = centerSelectedRepository.getCenterName()

    fun getCenterId(): String = centerSelectedRepository.getCenterId()

    /** The member's email, for the centre's web pages (fees, services). */
    fun getEmail(): String = settings.getPersonalData().email ?: ""

    /** The centre's primary colour, tinting the pages the tab opens. */
    fun getCustomColorForbtn(): Int = settings.customAppRepository.getPrimaryColor()

    fun isRewardsTutorialDone(): Boolean = settings.getSettings().isTutorialDone

    /** The link of the centre's section of that type, if it has one. */
    private fun sectionUrl(type: CenterTabCustomizationType): String? =
        mainCenterSections.firstOrNull { it.sectionType == type }?.targetUrl

    fun getOccupationUrl(): String? = sectionUrl(CenterTabCustomizationType.CAPACITY)

    fun getUrlExternalBooking(): String? = sectionUrl(CenterTabCustomizationType.EXTERNAL_BOOKINGS)

    fun getUrlSecondaryExternalBooking(): String? =
        sectionUrl(CenterTabCustomizationType.EXTERNAL_BOOKINGS_SECONDARY)

    /** Fetches the partner app [appId] and hands it (or the failure's message) to [launcher]. */
    fun launchExternalApp(launcher: (ExternalApp?, String?) -> Unit, appId: String) {
        // Running in viewModelScope ties the fetch to this view model's lifetime, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { actionClickExternalApp(this@CenterViewModel, appId, launcher) }
    }

    /** Fetches today's diet for the diet option (RequestDietTodayBlock) and hands its event to [onResult]. */
    fun requestDietToday(onResult: (DietEvent) -> Unit) {
        viewModelScope.launch { RequestDietTodayBlock(this@CenterViewModel, onResult)() }
    }

    init {
        viewModelScope.launch {
            // refresh launches its own coroutine, so this outer launch only adds one hop before
            // the first load starts.
            refresh()
        }
    }

    /**
     * Called after each request, so only the call that finds both flags set does the work.
     * Example: 4 main sections and 3 contacts give 2 + 4 / 2 + 3 = 7; integer division makes 5
     * sections count as 2.
     */
    internal fun notifyLoadComplete() {
        if (mainLoaded.get() && secondaryLoaded.get()) {
            selectedIndex = 2 + (mainCenterSections.size / 2)
            selectedIndex += centerContacts.size

            // Launched because this function is not suspend, so the update runs in its own
            // coroutine after this call returns.
            viewModelScope.launch {
                UpdateScreenBlock(this@CenterViewModel, false)()
            }
        }
    }

    /**
     * Returns false only when the call succeeds, the list is non-empty, its first entry has at
     * least one category and some category has videos; a failure or a null list counts as empty.
     */
    internal suspend fun isVirtualClasesEmpty(): Boolean {
        var isEmpty = true
        val videoCategoriesList = virtualRepository.getDalvoTix()
        if (videoCategoriesList is Result.Success) {
            if (!videoCategoriesList.data.isNullOrEmpty()) {
                videoCategoriesList.data?.getOrNull(0)?.categories?.let { videoCategories ->
                    if (videoCategories.isNotEmpty()) {
                        // all on a list of categories whose video lists are all empty gives true;
                        // one category with a video gives false.
                        isEmpty = videoCategories.all { it.videos.isEmpty() }
                    }
                }
            }
        }
        return isEmpty
    }

    fun refresh() {
        viewModelScope.launch {
            // A fresh UiState drops the previous lists, error and dialog flags, so the screen
            // shows only loading until the next update.
            mutableState.value = UiState(isLoading = true)
            // Cleared before the launch so that a true flag left from an earlier load cannot
            // satisfy notifyLoadComplete early.
            mainLoaded.set(false)
            viewModelScope.launch {
                RequestCenterOptionsBlock(this@CenterViewModel)()
            }
            secondaryLoaded.set(false)
            viewModelScope.launch {
                RequestCenterContactBlock(this@CenterViewModel)()
            }
        }
    }
}
