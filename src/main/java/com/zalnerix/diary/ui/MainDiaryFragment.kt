/*
 * Builds the home diary screen as a RecyclerView whose rows are component objects assembled in
 * setupControllers and passed to DiaryAdapter. Loading runs as a chain: an ad event calls
 * checkFacialRecognition, which may ask for the camera permission. It then calls
 * checkRewardsTutorial, which may launch the rewards tutorial, and finally loadDiaryOrHide, which
 * either starts a weighing-history load or builds the rows. LiveData observers and a broadcast
 * receiver are attached when the view is created and on resume and detached on pause, and most of
 * them only redraw the adapter. The steps share adapter, pendingOption and two one-shot
 * AtomicBoolean flags.
 */
package com.zalnerix.diary.ui

import diary.DiaryAdapter
import app.dialogs.AdBlockingFragment as AdsDialog
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.ui.activities.WebViewActivity
import app.diary.component.ChatComponent
import app.diary.component.DietComponent
import app.diary.component.HeaderComponent
import app.diary.component.LastWeightComponent
import app.diary.component.LegacyYourDiaryComponent
import app.diary.component.RewardsComponent
import app.diary.component.ShopDiaryComponent
import app.diary.component.TrainingPlanComponent
import app.diary.component.YourAssistantComponent
import contracts.PermissionRequestContract
import databinding.FragmentMainDiaryBinding
import directions.ActionNavToConversation
import directions.ActionNavToFanZone
import directions.ActionNavToTrainingPlan
import directions.ShowRewards
import utils.recordException as logException
import extensions.safeNavigate
import app.gym.GymSection as HomeTabNoOp
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import rewards.tutorial.RewardsTutorialContract
import app.diary.legacy.AdsViewModel
import app.diary.legacy.MainDiaryViewModel
import viewmodels.WeighingHistoryViewModel
import urls.buildWalletUrl as buildUrl

/**
 * Home fragment that holds three Koin-provided view models and decides which diary cards exist and
 * when they are rebuilt.
 */
class MainDiaryFragment : Fragment() {

    /**
     * Replaced every time the view is inflated, so delayed handlers posted below act on whichever
     * view is current when they run.
     */
    lateinit var binding: FragmentMainDiaryBinding

    /**
     * Unlike the other two view models this one is not private, and setupControllers writes its
     * controllers list, so the card list outlives a single adapter.
     */
    val mainViewModel by viewModel<MainDiaryViewModel>()
    private val adsViewModel by viewModel<AdsViewModel>()
    private val diaryViewModel by viewModel<WeighingHistoryViewModel>()
    private lateinit var navController: NavController
    /**
     * Null until setupControllers runs, and cleared again on view creation and on RESET_HOME;
     * every observer uses a safe call, so notifications that arrive before the list is built do
     * nothing.
     */
    private var adapter: DiaryAdapter? = null
    /**
     * Holds a section chosen by ad options 14–17 while the cards are rebuilt; setupControllers
     * clears it 1300 ms later unless a newer option replaced it.
     */
    private var pendingOption: HomeTabNoOp? = null

    /**
     * Starts true and is set false the first time the camera prompt is shown; nothing here sets it
     * back, so the prompt appears at most once per fragment instance.
     */
    private val facialRecognitionShow = AtomicBoolean(true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainDiaryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPause() {
        // Observers were bound to the view lifecycle in onViewCreated; they are removed here so no
        // callback runs while paused, and they are re-added in onResume.
        adsViewModel.diaryListener.removeObserver(adsObserver)
        mainViewModel.lifecycleObserver.removeObserver(userObserver)
        diaryViewModel.mainNotifications.removeObserver(notificationsObserver)
        diaryViewModel.messages.removeObserver(messagesObserver)
        diaryViewModel.shopSales.removeObserver(shopObserver)
        diaryViewModel.rewards.removeObserver(rewardsObserver)
        diaryViewModel.onRewardsTutorialCompleted.removeObserver(tutorialObserver)
        isResumed.set(false)

        // unregisterReceiver throws when the receiver is not currently registered, for example
        // when pausing before any registration succeeded; that exception is swallowed here.
        try {
            context?.unregisterReceiver(eventReceiver)
        } catch (ignored: Exception) {
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers the same receiver and the same two actions that onPause unregisters, keeping
        // the pair balanced across pause and resume cycles.
        context?.registerReceiver(
            eventReceiver,
            IntentFilter().apply {
                addAction("com.Zaltalin.TgApp.RESET_HOME")
                addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
            }
        )
        // diaryListener is a SingleLiveEvent: it wraps adsObserver, so onPause's removeObserver
        // leaves it registered and it is not added again here.
        mainViewModel.lifecycleObserver.observe(viewLifecycleOwner, userObserver)
        diaryViewModel.mainNotifications.observe(viewLifecycleOwner, notificationsObserver)
        diaryViewModel.messages.observe(viewLifecycleOwner, messagesObserver)
        diaryViewModel.shopSales.observe(viewLifecycleOwner, shopObserver)
        diaryViewModel.rewards.observe(viewLifecycleOwner, rewardsObserver)
        diaryViewModel.onRewardsTutorialCompleted.observe(viewLifecycleOwner, tutorialObserver)
        // The list is hidden and the loading frame shown on every resume; setupControllers shows
        // the list again, and loadDiaryOrHide hides the frame only on the branch that builds the
        // cards.
        binding.rvDiary.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        mainViewModel.loadDiary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before any navigation below; the push routing and every component built in
        // setupControllers use this controller.
        navController = view.findNavController()

        //Listener para borrar el adapter
        val filter = IntentFilter().apply {
            addAction("com.Zaltalin.TgApp.RESET_HOME")
            addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
        }

        context?.registerReceiver(
            eventReceiver,
            filter
        )

        // adsObserver is registered only here, unlike the other observers, which onResume attaches
        // again.
        adsViewModel.diaryListener.observe(
            viewLifecycleOwner,
            adsObserver
        )
        mainViewModel.lifecycleObserver.observe(
            viewLifecycleOwner,
            userObserver
        )

        diaryViewModel.mainNotifications.observe(
            viewLifecycleOwner,
            notificationsObserver
        )
        diaryViewModel.messages.observe(
            viewLifecycleOwner,
            messagesObserver
        )
        diaryViewModel.shopSales.observe(
            viewLifecycleOwner,
            shopObserver
        )
        diaryViewModel.rewards.observe(
            viewLifecycleOwner,
            rewardsObserver
        )
        diaryViewModel.onRewardsTutorialCompleted.observe(
            viewLifecycleOwner,
            tutorialObserver
        )

        binding.rvDiary.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
        }

        // A fresh view starts with no adapter reference, so redraw requests are ignored until
        // setupControllers builds a new one.
        adapter = null

        if (mainViewModel.notificationPush.preferences.isPush()) {
            val type = mainViewModel.notificationPush.preferences.getType()

            // These types open the notification history with the push id and its message, using an
            // empty string when the message is null.
            if (type == "1" || type == "7" || type == "4" || type == "9") {
                val message = mainViewModel.notificationPush.preferences.getMessage() ?: ""
                val idPush = mainViewModel.notificationPush.preferences.getId()
                // Navigation happens only if the current destination defines the action; otherwise
                // nothing opens, and the push is still cleared below.
                navController.currentDestination?.let { destination ->
                    if (destination.getAction(R.id.action_nav_to_notification_history) != null) {
                        val options = Bundle().apply {
                            putInt("idPush", idPush)
                            putString("message", message)
                        }

                        navController.navigate(
                            R.id.action_nav_to_notification_history,
                            options
                        )
                    }
                }
            } else if (type == "2") {
                // Type "2" carries a ConversationActive serialized as JSON in the message; a parse
                // or navigation failure is logged and the screen stays as it is.
                try {
                    val conversation: ConversationActive =
                        Gson().fromJson(
                            mainViewModel.notificationPush.preferences.getMessage() ?: "",
                            ConversationActive::class.java
                        )

                    val action = ActionNavToConversation(conversation, null)

                    navController.currentDestination?.let { destination ->
                        if (destination.getAction(
                                R.id.action_nav_to_conversation
                            ) != null
                        ) {
                            navController.navigate(action)
                        }
                    }
                } catch (e: Exception) {
                    logException(e, null)
                }
            }

            mainViewModel.notificationPush.preferences.clear()
        }

        // Pull-to-refresh reruns only loadDiaryOrHide, skipping the permission and tutorial
        // checks; the spinner is stopped in userObserver, not here.
        binding.swipeMainDiary.apply {
            setOnRefreshListener {
                loadDiaryOrHide()
            }

            setColorSchemeColors(
                ContextCompat.getColor(requireActivity(), R.color.corporate_color)
            )
        }
    }

    /**
     * When isMyNutriAccount is true, this call only starts loadWeighingHistory and builds no
     * cards; otherwise it hides the loading frame and builds the card list at once.
     */
    fun loadDiaryOrHide() {
        if (diaryViewModel.settings.preferences.isMyNutriAccount()) {
            diaryViewModel.loadWeighingHistory()
        } else {
            binding.frameLoading.visibility = View.GONE
            setupControllers()
        }
    }

    /**
     * Rebuilds the whole card list and a new adapter on each call, fading the list in; it does not
     * touch the loading frame.
     */
    fun setupControllers() {
        binding.rvDiary.apply {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            visibility = View.VISIBLE
        }

        with(mainViewModel) {
            // A new list is made on each call, so repeated rebuilds never stack duplicate
            // components.
            controllers = arrayListOf()

            val adsRepository = adsRepository
            val settings = adsRepository.memberSettings
            val settingsCenter = adsRepository.centerSettings
            //orden de los muestra contenidos del home
            controllers.add(HeaderComponent(navController))
            //perfil deportivo
            controllers.add(LegacyYourDiaryComponent(this@MainDiaryFragment, navController, get(), get()))
            if (settingsCenter.centerSetting.mustShowTrainingSection) {
                //entrenamientos
                controllers.add(TrainingPlanComponent(this@MainDiaryFragment, navController, get()))
            }
            //último peso
            controllers.add(LastWeightComponent(this@MainDiaryFragment, navController, get(), get(), childFragmentManager))

            // YourAssistantComponent is inserted at index 1 after the fixed cards are in place.
            // For example, with training shown the list becomes Header, YourAssistant,
            // LegacyYourDiary, TrainingPlan, LastWeight, followed by whichever of diet, chat, shop
            // and rewards are enabled, in that order.
            if (settings.isActiveOnBoarding && settings.isAnsweredOnBoarding
                && adsRepository.braveVanPreferences.isOnBoardingNotComplete()
            ) {
                //yourAssistant
                controllers.add(1, YourAssistantComponent(this@MainDiaryFragment, navController, get()))
            }
            if (settingsCenter.centerPermission.isActiveDiet) {
                controllers.add(DietComponent(this@MainDiaryFragment, navController, get(), get()))
            }

            if (settingsCenter.centerPermission.isActiveChat) {
                controllers.add(ChatComponent(this@MainDiaryFragment, get(), get()))
            }
            if (settingsCenter.centerPermission.isActiveShop) {
                controllers.add(ShopDiaryComponent(this@MainDiaryFragment, navController, get()))
            }

            if (settingsCenter.centerPermission.isActiveRewardForMembers) {
                controllers.add(RewardsComponent(this@MainDiaryFragment, navController, get(), get()))
            }

            // Koin resolves every get() argument above when each component is constructed, so each
            // rebuild creates new component instances.
            adapter = DiaryAdapter(controllers)

            binding.rvDiary.adapter = adapter

            // The delayed clear compares against the captured option. For example, if option 14 is
            // pending and option 15 is set within 1300 ms, the first runnable leaves 15 in place
            // and only the second one clears it.
            pendingOption?.let { option ->
                Handler(Looper.getMainLooper()).postDelayed({
                    if (pendingOption == option) {
                        pendingOption = null
                    }
                }, 1300)
            }
        }
    }

    /**
     * The camera prompt needs facial recognition enabled for the center, no facial-recognition
     * URL, a stored facial state other than 2, and the one-shot flag still set.
     */
    fun checkFacialRecognition() {
        with(mainViewModel.adsRepository) {
            // The first time these conditions hold, the chain stops here to ask for the camera; the
            // answer reruns the check, and the flag then lets it fall through to the rewards check.
            if (centerSettings.centerPermission.isActiveFacialRecognition &&
                facialSettings.urlFacialRecognition == null &&
                mainViewModel.faceRecognitionRepository.preferences.getFacialState() != 2 &&
                facialRecognitionShow.get()
            ) {
                facialRecognitionShow.set(false)
                permissionLauncher.launch(Manifest.permission.CAMERA)
                return
            }
        }

        checkRewardsTutorial()
    }

    /**
     * Uses the same one-shot pattern as the camera check; the tutorial's result goes straight to
     * loadDiaryOrHide, so each prompt can stop the chain only once per fragment instance.
     */
    fun checkRewardsTutorial() {
        if (mainViewModel.adsRepository.centerSettings.centerPermission.isActiveRewardForMembers &&
            !mainViewModel.adsRepository.homeSettings.isTutorialDone() &&
            rewardsShow.get()
        ) {
            rewardsShow.set(false)
            rewardsLauncher.launch(Unit)
            return
        }

        loadDiaryOrHide()
    }

    /**
     * Removes only the first component whose getDiaryComponent matches; if none matches, the list
     * is unchanged but the adapter is still reset and redrawn.
     */
    fun removeController(component: DiaryComponentEnum) {
        mainViewModel.apply {
            controllers.find { callback ->
                callback.getDiaryComponent() == component
            }?.let { callback ->
                controllers.remove(callback)
            }
        }

        // Every entry of the adapter's items is set to false before the full redraw, whatever the
        // component removed.
        adapter?.apply {
            for (index in items.indices) {
                items[index] = false
            }

            notifyDataSetChanged()
        }
    }

    /**
     * Records the ad id, then maps option to a HomeTabNoOp entry by sectionId. An unknown option
     * falls back into the permission, tutorial and load chain.
     */
    private val diaryListener =
        AdsDialog.AdClickListener { option, id ->
            adsViewModel.setAdId(id)

            val action = HomeTabNoOp.values().find { it.sectionId == option }
            if (action == null) {
                checkFacialRecognition()
            } else {
                // Branches on the enum constant's position rather than its name, so reordering
                // HomeTabNoOp's constants changes what each option does; positions past 17 take
                // the else branch.
                when (action.ordinal) {
                    0 -> {
                        // The fragment does not navigate itself here; it broadcasts an action for
                        // whichever receiver handles shop navigation.
                        requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))
                    }

                    1 -> {
                        val context = requireActivity()
                        // The wallet URL is built from the stored id converted to Int and the
                        // stored token; options 3 and 4 append a string resource to the same base.
                        val token = mainViewModel.tokenPreference.get()
                        openWebView(
                            buildUrl(mainViewModel.idPreference.get().toInt(), context, token)
                        )
                    }

                    2 -> {
                        // When the tutorial is done, rewards open directly, but only while
                        // main_diary is the current destination; otherwise ShowRewards(true) goes
                        // through safeNavigate.
                        if (mainViewModel.adsRepository.homeSettings.isTutorialDone()) {
                            val destination = navController.currentDestination
                            if (destination != null && R.id.main_diary == destination.id) {
                                navController.navigate(R.id.nav_to_rewards, null)
                            }
                        } else {
                            navController.safeNavigate(ShowRewards(true))
                        }
                    }

                    3 -> {
                        val context = requireActivity()
                        val token = mainViewModel.tokenPreference.get()
                        openWebView(
                            buildUrl(mainViewModel.idPreference.get().toInt(), context, token) +
                                    context.getString(R.string.url_base_easy_query_redirect_fee)
                        )
                    }

                    4 -> {
                        val context = requireActivity()
                        val token = mainViewModel.tokenPreference.get()
                        openWebView(
                            buildUrl(mainViewModel.idPreference.get().toInt(), context, token) +
                                    context.getString(R.string.url_base_easy_query_redirect_services)
                        )
                    }

                    5 -> {
                        navController.safeNavigate(ActionNavToTrainingPlan(null))
                    }

                    6 -> {
                        // Options 6 and 8 swap the list for the loading frame and swap back only
                        // in the view model's completion callback.
                        binding.rvDiary.visibility = View.GONE
                        binding.frameLoading.visibility = View.VISIBLE

                        mainViewModel.loadSettings {
                            binding.frameLoading.visibility = View.GONE
                            binding.rvDiary.visibility = View.VISIBLE
                        }
                    }

                    7 -> {
                        navController.safeNavigate(
                            ActionOnlyNavDirections(R.id.action_nav_to_virtual_classes)
                        )
                    }

                    8 -> {
                        binding.rvDiary.visibility = View.GONE
                        binding.frameLoading.visibility = View.VISIBLE

                        mainViewModel.checkDiet {
                            binding.frameLoading.visibility = View.GONE
                            binding.rvDiary.visibility = View.VISIBLE
                        }
                    }

                    9 -> {
                        val publicCapacityUrl =
                            mainViewModel.adsRepository.centerSettings.centerSetting.publicCapacityUrl
                        // A center without a public capacity URL makes this option do nothing.
                        if (publicCapacityUrl != null) {
                            openWebView(publicCapacityUrl)
                        }
                    }

                    10 -> {
                        navController.safeNavigate(
                            ActionOnlyNavDirections(R.id.action_nav_to_questionnaries)
                        )
                    }

                    11 -> {
                        navController.safeNavigate(ActionNavToFanZone(-1, null))
                    }

                    12 -> {
                        requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_PROFILE"))
                    }

                    13 -> {
                        //redirect chat fragment
                        requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))
                    }

                    // These options stash the section and rebuild the cards immediately, bypassing
                    // the camera and tutorial checks.
                    14, 15, 16, 17 -> {
                        pendingOption = action
                        setupControllers()
                    }

                    else -> checkFacialRecognition()
                }
            }
        }

    /**
     * Ignores the emitted value: it stops any refresh spinner, then runs loadDiaryOrHide one
     * second later on the main looper.
     */
    private val userObserver =
        Observer<Any?> {
            with(binding.swipeMainDiary) {
                if (isRefreshing) {
                    isRefreshing = false
                }

                Handler(Looper.getMainLooper())
                    .postDelayed({
                        loadDiaryOrHide()
                    }, 1000)
            }
        }

    /**
     * Any emission from the ads listener starts the chain at the camera check.
     */
    private val adsObserver =
        Observer<Any?> {
            checkFacialRecognition()
        }

    /**
     * Opens WebViewActivity with the URL and the color from colorResolver as extras under the keys
     * URL_CUSTOM and CUSTOM_COLOR.
     */
    fun openWebView(url: String) {
        Intent(
            requireContext(),
            WebViewActivity::class.java
        ).let { intent ->
            intent.putExtra(
                "URL_CUSTOM", url
            )
            intent.putExtra(
                "CUSTOM_COLOR",
                mainViewModel.adsRepository.colorResolver.get()
            )

            requireActivity().startActivity(intent)
        }
    }

    /**
     * This observer and the four after it ignore their values and redraw every row; they are
     * no-ops while adapter is null.
     */
    private val messagesObserver =
        Observer<Any?> {
            adapter?.notifyDataSetChanged()
        }

    private val notificationsObserver =
        Observer<Any?> {
            adapter?.notifyDataSetChanged()
        }

    private val shopObserver =
        Observer<Any?> {
            adapter?.notifyDataSetChanged()
        }

    private val rewardsObserver =
        Observer<Any?> {
            adapter?.notifyDataSetChanged()
        }

    private val tutorialObserver =
        Observer<Any?> {
            adapter?.notifyDataSetChanged()
        }

    /**
     * RESET_HOME only drops the fragment's adapter reference, so the RecyclerView keeps showing
     * the old adapter until setupControllers attaches a new one. A new-messages notice rebinds the
     * last row with payload false; for example, with 6 items, position 5 is rebound.
     */
    private val eventReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?
            ) {
                intent?.let {
                    intent.action?.let { action ->
                        when (action) {
                            "com.Zaltalin.TgApp.RESET_HOME" -> {
                                adapter = null
                            }

                            "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" -> {
                                adapter?.apply {
                                    notifyItemChanged(itemCount - 1, false)
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * One-shot flag for the rewards tutorial, cleared at its first launch and never set back here.
     */
    private val rewardsShow = AtomicBoolean(true)
    private val isResumed = AtomicBoolean(false)

    private val permissionLauncher: ActivityResultLauncher<String>

    /**
     * registerForActivityResult must run before the fragment is created, so it is done at
     * construction time; the callback ignores whether the permission was granted and simply reruns
     * the check.
     */
    init {
        permissionLauncher = registerForActivityResult(PermissionRequestContract()) {
            checkFacialRecognition()
        }
    }

    /**
     * The tutorial's result value is ignored; whatever the outcome, the chain continues to
     * loadDiaryOrHide.
     */
    private val rewardsLauncher = registerForActivityResult(
        RewardsTutorialContract()
    ) {
        loadDiaryOrHide()
    }

    /** Sends a poll's answers (the poll dialogs' PollAction1/4/7); the diary then shows its cards. */
    fun sendPollAnswer(params: ParamsAnswerPoll) {
        // setupControllers runs in the completion callback directly, skipping loadDiaryOrHide, so
        // the loading frame keeps whatever visibility it had.
        mainViewModel.sendPollAnswer(params) { setupControllers() }
    }

    /** Skips a poll (the poll dialogs' PollAction2/5/8); the diary then shows its cards. */
    fun skipPoll(idPoll: String) {
        mainViewModel.skipPoll(idPoll) { setupControllers() }
    }

    companion object {
        /** The value the poll dialogs' dispatcher reads with the fragment (app.callbacks2.FragmentCallback 10). */
        const val DEFAULT_INDEX = 0
    }
}
