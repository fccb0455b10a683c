/*
 * Routes many unrelated Android, Play services, ExoPlayer and LiveData callbacks through one class
 * whose constructor takes an integer tag and an untyped target. Each interface method casts target
 * to the type its branch expects. The tag given at construction must therefore match both the
 * interface the instance is registered under and the real class of target, or the cast throws
 * ClassCastException. onActivityResult, onChanged, execute and invoke branch on tag, and each has
 * a final else that catches every unlisted tag. The other methods ignore tag, and the class keeps
 * no state beyond its two constructor values.
 */
package ui.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import chatnav.ActionToConversationActivity
import chat.viewmodels.VideoCallGroupViewModel
import app.ui.clicks.ViewClickDispatcher
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageActivity
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.home.AssistantProgressData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.flexibility.FlexibilityTestFragment
import com.zalnerix.healthtest.ui.fragments.strength.StrengthTestFragment
import com.zalnerix.login.fragment.CreateNewPasswordFragment
import com.zalnerix.login.fragment.TermsConditionsFragment
import com.zalnerix.login.fragment.VerifyEmailFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.settings.ui.ChangeLanguageFragment
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import common.TaskSuccessHandler
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel
import app.dialogs.InfoDialogFragment
import app.dialogs.PermissionsDialogFragment
import app.dialogs.ResultDialogFragment
import diaryactions.DiaryErrorCloseAction
import diaryactions.DiaryErrorRetryAction
import diarycomponents.AccessDietClickListener
import app.diary.component.DietComponent
import diarycomponents.GenerateDietClickListener
import app.diary.component.YourAssistantComponent
import app.home.HomeViewModel
import app.questionnaire.ActionInductionFragmentToBraveVan
import java.util.concurrent.CountDownLatch
import kotlin.math.ceil
import kotlinx.coroutines.launch
import app.ui.listeners2.ClickDispatcher
import loginactions.FinishPasswordChangeAction
import app.healthtest.adapters.FlexibilityTestAdapter
import testadapters.StrengthInfoAdapter
import app.testdata.HeaderTestData
import testheaders.StrengthHeaderData
import app.healthtest.FlexibilityTestCompleteData
import app.healthtest.StrengthTestCompleteData
import textutils.TextViewUtils
import app.navargs.VideoCallPermissionListener
import weigh.LocationDialogListener

// One callback object for many call sites: [tag] selects the behaviour that runs against [target].
class CallbackDispatcher(
    val tag: Int,
    val target: Any?,
) : ActivityResultCallback<Any?>,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    m8.a_2.d_2,
    com.google.android.exoplayer2.mediacodec.ScoreProvider<Any?>,
    dd.b_2,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    Observer<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?> {
    /**
     * Handles results from activity-result launchers. The type of result depends on the contract
     * the launcher was registered with, so each branch casts it unchecked. Any tag other than 0, 1
     * and 10 falls to the location branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (tag) {
            0 -> {
                // The State is read when the result arrives rather than when the launcher was
                // created. The result therefore goes to whichever lambda is stored in it at that
                // moment, even if it has been replaced since registration.
                val currentOnResult = target as androidx.compose.runtime.State<*>
                (currentOnResult.value as (Any?) -> Unit).invoke(result)
            }
            1 -> {
                // A null Uri means the picker returned nothing. The crop screen then finishes as
                // cancelled instead of staying open with an empty image view.
                val activity = target as CropImageActivity
                val uri = result as Uri?
                if (uri == null) {
                    // no URI selected
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    // use the returned uri
                    activity.findViewById<com.canhub.cropper.CropImageView?>(com.canhub.cropper.R.id.cropImageView)
                        ?.setImageUriAsync(uri)
                }
            }
            10 -> {
                // result = Map<String, Boolean> from RequestMultiplePermissions (key -> granted)
                val activity = target as VideoCallActivity
                val permissionResults = result as Map<String, Boolean>
                // An empty result map counts as denied, so a cancelled or empty permission request
                // shows the dialog instead of going down the delayed-continue branch.
                val anyDenied = permissionResults.isEmpty() || permissionResults.any { !it.value }

                if (anyDenied) {
                    // Only permissions the activity asked for that appear in the map as false are
                    // checked. Permissions missing from the map are skipped, because a null lookup
                    // is not equal to false, so an empty map yields an empty list.
                    val reasonList =
                        activity.permissions.filter { permissionResults[it] == false }.map {
                            // Each entry, one per denied permission, is true when shouldShowRequestPermissionRationale returns
                            // false for that permission.
                            // A single true entry marks the denial as permanent, and the dialog
                            // then shows the Android-specific explanation, with the listener told
                            // to send the user to settings.
                            !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                        }
                    // For example, if camera is denied with a rationale still allowed and
                    // microphone is denied with none allowed, the list is [false, true] and
                    // isPermanent is true. An empty list gives false.
                    val isPermanent =
                        if (reasonList.isNotEmpty()) {
                            reasonList.any { it }
                        } else {
                            false
                        }
                    val textTitle =
                        activity.getString(
                            R.string.txt_before_continue,
                        )
                    val textMessage =
                        activity.getString(
                            R.string.txt_must_give_permission,
                        )
                    val textExplanation =
                        activity.getString(
                            R.string.txt_must_give_permission_explanation_question,
                        )
                    // The Android-specific text is used only after a permanent denial. Otherwise
                    // this line holds the same question resource already used for textExplanation.
                    val textExplanationAndroid =
                        if (isPermanent) {
                            activity.getString(R.string.txt_must_give_permission_explanation_question_android)
                        } else {
                            activity.getString(R.string.txt_must_give_permission_explanation_question)
                        }
                    val textActionPositive = activity.getString(R.string.btn_txt_accept_and_continue)
                    val textActionNegative = activity.getString(R.string.btn_txt_cancel)
                    val listener =
                        VideoCallPermissionListener(isPermanent, activity)
                    val confirmationDialogData =
                        PermissionsDialogFragment.PermissionDataModel(
                            textTitle,
                            textMessage,
                            textExplanation,
                            textExplanationAndroid,
                            textActionPositive,
                            textActionNegative,
                            listener,
                        )
                    // The dialog takes the service's primary colour as its main colour and the
                    // service's button text colour as its secondary one. Both are set on the
                    // fragment before show is called.
                    val withSettings = activity.service.getPrimaryColor()
                    val isPermanentDenied = activity.service.getButtonTextColor()
                    val bottomSheetDialogFragment = PermissionsDialogFragment()
                    bottomSheetDialogFragment.data = confirmationDialogData
                    bottomSheetDialogFragment.color = withSettings
                    bottomSheetDialogFragment.secondaryColor = isPermanentDenied
                    bottomSheetDialogFragment.show(activity.supportFragmentManager, "FILES_CHAT_PERMISSION_DIALOG")
                } else {
                    // When every requested permission is granted, initVideoCall is not called
                    // directly from the result callback. It is posted to the main looper and runs
                    // 500 ms later.
                    Handler(Looper.getMainLooper()).postDelayed({ activity.initVideoCall() }, 500L)
                }
            }
            else -> {
                // Fallback for every tag not listed above. Scale setup starts only when the GPS
                // provider is enabled; otherwise an information dialog is shown.
                val fragment = target as WeighFragment
                var isGpsEnabled = false
                // A fragment with no activity leaves isGpsEnabled false, so the dialog path is
                // taken.
                val context: Context? = fragment.activity
                if (context != null) {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                if (isGpsEnabled) {
                    fragment.startScaleSetup()
                } else {
                    val title = fragment.getString(R.string.txt_information_label)
                    val message = fragment.getString(R.string.txt_bascule_location_active_message)
                    val buttonText = fragment.getString(R.string.txt_ok)
                    // The dialog's single button is wired to a LocationDialogListener built around
                    // this fragment. The fragment's theme colour is applied to the dialog.
                    val listener = LocationDialogListener(fragment)
                    val color = fragment.fetchThemeColor()
                    val dialogData = InfoDataModel(title = title, message = message, textButton = buttonText, listener = listener)
                    val dialog = InfoDialogFragment()
                    dialog.model = dialogData
                    dialog.color = color
                    dialog.show(fragment.parentFragmentManager, "INFO_PERMISSION_DIALOG")
                }
            }
        }
    }

    /**
     * Holds target's monitor for the whole body, so calls from several threads against the same
     * target run one at a time. The instance check on target.b decides whether newAction is first
     * added to target.c, before it is passed on to target.b.c in every case.
     */
    override fun c(newAction: dd.a_2) =
        synchronized(target as ad.a_2) {
            if (target.b is dd.c_2) {
                target.c.add(newAction)
            }
            target.b.c(newAction)
        }

    /**
     * Passes a successful task result to the handler. The unchecked non-null cast makes a null
     * result, or a result of any other type, throw instead of reaching handle.
     */
    override fun onSuccess(result: Any?) {
        (target as TaskSuccessHandler).handle(result as ta.c_2)
    }

    /**
     * Failed tasks and null tokens are ignored, with no retry. The token is stored locally first
     * and synchronously, then registered inside a coroutine on viewModelScope. If the view model
     * is cleared, the registration step is cancelled but the stored copy remains.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val viewModel = target as HomeViewModel
        if (task.isSuccessful) {
            val fcmToken = task.result as String?
            if (fcmToken != null) {
                viewModel.registerTokenRepository.storeString(fcmToken)
                viewModel.viewModelScope.launch {
                    viewModel.registerTokenRepository.registerToken(fcmToken)
                }
            }
        }
    }

    /**
     * The task state is never checked, so the latch counts down on success and on failure alike. A
     * thread blocked in await is released in both cases, and the continuation's own result is
     * always null.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Nothing? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Because the multiplication comes first, the Long product overflows only for times near
     * 9.6e13 µs at a 96,000 Hz rate. That is far beyond any real stream length.
     */
    override fun e(minTimeUs: Long): Long {
        val metadata = target as com.google.android.exoplayer2.extractor.FlacStreamMetadata
        // Maps a presentation time in microseconds to a frame index: time × rate / 1,000,000,
        // clamped to [0, totalSamples − 1]. For example, with a rate of 30 and 100 samples, 2,500,000 µs gives 75, and
        // 10,000,000 µs would give 300 but clamps to 99. The multiplication runs before the
        // division so sub-second precision is kept.
        return com.google.android.exoplayer2.util.Util.constrainValue(minTimeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * With tag 2, the body returns whatever target's k() yields. Any other tag reschedules the
     * active contexts and returns null.
     */
    override fun execute(): Any? =
        when (tag) {
            2 -> (target as c8.c_2).k()
            else -> {
                val initializer = target as b8.l_2
                // Each context from loadActiveContexts is handed to schedule with 1 as its second
                // argument. An empty collection schedules nothing.
                for (context in initializer.b.loadActiveContexts()) {
                    initializer.c.schedule(context, 1)
                }
                null
            }
        }

    /**
     * Scores a codec for the format held in target. It returns 1 when the codec supports the
     * format and 0 when it does not. It returns -1 when the decoder query throws, so a failing
     * decoder ranks below both.
     */
    override fun f(codecInfo: Any?): Int =
        with(target as com.google.android.exoplayer2.Format) {
            try {
                if ((codecInfo as com.google.android.exoplayer2.mediacodec.MediaCodecInfo)
                        .isFormatSupported(this)
                ) {
                    1
                } else {
                    0
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
                -1
            }
        }

    /**
     * LiveData observer shared by several screens. The type of value is fixed by the LiveData each
     * tag is attached to. Unlisted tags fall to the notification settings branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (tag) {
            11 -> {
                // Tag 11 ignores the emitted value. Any emission ends the loading and
                // pull-to-refresh states and then calls launchResume on the view model.
                val fragment = target as MyChatFragment
                fragment.binding.loadingFrame.visibility = View.GONE
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.viewModel.launchResume()
            }
            12 -> {
                val fragment = target as ProfessionalForNewChatFragment
                // Success with no conversation ends in the no-connection error, because finished
                // stays false. So does success when the fragment has no activity.
                val (isSuccess, conversationActive) = value as Pair<Boolean, ConversationActive?>
                if (isSuccess) {
                    var finished = false
                    if (conversationActive != null) {
                        val navController = fragment.navController
                        // connectToChat is cleared on the object before it is wrapped in the
                        // action, so the conversation screen receives it switched off.
                        conversationActive.connectToChat = false
                        val action = ActionToConversationActivity(conversationActive)
                        val destination = navController.currentDestination
                        // The Navigation component throws when asked to run an action the current
                        // destination does not declare. Checking first skips navigation instead of
                        // crashing.
                        if (destination != null && destination.getAction(R.id.action_to_conversation_activity) != null) {
                            navController.navigate(action)
                        }
                        // The host activity is finished whether or not navigation ran. finished
                        // records only that an activity was present.
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.finish()
                            finished = true
                        }
                    }
                    if (!finished) {
                        fragment.showNoConnectionError()
                    }
                } else {
                    fragment.showNoConnectionError()
                }
            }
            13 -> {
                // The track state decides which view the local video track is rendered into
                val fragment = target as VideoCallGroupFragment
                val event = value as VideoCallGroupViewModel.TrackEvent
                val videoTrack = event.track
                // Branches on the state's ordinal: 0 renders into smallViewLow, 1 into smallView
                // and 2 into bigView. Any other state leaves the sinks unchanged. Each branch
                // first detaches the track from all three views, so it is drawn in at most one.
                // Removal errors are swallowed so the add still runs.
                when (event.state.ordinal) {
                    0 -> {
                        try {
                            videoTrack.removeSink(fragment.binding.smallViewLow)
                            videoTrack.removeSink(fragment.binding.bigView)
                            videoTrack.removeSink(fragment.binding.smallView)
                        } catch (eee: Exception) {
                        }
                        videoTrack.addSink(fragment.binding.smallViewLow)
                    }
                    1 -> {
                        try {
                            videoTrack.removeSink(fragment.binding.bigView)
                            videoTrack.removeSink(fragment.binding.smallView)
                            videoTrack.removeSink(fragment.binding.smallViewLow)
                        } catch (eee: Exception) {
                        }
                        videoTrack.addSink(fragment.binding.smallView)
                    }
                    2 -> {
                        try {
                            videoTrack.removeSink(fragment.binding.bigView)
                            videoTrack.removeSink(fragment.binding.smallView)
                            videoTrack.removeSink(fragment.binding.smallViewLow)
                        } catch (eee: Exception) {
                        }
                        videoTrack.addSink(fragment.binding.bigView)
                    }
                }
            }
            15 -> {
                val component = target as DietComponent
                val todayData = value as DietTodayData?
                component.viewModel.dietToday.removeObserver(component.dietObserver)
                val canMemberCreateDiet =
                    component.settingsRepository.getSettings().centerPermission.canMemberCreateDiet
                var isBasicDiet = false
                var isNormalDiet = false
                if (todayData != null) {
                    val codeError = todayData.codeError
                    // Code 6006 shows the basic-diet card. Codes 6004 and 6005, like a null value,
                    // defer to renderDietState. Any other code renders the normal kcal card.
                    if (codeError == 6006) {
                        // basic diet card
                        component.binding.pbLoading.visibility = View.GONE
                        component.binding.contentLayoutNormal.llDiaryItemNormalDiary.visibility = View.GONE
                        component.binding.emptyStateDiet.visibility = View.GONE
                        component.binding.contentLayoutNot.diaryItemBasicDiaryTitle.text =
                            component.binding.root.context.getString(R.string.txt_access_my_diet)
                        component.binding.contentLayoutNot.diaryItemBasicDiaryDesc.text =
                            component.binding.root.context.getString(R.string.txt_start_a_diet_msg)
                        val image = component.binding.contentLayoutNot.ivDiaryItemBasicDiaryImage
                        Glide.with(image).load(R.drawable.basic_diet_6005).into(image)
                        component.binding.contentLayoutNot.cvDiaryItemBasicDiary.visibility = View.VISIBLE
                        isBasicDiet = true
                    } else if (codeError == 6004 || codeError == 6005) {
                        component.renderDietState(canMemberCreateDiet)
                    } else {
                        // a normal data response
                        component.binding.pbLoading.visibility = View.GONE
                        component.binding.contentLayoutNot.cvDiaryItemBasicDiary.visibility = View.GONE
                        // The description shows kcalsCompleted as plain text. Progress is the
                        // percentage of the target, rounded up: 450 of 2000 kcal gives 22.5, shown
                        // as 23. The division is done in floating point, so a zero target gives
                        // infinity or NaN rather than an exception. toInt then turns these into
                        // Int.MAX_VALUE or 0.
                        component.binding.contentLayoutNormal.diaryItemNormalDiaryDesc.text =
                            todayData.kcalsCompleted.toString()
                        (component.binding.contentLayoutNormal.diaryItemNormalDiaryPb as ContentLoadingProgressBar).progress =
                            ceil(
                                todayData.kcalsCompleted.toFloat() / todayData.kcalsObjetive * 100,
                            ).toInt()
                        // Tapping anywhere on the card goes through ClickDispatcher with tag 4,
                        // carrying todayData.
                        component.binding.root.setOnClickListener(ClickDispatcher(4, component, todayData))
                        component.binding.contentLayoutNormal.llDiaryItemNormalDiary.visibility = View.VISIBLE
                        isNormalDiet = true
                    }
                } else {
                    component.renderDietState(canMemberCreateDiet)
                }
                // The action button is set up only when the normal card was not shown. A basic
                // diet gets the access label. Otherwise, members allowed to create a diet get the
                // generate label and everyone else gets the contact label.
                if (!isNormalDiet) {
                    val generateButton = component.binding.btnDiaryGenerateDiet.root
                    if (isBasicDiet) {
                        component.binding.btnDiaryGenerateDiet.tvBtnDiaryGenerateDiet.text =
                            component.binding.root.context.getString(R.string.btn_txt_to_access)
                        generateButton.setOnClickListener(
                            AccessDietClickListener(component, isBasicDiet, canMemberCreateDiet),
                        )
                    } else if (canMemberCreateDiet) {
                        component.binding.btnDiaryGenerateDiet.tvBtnDiaryGenerateDiet.text =
                            component.binding.root.context.getString(R.string.txt_generate_my_diet)
                        generateButton.setOnClickListener(
                            GenerateDietClickListener(component, isBasicDiet, canMemberCreateDiet),
                        )
                    } else {
                        component.binding.btnDiaryGenerateDiet.tvBtnDiaryGenerateDiet.text =
                            component.binding.root.context.getString(R.string.btn_txt_contact)
                        component.binding.btnDiaryGenerateDiet.root.setOnClickListener(app.messaging.ViewClickListener(10, component))
                    }
                    component.binding.btnDiaryGenerateDiet.root.visibility = View.VISIBLE
                }
            }
            16 -> {
                val component = target as YourAssistantComponent
                val result = value as AssistantProgressData?
                component.viewModel.assistantProgressLiveData.removeObserver(component.assistantObserver)
                // A null progress removes the assistant component from the diary instead of
                // showing an empty card. The cast assumes the owner is a MainDiaryFragment.
                if (result != null) {
                    component.binding.pbLoading.visibility = View.GONE

                    // The description shows the percentage with a percent sign, for example 60
                    // becomes 60%. The title formats completed and total tasks into the resource
                    // string, and the bar uses the same percentage.
                    component.binding.contentMyAssistantFiveItemNormal.myAssistantItemNormalDesc.text =
                        "${result.percentageProgress}%"
                    component.binding.contentMyAssistantFiveItemNormal.myAssistantItemNormalTitle.text =
                        component.binding.root.context.getString(
                            R.string.txt_assistant_jobs_completed,
                            result.completedTasks,
                            result.totalTasks,
                        )

                    (component.binding.contentMyAssistantFiveItemNormal.myAssistantItemNormalPb as ContentLoadingProgressBar).progress =
                        result.percentageProgress
                    component.binding.root.setOnClickListener(ViewClickDispatcher(8, component))
                    component.binding.contentMyAssistantFiveItemNormal.myAssistantItemNormal.visibility = View.VISIBLE
                } else {
                    (component.owner as MainDiaryFragment).removeController(DiaryComponentEnum.ASSISTANT)
                }
            }
            17 -> {
                val fragment = target as MainDiaryFragment
                // The loading frame is hidden first in both cases. False shows an error dialog
                // with close and retry actions built around this fragment; true goes on to load
                // the diary.
                val isSuccess = value as Boolean
                fragment.binding.frameLoading.visibility = View.GONE
                if (!isSuccess) {
                    val resultData =
                        ResultData().apply {
                            title = fragment.getString(R.string.txt_ops)
                            subtitle = fragment.getString(R.string.txt_something_didnt_go_well)

                            type = TypeResultScreen.DOUBLE_TEXT

                            text1 = fragment.getString(R.string.msg_impossible_to_perform_the_action)
                            text2 = fragment.getString(R.string.msg_remember_connection_status)
                            textButton1 = fragment.getString(R.string.btn_txt_try_again)

                            level = LevelResultScreen.ERROR
                            cancelAction = DiaryErrorCloseAction(fragment)
                            mainAction = DiaryErrorRetryAction(fragment)
                        }
                    val newFragment = ResultDialogFragment()
                    newFragment.resultData = resultData
                    newFragment.show(fragment.parentFragmentManager, "")
                } else {
                    fragment.loadDiaryOrHide()
                }
            }
            18 -> {
                val fragment = target as DietFragment
                // The value pairs a success flag with a tab index carried as a Number and
                // converted with toInt. On success, the tab is requested only when the week view
                // has a selected day; otherwise nothing happens.
                val (isSuccess, data) = value as Pair<Boolean, Number>
                if (isSuccess) {
                    val dateSelected = fragment.binding.weekView.daySelectedString
                    if (dateSelected != null) {
                        val viewModel = fragment.getViewModel()
                        val tabPosition = data.toInt()
                        val selectedTab = fragment.binding.tabBar.selectedTabPosition
                        viewModel.getDietTab(
                            tabPosition = tabPosition,
                            dateToSync = dateSelected,
                            tabSelected = selectedTab,
                        )
                    }
                } else {
                    // On failure, the loading view is hidden, i() is called on the adapter if one
                    // exists, and a long generic error toast is shown.
                    fragment.loadingView?.visibility = View.GONE
                    fragment.dietAdapter?.i()

                    Toast
                        .makeText(
                            fragment.requireContext(),
                            R.string.txt_generic_error_message,
                            Toast.LENGTH_LONG,
                        ).show()
                }
            }
            20 -> {
                val fragment = target as FlexibilityTestFragment
                val result = value as FlexibilityTestCompleteData?
                fragment.binding.frameLoading.visibility = View.GONE
                if (result != null) {
                    val args = fragment.args
                    // A flexibility data set with no recorded tests marks this as the first test
                    // for the header.
                    val isFirstTest = result.flexibilityData.tests.isEmpty()
                    val headerData =
                        HeaderTestData(
                            args.pathology,
                            fragment,
                            isFirstTest,
                            result.testResults,
                        )
                    // The unit label, gender and an imperial flag are all read from settings. The
                    // flag is true for any label other than "cm", for example "in".
                    fragment.binding.rvFlexibilityTest.adapter =
                        FlexibilityTestAdapter(
                            fragment.viewModel.settingsRepository.getRegionalSettings().centimetersText,
                            fragment.viewModel.settingsRepository.getPersonalData().gender,
                            fragment.viewModel.settingsRepository.getRegionalSettings().centimetersText != "cm",
                            headerData,
                            result.flexibilityData,
                        )
                    // The list is faded in only after its adapter has been set.
                    HashUtils.startAnimation(
                        fragment.binding.rvFlexibilityTest,
                        "binding.rvFlexibilityTest",
                        R.anim.anim_fade_in,
                        0,
                    )
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            21 -> {
                val fragment = target as StrengthTestFragment
                val result = value as StrengthTestCompleteData?
                val unitConfigData = fragment.viewModel.settingsRepository.getUnitConfigData()
                val args = fragment.args
                // A null result, a null list and an empty list all count as empty for the header.
                val isEmpty = result?.list?.isEmpty() ?: true
                val typeWeight = result?.typeWeight
                val headerItem = StrengthHeaderData(args.pathology, fragment, isEmpty, typeWeight)
                // if the adapter is not set, create it; otherwise replace its data
                val strengthInfoAdapter = fragment.strengthInfoAdapter
                // The first emission creates the adapter even when result is null. Later emissions
                // with a non-null result update the adapter's existing data object in place. A
                // later null result is ignored.
                if (strengthInfoAdapter == null) {
                    val isImperial = unitConfigData.centimetersText != "cm"
                    val kilogramsText = unitConfigData.kilogramsText
                    val newAdapter = StrengthInfoAdapter(isImperial, kilogramsText, headerItem, result)
                    fragment.strengthInfoAdapter = newAdapter
                    fragment.binding.rvStrengthInfo.adapter = newAdapter
                    fragment.binding.pbLoading.visibility = View.GONE
                    HashUtils.startAnimation(
                        fragment.binding.rvStrengthInfo,
                        "binding.rvStrengthInfo",
                        R.anim.anim_fade_in,
                        0,
                    )
                } else if (result != null) {
                    // If the adapter has no testData, nothing is copied, but i() is still called
                    // afterwards.
                    val testData = strengthInfoAdapter.testData
                    testData?.list?.clear()
                    // A result with a null list adds nothing, leaving the existing list empty.
                    testData?.list?.addAll(result.list.orEmpty())
                    if (testData != null) {
                        testData.labels = result.labels
                    }
                    if (testData != null) {
                        testData.testName = result.testName
                    }
                    if (testData != null) {
                        testData.typeWeight = result.typeWeight
                    }
                    strengthInfoAdapter.i()
                }
            }
            23 -> {
                val fragment = target as CreateNewPasswordFragment
                val isSuccess = value as Boolean
                // The loading dialog is cancelled before either result dialog is shown, whatever
                // the outcome.
                fragment.loadingDialog?.onCancel()
                if (isSuccess) {
                    val resultData =
                        ResultData().apply {
                            title = fragment.getString(R.string.txt_ready)
                            subtitle =
                                fragment.getString(
                                    R.string.txt_updated_password,
                                )

                            text1 =
                                fragment.getString(
                                    R.string.txt_password_updated_successfully,
                                )
                            text2 = fragment.getString(R.string.msg_remember_password)

                            type = TypeResultScreen.DOUBLE_TEXT

                            level = LevelResultScreen.SUCCESS
                        }
                    // The same action object backs both the main and cancel actions, so confirming
                    // and dismissing the success dialog run the same step.
                    val finishAction = FinishPasswordChangeAction(fragment)
                    resultData.mainAction = finishAction
                    resultData.cancelAction = finishAction
                    val newFragment = ResultDialogFragment()
                    newFragment.resultData = resultData
                    newFragment.show(fragment.parentFragmentManager, "")
                } else {
                    // display the error modal
                    val resultData =
                        ResultData().apply {
                            title = fragment.getString(R.string.txt_ops)
                            subtitle = fragment.getString(R.string.txt_something_didnt_go_well)

                            text1 = fragment.getString(R.string.txt_password_not_updated)
                            text2 = fragment.getString(R.string.msg_remember_connection_status)
                            textButton1 = fragment.getString(R.string.btn_txt_try_again)

                            type = TypeResultScreen.DOUBLE_TEXT

                            level = LevelResultScreen.ERROR
                        }
                    // The error result has no main or cancel action attached, unlike the success
                    // case.
                    val newFragment = ResultDialogFragment()
                    newFragment.resultData = resultData
                    newFragment.show(fragment.parentFragmentManager, "")
                }
            }
            24 -> {
                val fragment = target as TermsConditionsFragment
                // The emitted string, possibly null, is merged into the general terms message. The
                // enabled flag from the repository's terms configuration is passed along with it.
                TextViewUtils.setFormattedText(
                    fragment.binding.contentTermsConditions.tvTermsConditionsGeneralMessage,
                    R.string.txt_terms_conditions_message_general,
                    value as String?,
                    fragment.viewModel.repository.termsConfig.isEnabled(),
                )
            }
            25 -> {
                val fragment = target as VerifyEmailFragment
                // One short toast either way: the email-sent text on true, the generic error on
                // false.
                val isSent = value as Boolean
                Toast
                    .makeText(
                        fragment.requireContext(),
                        if (isSent) R.string.txt_email_sent else R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT,
                    ).show()
            }
            26 -> {
                val fragment = target as InductionFormFragment
                // A null value leaves the induction flow for home. An empty list does the same. A
                // non-empty list opens BraveVan with those tasks and fromLogin set to true.
                val taskList = value as OnBoardingTaskList?
                if (taskList != null) {
                    val handled: Boolean
                    // handled becomes true only when an activity exists and is finished, or when
                    // the BraveVan branch runs. Otherwise control falls through to the exit steps
                    // below.
                    if (taskList.isEmpty()) {
                        val navController = fragment.navController
                        val destination = navController.currentDestination
                        // Home is opened only while the induction screen is the current
                        // destination.
                        if (destination != null && R.id.inductionFragment == destination.id) {
                            navController.navigate(R.id.homeActivity, null)
                        }
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.finish()
                            handled = true
                        } else {
                            handled = false
                        }
                    } else {
                        val navController = fragment.navController
                        val args =
                            BraveVanConfigData(
                                fromLogin = true,
                                tasks = taskList,
                            )

                        val action = ActionInductionFragmentToBraveVan(args)

                        val destination = navController.currentDestination
                        // The action runs only when the current destination defines it. handled is
                        // set either way, so a missing action ends here without navigating.
                        if (destination != null &&
                            destination.getAction(R.id.action_inductionFragment_to_braveVan) != null
                        ) {
                            navController.navigate(action)
                        }
                        handled = true
                    }
                    if (handled) {
                        // Returning skips the exit path below, which would otherwise navigate home
                        // and finish the activity a second time.
                        return
                    }
                }
                // no task list: leave the induction flow
                val navController = fragment.navController
                val destination = navController.currentDestination
                if (destination != null && R.id.inductionFragment == destination.id) {
                    navController.navigate(R.id.homeActivity, null)
                }
                fragment.activity?.finish()
            }
            27 -> {
                val fragment = target as ChangeLanguageFragment
                val isEnabled = value as Boolean
                // The emitted flag enables or disables the loading frame rather than changing its
                // visibility. The whole language list is then redrawn.
                fragment.binding.loadingFrame.isEnabled = isEnabled
                fragment.languageAdapter?.notifyDataSetChanged()
            }
            28 -> {
                val fragment = target as DeleteAccountSettingsFragment
                // On deletion, the activity sends a broadcast with this action string instead of
                // navigating itself. On failure, the scroll content is shown again and an error
                // dialog appears whose first text is empty.
                val isDeleted = value as Boolean
                fragment.binding.loadingFrame.visibility = View.GONE
                if (isDeleted) {
                    fragment.activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.DELETE_ACCOUNT"))
                } else {
                    fragment.binding.svContentScroll.visibility = View.VISIBLE
                    // display the error modal
                    val resultData =
                        ResultData().apply {
                            title = fragment.getString(R.string.txt_ops)
                            subtitle = fragment.getString(R.string.txt_something_didnt_go_well)

                            text1 = ""
                            text2 = fragment.getString(R.string.txt_password_update_error_message_2)
                            textButton1 = fragment.getString(R.string.btn_txt_try_again)

                            type = TypeResultScreen.DOUBLE_TEXT

                            level = LevelResultScreen.ERROR
                        }
                    val newFragment = ResultDialogFragment()
                    newFragment.resultData = resultData
                    newFragment.show(fragment.parentFragmentManager, "RESULT_DELETE_ERROR")
                }
            }
            else ->
                (target as NotificationNoticesSettingsFragment).binding.loadingFrame.visibility =
                    View.GONE
        }
    }

    /**
     * With tag 4, the listener receives the e field of target. Any other tag passes target itself,
     * cast to q_2. Both branches cast the listener to the same type.
     */
    override fun invoke(listener: Any) {
        when (tag) {
            4 -> (listener as com.google.android.exoplayer2.v_2.b_2).y((target as g8.a0_2).e)
            else ->
                (listener as com.google.android.exoplayer2.v_2.b_2)
                    .D(target as com.google.android.exoplayer2.q_2)
        }
    }
}
