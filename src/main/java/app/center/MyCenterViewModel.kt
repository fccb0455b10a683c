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
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MyCenterViewModel(
    private val settings: SettingsRepository,
    private val centerSelectedRepository: CentersRepository,
    private val optionsMenuRepositoryImpl: OptionsMenuRepository,
    private val contactDetailsCenterRepositoryImpl: CenterRepository,
    internal val externalAppsRepository: ExternalAppsRepository,
    private val virtualRepository: VirtualRepository,
    private val dietRepository: DietRepository,
    private val loginRepository: LoginRepository,
    private val accountSelectorRepository: AccountSelectorRepository
) : ViewModel() {

    data class State(
        val loading: Boolean = false,
        val requestError: Boolean = false,
        val mainCenterSections: List<CenterTabSection> = emptyList(),
        val secundaryCenterSections: List<CenterTabSection> = emptyList(),
        val centerContact: List<CenterContactData> = emptyList(),
        val openExternalApp: ExternalApp? = null,
        val errorMessage: String? = null,
        val showContactDialog: Boolean = false,
        val dietTodayData: DietTodayData? = null,
        val scrollToContact: Boolean = false,
        val scrollToIndex: Int = 0,
        val notificationBadge: Boolean = false
    )

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    internal var isReady = false
    internal val mainLoaded = AtomicBoolean(false)
    internal val secondaryLoaded = AtomicBoolean(false)
    internal var mainCenterSections: MutableList<CenterTabSection> = mutableListOf()
    private var centerContacts: List<CenterContactData> = emptyList()
    /**
     * Grows on every completed load and is never reset here, so repeated refreshes keep adding to
     * it.
     */
    private var scrollIndex: Int = 2
    private var dietTodayData: DietTodayData? = null
    private var hasError: Boolean = false
    private var isFirstLoad: Boolean = false
    val canMemberCreateDiet: Boolean
        get() = settings.getCenter().centerPermission.canMemberCreateDiet

    init {
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Called once per finished request; only the call that sees both flags set adjusts the scroll
     * index and updates the screen.
     */
    internal fun notifyLoadComplete() {
        if (mainLoaded.get() && secondaryLoaded.get()) {
            // Starts from 2 and adds half the main sections plus one per contact, e.g. 6 sections
            // and 3 contacts give 2 + 3 + 3 = 8.
            scrollIndex += (mainCenterSections.size / 2)
            scrollIndex += centerContacts.size

            viewModelScope.launch {
                UpdateScreenBlock.run()
            }
        }
    }

    /**
     * Counts as empty unless the first entry of a successful result has at least one category
     * holding videos; a failure, a null or empty list, or no categories all return true.
     */
    internal suspend fun isVirtualClasesEmpty(): Boolean {
        var isEmpty = true
        val videoCategoriesList = virtualRepository.getDalvoTix()
        if (videoCategoriesList is Result.Success) {
            if (!videoCategoriesList.data.isNullOrEmpty()) {
                videoCategoriesList.data?.getOrNull(0)?.categories?.let { videoCategories ->
                    if (videoCategories.isNotEmpty()) {
                        isEmpty = videoCategories.all { it.videos.isEmpty() }
                    }
                }
            }
        }
        return isEmpty
    }

    fun refresh() {
        viewModelScope.launch {
            // Replaces the whole state, so sections, contacts and any earlier error are cleared
            // until the new requests finish.
            mutableState.value = State(loading = true)
            // Each flag is cleared before its request is launched, so a completion left over from
            // an earlier load cannot pair with the new one.
            mainLoaded.set(false)
            viewModelScope.launch {
                RequestCenterOptionsBlock.invoke()
            }
            secondaryLoaded.set(false)
            viewModelScope.launch {
                RequestCenterContactBlock.invoke()
            }
        }
    }
}
