/*
 * Routes callbacks from several libraries into screens and helpers through one class: LiveData
 * observers, player listener sets, SignalR message handlers, task failure listeners, activity
 * results, DRM event consumers and SQLite transaction functions. Each instance pairs an integer
 * kind with a target object. The method the library calls fixes the payload type, and inside
 * onChanged and invoke the kind chooses how target is cast and which branch runs. The class keeps
 * no state beyond these two values, so an instance must be built with a kind that matches its
 * target, or the cast in that branch fails with an exception. Many onChanged branches follow one
 * order: hide a loading view, fill an adapter or dialog from the payload, then reveal content with
 * an animation or show a generic error toast.
 */
package app.callbacks2

import android.annotation.SuppressLint
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.adapters.BookingAdapter
import app.induction2.BookingDetailActionListener
import app.ui.support.DateUtils
import training.adapter.AddOrReplaceAdapter
import chart.ChartData as LineChartData
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnectionState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.common.entities.uimodel.elbemex.BookingType
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.healthtest.ui.fragments.cooper.CooperTestFragment
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.fragment.ResetPasswordFragment
import com.zalnerix.profile.ui.fragments.AppFitFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import com.zalnerix.settings.ui.BasculeConfigFragment
import com.zalnerix.settings.ui.DataDownloadSettingsFragment
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment
import common.TaskFailureHandler
import app.healthtest.CooperTestCompleteData as CooperTestViewData
import diarycomponents.DiaryActivityController
import extensions.measurementConverted
import extensions.roundNumber
import extensions.toLocalizedString
import extensions.weightConverted
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import org.json.JSONException
import org.json.JSONObject
import app.register.RegisterFragment
import player.PlayerEventListener
import r8names.SQLiteEventStore
import realtime.SignalRManager
import app.dialogs.ResultDialogFragment as ResultScreenDialog
import app.healthtest.adapters.CooperTestAdapter
import app.healthtest.adapters.DownloadsAdapter as NutritionalAnalysisAdapter
import app.healthtest.adapters.WeighingHistoryAdapter as WeightHistoryAdapter
import app.testdata.HeaderTestData as TestHeaderData
import app.testdata.TabHeaderTestData as WeightTestHeaderData
import app.elbemex.ElbeMexFragment
import videocall.VideoCallGroupManager
import videoextensions.getRemoteVideoTrack

/**
 * kind is read only by onChanged and invoke; onActivityResult, onFailure, accept and apply ignore
 * it and each cast target to one fixed type. Because target is typed Any, a wrong pairing shows up
 * only when the callback fires, not when the instance is built.
 */
class CallbackDispatcher(val kind: Int, val target: Any) :
    SQLiteEventStore.Function<SQLiteDatabase, Any?>,
    ListenerSet.Event<Any?>,
    Consumer<Any?>,
    Observer<Any?>,
    Action1<Any>,
    OnFailureListener,
    ActivityResultCallback<Any?> {

    /**
     * LiveData calls this with each new value, and t is null whenever the observed data holds
     * null. Kinds 4, 5, 8 to 16 and 18 to 28 each name one screen. Every other kind, including 6,
     * 7 and 17, reaches the else branch, which expects an exercise list fragment and a Boolean.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            // A null access DTO does nothing. A non-null one opens the video call destination with
            // the room token and id, but only when the current destination declares that action,
            // so navigate is never called from a destination that lacks it.
            4 -> {
                val self = target as ScheduledVideoCallFragment
                val scheduledVideoCallDataAccessDtoNullable =
                    t as ScheduledVideoCallDataAccessDto?
                scheduledVideoCallDataAccessDtoNullable?.let { scheduledVideoCallDataAccessDto ->
                    val navController = self.navController
                    val token = scheduledVideoCallDataAccessDto.accessToken
                    // The room id sent onward is the DTO's identity field.
                    val roomId = scheduledVideoCallDataAccessDto.identity

                    navController.currentDestination?.getAction(
                        R.id.action_scheduled_video_call_fragment_to_video_call_activity
                    )?.let {
                        // isOneToOne is always false from this path. The three keys are the only
                        // arguments the video call destination gets from here.
                        val bundle = Bundle().apply {
                            putBoolean("isOneToOne", false)
                            putString("roomToken", token)
                            putString("roomId", roomId)
                        }
                        navController.navigate(
                            R.id.action_scheduled_video_call_fragment_to_video_call_activity,
                            bundle
                        )
                    }
                }
            }
            // Only the two speaker events are handled. Any other value matches neither case and is
            // ignored.
            5 -> {
                val self = target as VideoCallGroupFragment
                when (t) {
                    is VideoCallGroupManager.SpeakerEvent.DominantSpeakerChanged -> {
                        // The previous speaker's track is detached before the new speaker's track
                        // is attached, so the single videoView is not fed by both at once. Either
                        // side may be null, for example when the first speaker appears or the last
                        // one leaves.
                        t.prevSpeaker?.let { remoteParticipant ->
                            remoteParticipant.getRemoteVideoTrack()
                                ?.removeSink(self.binding.videoView)
                        }
                        t.newSpeaker?.let { remoteParticipant ->
                            remoteParticipant.getRemoteVideoTrack()
                                ?.addSink(self.binding.videoView)
                        }
                        // With no new speaker the avatar placeholder is shown over the empty
                        // video. Otherwise it is hidden.
                        if (t.newSpeaker == null) {
                            self.binding.ivAvatarSpeaker.visibility = View.VISIBLE
                        } else {
                            self.binding.ivAvatarSpeaker.visibility = View.GONE
                        }
                    }
                    is VideoCallGroupManager.SpeakerEvent.ParticipantDisconnected -> {
                        // Only the first of the participant's video tracks is detached. Any
                        // exception raised while reading or detaching it is swallowed, so a
                        // disconnect never ends the observer call with an error.
                        try {
                            t.prevSpeaker.remoteVideoTracks
                                .firstOrNull()?.remoteVideoTrack?.removeSink(self.binding.videoView)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The diary observer is removed from the diary LiveData before the value is handled,
            // so later diary updates do not reach it again. In every path that drops the section,
            // lifecycleOwner must be a MainDiaryFragment, because it is cast to one.
            8 -> {
                val self = target as DiaryActivityController
                val mDiaryData = t as DiaryActivityData?
                self.myDiaryViewModel.diaryDataLiveData.removeObserver(self.diaryActivityObserver)
                val lifecycleOwner = self.lifecycleOwner
                // A null value removes the DIARY controller from the host fragment, so the diary
                // section disappears.
                if (mDiaryData != null) {
                    val appSettings = self.appSettings
                    // When the centre's booking type matches this enum's id, activity items stay
                    // and users with booking permission get a reserve button. With any other
                    // booking type, ACTIVITY items are filtered out further down.
                    if (appSettings.getCenterConfiguration().centerSetting.bookingType == BookingType.ZALNERIX.id) {
                        if (appSettings.getUserPermissions().canBook) {
                            // The register-weight button is reused as the reserve button: its
                            // click listener, label and visibility are all replaced here.
                            val itemButtonWithIcon =
                                self.binding.itemBtnDiaryRegisterWeight.itemButtonWithIcon
                            itemButtonWithIcon.setOnClickListener(self.reserveActivityListener)
                            itemButtonWithIcon.findViewById<TextView>(
                                R.id.tv_text_button_icon
                            )!!.text = self.binding.root.context.getString(
                                R.string.txt_reserve_new_activity
                            )
                            self.binding.itemBtnDiaryRegisterWeight.root.visibility = View.VISIBLE
                        }
                        // Non-empty data goes straight to the adapter. An empty list keeps the
                        // section with a placeholder for users who can book and removes the
                        // section for those who cannot.
                        if (!mDiaryData.isEmpty()) {
                            self.binding.bodyLayout.visibility = View.VISIBLE
                            self.setDiaryAdapterWithData(mDiaryData)
                        } else {
                            if (appSettings.getUserPermissions().canBook) {
                                self.binding.bodyLayout.visibility = View.VISIBLE
                                // Both lists are hidden, and the no-data card gets its title,
                                // subtitle and a picture loaded through Glide.
                                self.binding.rvActivities.visibility = View.GONE
                                self.binding.rvAppointments.visibility = View.GONE
                                self.binding.contentLayoutNotData.tvTitle.text =
                                    self.binding.root.context.getString(R.string.txt_cheer_come_on)
                                self.binding.contentLayoutNotData.tvSubtitle.text =
                                    self.binding.root.context.getString(
                                        R.string.txt_still_have_nothing_your_diary
                                    )
                                val basicDiaryImage =
                                    self.binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage
                                Glide.with(basicDiaryImage)
                                    .load(R.drawable.basic_diary)
                                    .into(basicDiaryImage)
                                self.binding.contentLayoutNotData.cvPicture.visibility = View.VISIBLE
                            } else {
                                (lifecycleOwner as MainDiaryFragment).removeController(DiaryComponentEnum.DIARY)
                            }
                        }
                    } else {
                        // A new list receives every item whose action is not the ACTIVITY id. For
                        // example, three items with one ACTIVITY among them leave two to show,
                        // while a list of only ACTIVITY items leaves none and the section is
                        // removed.
                        val mDiaryDataWithoutActivity = DiaryActivityData()
                        mDiaryDataWithoutActivity.addAll(mDiaryData.filter { currentItem ->
                            currentItem.action != DiaryActivityActions.ACTIVITY.id
                        })
                        if (!mDiaryDataWithoutActivity.isEmpty()) {
                            self.binding.bodyLayout.visibility = View.VISIBLE
                            self.setDiaryAdapterWithData(mDiaryDataWithoutActivity)
                        } else {
                            (lifecycleOwner as MainDiaryFragment).removeController(DiaryComponentEnum.DIARY)
                        }
                    }
                } else {
                    (lifecycleOwner as MainDiaryFragment).removeController(DiaryComponentEnum.DIARY)
                }
            }
            // The payload is never read. Any emitted value opens the diet lopd destination with
            // generateDiet set to false, and only when the current destination declares that
            // action.
            9 -> {
                val self = target as DietFragment
                val navController = self.navController

                navController.currentDestination?.getAction(
                    R.id.action_dietFragment_to_diet_lopd_fragment
                )?.let {
                    val bundle = Bundle().apply {
                        putBoolean("generateDiet", false)
                    }
                    navController.navigate(R.id.action_dietFragment_to_diet_lopd_fragment, bundle)
                }
            }
            // The generation state must not be null. status true navigates to the diet screen, and
            // false replaces the loader with an error dialog.
            10 -> {
                val self = target as GenerateDietFragment
                val stateGeneration = t as StateGenerationDiet
                if (stateGeneration.status) {
                    val navController = self.viewHolder
                    navController.currentDestination?.getAction(
                        R.id.action_to_dietFragment
                    )?.let {
                        val bundle = Bundle()
                        // Only one branch runs, chosen by whether DietViewData implements
                        // Parcelable or Serializable. Either way the value stored under dietDay is
                        // null, and if it implements neither, the key is not added at all.
                        if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java)) {
                            bundle.putParcelable("dietDay", null)
                        } else if (Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                            bundle.putSerializable("dietDay", null)
                        }
                        navController.navigate(R.id.action_to_dietFragment, bundle)
                    }
                } else {
                    // The loader is hidden before the dialog opens. The dialog's second text is
                    // the state's errorMessage, and its only button calls dismiss on this
                    // fragment.
                    self.binding.loadingContainer.visibility = View.GONE
                    val dataResult = ResultData()
                    dataResult.apply {
                        title = self.getString(R.string.txt_ops)
                        subtitle = self.getString(R.string.txt_something_didnt_go_well)
                        type = TypeResultScreen.DOUBLE_TEXT
                        text1 = self.getString(R.string.msg_impossible_to_perform_the_action)
                        text2 = stateGeneration.errorMessage
                        textButton1 = self.getString(R.string.btn_txt_try_again)
                        level = LevelResultScreen.ERROR
                        listener1 = View.OnClickListener {
                            self.dismiss()
                        }
                    }
                    val resultScreen = ResultScreenDialog()
                    resultScreen.resultData = dataResult
                    // The dialog uses this fragment's child fragment manager, so it belongs to the
                    // fragment's own lifecycle rather than the activity's.
                    resultScreen.show(self.childFragmentManager, "")
                }
            }
            // false does nothing, so this branch never hides the snackbar. true configures the
            // snackbar fully and then slides it in.
            11 -> {
                val self = target as HealthTestActivity
                val show = t as Boolean
                if (show) {
                    val snackbarBinding = self.binding.snackbarHealthTest
                    // Colours and the three button listeners are set before the texts, so a
                    // visible snackbar always has all its handlers.
                    snackbarBinding.setPrimaryColor(self.viewModel.appConfig.customization.getPrimaryColor())
                    snackbarBinding.setSecondaryColor(self.viewModel.appConfig.customization.getSecondaryColor())
                    snackbarBinding.btnStartTest.setOnClickListener(self::onClickStartHealthTest)
                    snackbarBinding.btnIntensityInfo.setOnClickListener(self::showExplanation)
                    snackbarBinding.btnInfo.setOnClickListener(
                        self::onClickInfoMessage
                    )

                    // For each listed test type, the title is a fixed string and the subtitle is
                    // the customization's description, falling back to that type's default text
                    // only when description is null. An empty description stays empty, and any
                    // type not listed keeps the snackbar's current texts.
                    when (self.args.customization.typeHealthTest) {
                        ProfileTabCustomizationType.MEASUREMENTS -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_measurements_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_measurements_test)
                        }
                        ProfileTabCustomizationType.ROCKPORT_TEST -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_rockport_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_rockport_test)
                        }
                        ProfileTabCustomizationType.COOPER_TEST -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_cooper_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_cooper_test)
                        }
                        ProfileTabCustomizationType.FLEXIBILITY_TEST -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_flexibility_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_flexibility_test)
                        }
                        ProfileTabCustomizationType.VO2_MAX_TEST -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_vo2_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_vo2_test)
                        }
                        ProfileTabCustomizationType.ONE_RM_TEST -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_strength_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_strength_test)
                        }
                        ProfileTabCustomizationType.BLOOD_PRESSURE -> {
                            snackbarBinding.tvIntroduceTitle.text =
                                self.getString(R.string.txt_blood_pressure_snack_title)
                            snackbarBinding.tvIntroduceSubtitle.text =
                                self.args.customization.description
                                    ?: self.getString(R.string.txt_explanation_blood_pressure_test)
                        }
                        else -> {}
                    }

                    // The bottom-up animation runs on the root, and the root is then made visible.
                    snackbarBinding.root.apply {
                        this.startAnimation(
                            AnimationUtils.loadAnimation(
                                this.context,
                                R.anim.anim_bottom_up
                            )
                        )
                        this.visibility = View.VISIBLE
                    }
                }
            }
            // The loader is hidden for null and non-null values alike. Null shows a long generic
            // error toast and leaves the list hidden.
            12 -> {
                val self = target as CooperTestFragment
                val viewData = t as CooperTestViewData?
                self.binding.frameLoading.visibility = View.GONE
                if (viewData != null) {
                    val args = self.args
                    val cooperTestData = viewData.cooperTestData
                    // The header is marked empty when the Cooper test list has no entries, and it
                    // carries the chart line data from the same view data.
                    val headerViewData = TestHeaderData(
                        args.title,
                        self,
                        cooperTestData.tests.isEmpty(),
                        viewData.lineData
                    )
                    // The unit system and the distance unit are read once, when the adapter is
                    // built.
                    val cooperTestDetailAdapter = CooperTestAdapter(
                        headerViewData,
                        cooperTestData,
                        self.viewModel.isImperialSystem(),
                        self.viewModel.getDistanceUnit()
                    )
                    self.binding.rvCooperTest.adapter = cooperTestDetailAdapter
                    self.binding.rvCooperTest.apply {
                        this.startAnimation(
                            AnimationUtils.loadAnimation(
                                this.context,
                                R.anim.anim_fade_in
                            )
                        )
                        this.visibility = View.VISIBLE
                    }
                } else {
                    Toast.makeText(
                        self.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Unlike kind 12, a null value is not treated as an error. The header is marked empty,
            // and the adapter is built with null data.
            13 -> {
                val self = target as NutritionalAnalysisFragment
                val viewData = t as DownloadTestData?
                self.binding.loadingFrame.visibility = View.GONE
                val args = self.args
                // A null title becomes an empty string. The empty flag is true when viewData is
                // null or has no items.
                val headerViewData = TestHeaderData(
                    args.title.orEmpty(),
                    self,
                    viewData == null || viewData.isEmpty(),
                    null
                )
                val nutritionalAnalysisTestAdapter = NutritionalAnalysisAdapter(
                    headerViewData,
                    viewData,
                    self::showNutritionalTestData,
                    self.binding.boundIndex
                )
                self.binding.recyclerView.adapter = nutritionalAnalysisTestAdapter
                self.binding.recyclerView.apply {
                    this.startAnimation(
                        AnimationUtils.loadAnimation(
                            this.context,
                            R.anim.anim_fade_in
                        )
                    )
                    this.visibility = View.VISIBLE
                }
            }
            // The payload is an optional Pair whose first half is a WeightDataDetailsType and
            // second half is the chart data. The adapter is built only when none exists yet. Later
            // non-null pairs update it in place, and a null pair after the first build changes
            // nothing.
            14 -> {
                val self = target as WeigingHistoryFragment
                val pairData = t as Pair<*, *>?
                val adapter = self.adapterWeightDataDetail
                if (adapter == null) {
                    val configRegional = self.viewModel.settingsRepository.getRegionalSettings()
                    val args = self.args
                    // The header is marked empty only when the whole pair is null.
                    val headerViewData = WeightTestHeaderData(
                        args.title,
                        self,
                        pairData == null,
                        pairData?.second as LineChartData?
                    )
                    // With a null pair the list stays empty. Otherwise the view model's weight
                    // units are added into this new list object.
                    val listData = arrayListOf<WeightUnitData>()
                    if (pairData != null) {
                        listData.addAll(self.viewModel.weightUnits)
                    }

                    // The type defaults to WEIGHT when the pair or its first half is null. For
                    // example, a null pair builds an empty WEIGHT adapter with no chart.
                    val typeData = pairData?.first as WeightDataDetailsType? ?: WeightDataDetailsType.WEIGHT
                    val lineData = pairData?.second as LineChartData?

                    val newAdapter = WeightHistoryAdapter(
                        listData,
                        typeData,
                        headerViewData,
                        lineData,
                        self.itemListener,
                        configRegional,
                        self.binding.mPosition
                    )
                    // Storing the adapter sends every later emission down the update path below.
                    self.adapterWeightDataDetail = newAdapter
                    self.binding.recyclerView.adapter = newAdapter
                    self.binding.frameLayout.visibility = View.GONE
                    self.binding.recyclerView.visibility = View.VISIBLE
                } else if (pairData != null) {
                    // The update path expects both halves of the pair to be non-null. It passes
                    // the view model's own weightUnits list rather than a new list.
                    val typeData = pairData.first as WeightDataDetailsType
                    val lineData = pairData.second as LineChartData
                    val listData = self.viewModel.weightUnits
                    adapter.updateData(typeData, lineData, listData)
                    self.binding.frameLayout.visibility = View.GONE
                    self.binding.recyclerView.visibility = View.VISIBLE
                }
            }
            // A null task list shows a short error toast. In both cases the progress frame is
            // hidden and the content layout fades in.
            15 -> {
                val self = target as BraveVanListFragment
                val assignedTasksNullable = t as OnBoardingTaskList?
                assignedTasksNullable?.let { assignedTasks ->
                    val taskArray = assignedTasks.toTypedArray<OnBoardingTask>()
                    self.setupTaskList(taskArray)
                } ?: Toast.makeText(
                    self.context,
                    R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT
                ).show()
                self.binding.progressFrame.visibility = View.GONE
                self.binding.contentLayout.apply {
                    this.startAnimation(
                        AnimationUtils.loadAnimation(
                            this.context,
                            R.anim.anim_fade_in
                        )
                    )
                    this.visibility = View.VISIBLE
                }
            }
            // The progress bar is hidden before the value is read. A null list shows a short toast
            // and leaves the list hidden.
            16 -> {
                val self = target as InductionBookingDetailFragment
                val bookingListNullable = t as ArrayList<*>?
                self.binding.progressBar.visibility = View.GONE
                // Only for a cancel action on a non-empty list, the header text shows the first
                // booking's date, reformatted with txt_format_date_2 in the centre's IANA time
                // zone. Other actions keep the existing text.
                bookingListNullable?.let { bookingList ->
                    if (self.args.bookingAction.type ==
                        BookingActionType.CANCEL_APPOINTMENT && bookingList.isNotEmpty()
                    ) {
                        val bookingDate =
                            DateUtils.reformat(
                                (bookingList[0] as BookingData).date,
                                self.getString(R.string.txt_format_date_2),
                                self.viewModel.settingsRepository.getCenterSettings().timeZoneByIana
                            )
                        self.binding.actionTextView.text =
                            self.getString(R.string.txt_booking_asigned_msg, bookingDate)
                    }
                    // The unchecked cast requires every element to be a BookingData. The first
                    // element is already cast that way above.
                    @Suppress("UNCHECKED_CAST")
                    val bookingAdapter = BookingAdapter(
                        bookingList as ArrayList<BookingData>,
                        self.args.bookingAction,
                        BookingDetailActionListener(self),
                        self.binding.customColor,
                        self.viewModel.settingsRepository.customAppRepository.getButtonTextColor()
                    )
                    self.binding.recyclerView.adapter = bookingAdapter
                    // An empty list still gets an adapter, but it shows the empty-state text
                    // instead of fading the list in.
                    if (bookingList.isEmpty()) {
                        self.binding.emptyStateText.visibility = View.VISIBLE
                    } else {
                        self.binding.recyclerView.apply {
                            this.startAnimation(
                                AnimationUtils.loadAnimation(
                                    this.context,
                                    R.anim.anim_fade_in
                                )
                            )
                            this.visibility = View.VISIBLE
                        }
                    }
                } ?: Toast.makeText(
                    self.context,
                    R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // A null country is ignored. Otherwise its dial code is written into nameInput.
            18 -> {
                val self = target as RegisterFragment
                val selectedCountry = t as CountryPhoneCode?
                if (selectedCountry != null) {
                    self.binding.nameInput.setText(selectedCountry.codeDial)
                }
            }
            // A non-null value is a string resource id: the loading dialog, if any, is dismissed
            // and that text becomes the layout's error. Null clears the error and leaves the
            // loading dialog as it is.
            19 -> {
                val self = target as ResetPasswordFragment
                val errorMessageIdNullable = t as Int?
                if (errorMessageIdNullable != null) {
                    self.loadingDialog?.dismiss()
                    (self.binding.contentBinding.contentLayout as com.google.android.material.textfield.TextInputLayout).apply {
                        error = self.getString(errorMessageIdNullable)
                    }
                } else {
                    (self.binding.contentBinding.contentLayout as com.google.android.material.textfield.TextInputLayout).apply {
                        error = null
                    }
                }
            }
            // true calls onSuccess only if it is set. false shows a short error toast.
            20 -> {
                val self = target as AppFitFragment
                if (t as Boolean) {
                    self.onSuccess?.invoke()
                } else {
                    Toast.makeText(
                        self.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The Boolean directly enables or disables the action button.
            21 -> {
                val self = target as InductionFormFragment
                self.binding.actionButton.isEnabled = t as Boolean
            }
            // The loading frame is hidden in both cases. true leaves through the activity's back
            // handling. false restores the form, slides the buttons back in and shows an error
            // toast.
            22 -> {
                val self = target as QuestionnaireFragment
                self.binding.contentBinding.frameLayout.visibility = View.GONE
                if (t as Boolean) {
                    self.activity?.onBackPressed()
                } else {
                    self.binding.contentBinding.rootLayout.visibility = View.VISIBLE
                    self.binding.buttonsLayout.startAnimation(
                        AnimationUtils.loadAnimation(
                            self.binding.buttonsLayout.context,
                            R.anim.anim_bottom_up
                        )
                    )
                    self.binding.buttonsLayout.visibility = View.VISIBLE
                    Toast.makeText(
                        self.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Fills the scale settings form from the config, then wires both dropdowns. The
            // displayed birthdate uses the regional date pattern, while parsing always expects the
            // fixed pattern.
            23 -> {
                val self = target as BasculeConfigFragment
                val data = t as BasculeConfig

                @SuppressLint("SimpleDateFormat")
                val parser = SimpleDateFormat("yyyy-MM-dd")
                @SuppressLint("SimpleDateFormat")
                val formatter = SimpleDateFormat(self.viewModel.appConfig.getRegionalSettings().date)
                // birthdate must be yyyy-MM-dd, for example 1990-05-17; an empty one or any other
                // shape, such as 17/05/1990, leaves the field empty.
                val birthDate = try {
                    parser.parse(data.birthdate)
                } catch (e: ParseException) {
                    null
                }
                // The birthday field opens the picker with the same config object that filled the
                // form.
                self.binding.etBirthday.setText(birthDate?.let { formatter.format(it) } ?: "")
                self.binding.etBirthday.setOnClickListener { _ ->
                    self.showBirthdatePicker(data)
                }

                if (self.viewModel.isImperialSystem()) {
                    // Imperial height is split into feet and inches at the decimal mark, whichever of
                    // . or , the locale uses; for example, 180 cm is 5.11 (5 ft 11 in) and gives 5 and 11.
                    val fixedString = numbers.NumberFormatter.format(numbers.NumberFormatter.toImperial(data.height), 2)
                    // When the formatted height contains neither mark, both height fields are left
                    // untouched.
                    var separator = ""
                    if (fixedString.contains(".")) {
                        separator = "."
                    } else if (fixedString.contains(",")) {
                        separator = ","
                    }
                    if (separator.isNotEmpty()) {
                        val splitHeight = fixedString.split(separator)
                        // Each half is parsed as an integer, so leading zeros disappear. For
                        // example, 5.05 fills 5 and 5.
                        self.binding.etHeightInteg.setText(splitHeight[0].toInt().toString())
                        self.binding.etHeightDec.setText(splitHeight[1].toInt().toString())
                    }
                } else {
                    // Metric height goes into a single field as the value's text.
                    self.binding.etHeightLb.setText(data.height.toString())
                }

                // With no context, the birthday and height fields are still filled, but the
                // dropdowns get no texts, adapters or listeners.
                val context = self.context
                if (context != null) {
                    val frequencyValues = arrayListOf(
                        context.getString(R.string.txt_answers_training_frecuency_1),
                        context.getString(R.string.txt_answers_training_frecuency_2),
                        context.getString(R.string.txt_answers_training_frecuency_3),
                        context.getString(R.string.txt_answers_training_frecuency_4)
                    )
                    val genderValues = arrayListOf(
                        context.getString(R.string.txt_male_gender),
                        context.getString(R.string.txt_female_gender)
                    )
                    // activityLevel counts from 1 while the list counts from 0: level 1 shows the
                    // first frequency text and level 4 the fourth. A level outside 1 to 4 still
                    // sets trainingTime to that index, but the field is left empty.
                    val indexFrequency = data.activityLevel - 1
                    self.trainingTime = indexFrequency
                    if (indexFrequency in frequencyValues.indices) {
                        self.binding.dropdownFrequency.setText(frequencyValues[indexFrequency])
                    }
                    // Gender is used directly as the index: 0 shows the male text and 1 the female
                    // text. Any other value is stored but not displayed.
                    val indexGender = data.gender
                    self.gender = indexGender
                    if (indexGender in genderValues.indices) {
                        self.binding.dropdownGender.setText(genderValues[indexGender])
                    }
                    // Runs once trainingTime and gender hold the config's values and before any
                    // dropdown listener exists.
                    self.getStateInitial()
                    val adapterGender =
                        ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, genderValues)
                    self.binding.dropdownGender.setAdapter(adapterGender)
                    // The chosen position follows the list order above, so it matches the indices
                    // used when filling the form. Every choice re-runs validationFormBascule.
                    self.binding.dropdownGender.setOnItemClickListener { _, _, position, _ ->
                        self.gender = position
                        self.validationFormBascule()
                    }
                    val adapterFrequency = ArrayAdapter(
                        context, android.R.layout.simple_dropdown_item_1line,
                        frequencyValues
                    )
                    self.binding.dropdownFrequency.setAdapter(adapterFrequency)
                    self.binding.dropdownFrequency.setOnItemClickListener { _, _, position, _ ->
                        self.trainingTime = position
                        self.validationFormBascule()
                    }
                }
            }
            // The progress bar is hidden first. true shows a success dialog that dismisses this
            // fragment. false shows an error dialog with no listener or close action set.
            24 -> {
                val self = target as DataDownloadSettingsFragment
                self.binding.pbLoadingData.visibility = View.GONE
                if (t as Boolean) {
                    val dataResult = ResultData()
                    // The same listener handles the button and the close action
                    val closeListener = View.OnClickListener {
                        self.dismiss()
                    }
                    dataResult.apply {
                        title = self.getString(R.string.txt_congratulations)
                        subtitle = self.getString(R.string.txt_your_wish_is_my_command)
                        type = TypeResultScreen.DOUBLE_TEXT
                        text1 = self.getString(R.string.txt_wishes_body)
                        text2 = self.getString(R.string.txt_wishes_email_send)
                        level = LevelResultScreen.SUCCESS
                        listener1 = closeListener
                        closeAction = closeListener
                    }
                    val resultScreen = ResultScreenDialog()
                    resultScreen.resultData = dataResult
                    resultScreen.show(self.childFragmentManager, "")
                } else {
                    val dataResult = ResultData()
                    dataResult.apply {
                        title = self.getString(R.string.txt_ops)
                        subtitle = self.getString(R.string.txt_something_didnt_go_well)
                        text1 = self.getString(R.string.txt_not_sync_data_weight)
                        text2 = self.getString(R.string.txt_not_sync_data_weight_msg)
                        textButton1 = self.getString(R.string.btn_txt_try_again)
                        type = TypeResultScreen.DOUBLE_TEXT
                        level = LevelResultScreen.ERROR
                    }
                    val resultScreen = ResultScreenDialog()
                    resultScreen.resultData = dataResult
                    resultScreen.show(self.childFragmentManager, "")
                }
            }
            // Fills the read-only personal data screen.
            25 -> {
                val self = target as PersonalInformationSettingsFragment
                val dataPerson = t as PersonalData
                self.binding.pbLoadingData.visibility = View.GONE
                val binding = self.binding
                val name = dataPerson.name
                binding.tvName.text = name
                binding.tvLastname.text = dataPerson.lastName
                binding.tvEmail.text = dataPerson.email
                val birthDateNoFormat = dataPerson.birthdate
                @SuppressLint("SimpleDateFormat")
                val sdf = SimpleDateFormat(self.viewModel.appConfig.getRegionalSettings().date)
                @SuppressLint("SimpleDateFormat")
                val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                // birthdate must follow yyyy-MM-dd'T'HH:mm:ss, for example 1990-05-17T00:00:00,
                // and is displayed in the regional date pattern.
                val birthFormat = sdf.format(sdf2.parse(birthDateNoFormat)!!)
                binding.tvBirthday.text = birthFormat
                // The metric case is detected only by the centimetre label being exactly "cm". It
                // rounds height to 0 decimals and weight to 1. Otherwise both values are
                // converted, rounded to 2 decimals and localized, with metersText and
                // kilogramsText appended.
                if (self.viewModel.getMeasurementUnits().centimetersText == "cm") {
                    binding.tvHeight.text = dataPerson.measurements.height
                        .roundNumber(0)
                        .toString() + self.viewModel.getMeasurementUnits().centimetersText
                    binding.tvWeight.text = dataPerson.measurements.weight
                        .roundNumber(1)
                        .toString() + self.viewModel.getMeasurementUnits().kilogramsText
                } else {
                    binding.tvHeight.text = dataPerson.measurements.height
                        .measurementConverted()
                        .roundNumber(2)
                        .toLocalizedString() +
                            self.viewModel.getMeasurementUnits().metersText
                    binding.tvWeight.text = dataPerson.measurements.weight
                        .weightConverted()
                        .roundNumber(2)
                        .toLocalizedString() +
                            self.viewModel.getMeasurementUnits().kilogramsText
                }
                // Gender 0 shows the male text, and any other value the female text. Without a
                // context, the text is set to null.
                binding.tvGender.text = if (dataPerson.gender == 0) {
                    self.context?.resources?.getString(R.string.txt_male_gender)
                } else {
                    self.context?.resources?.getString(R.string.txt_female_gender)
                }
            }
            // The payload reports the outcome of a favourite toggle.
            26 -> {
                val self = target as ElbeMexFragment
                val favorite = t as UpdateFavoriteActivity
                // A failed request shows a toast, but the loop below still runs, because the flag
                // it writes depends on the result.
                if (!favorite.result) {
                    Toast.makeText(
                        self.context, R.string.txt_not_process_favorite,
                        Toast.LENGTH_LONG
                    ).show()
                }
                val adapter = self.adapter
                if (adapter != null) {
                    // Animation is turned off before the full refresh and is not turned back on
                    // here.
                    adapter.shouldAnimate = false
                    // Every Schedule whose activity id matches is updated, so repeated entries for
                    // one activity all change. Items that are not Schedule are skipped.
                    for (item in adapter.listReservations) {
                        if (item is Schedule) {
                            if (item.activity.id == favorite.idActivity) {
                                // The flag is result when adding and its negation when removing. A
                                // successful add gives true and a successful removal false. A
                                // failed add gives false and a failed removal true, so a failure
                                // reverts the requested change.
                                val setFavorite: Boolean = if (favorite.isAddFavorite) {
                                    favorite.result
                                } else {
                                    !favorite.result
                                }
                                item.favorite = setFavorite
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // Success finishes the hosting activity. Failure hides the progress bar and opens the
            // retry dialog.
            27 -> {
                val self = target as RegisterActivityLogsInCalendarDetailsFragment
                val isSaveLogCorrect = t as Boolean
                if (isSaveLogCorrect) {
                    self.activity?.finish()
                } else {
                    self.binding.primaryProgressBar.visibility = View.GONE
                    app.ui.support.DateFormatter.showTryAgainDialog(
                        self.requireContext(),
                        self.childFragmentManager
                    )
                }
            }
            // The loading frame is hidden for any value, including null.
            28 -> {
                val self = target as RegisterActivityLogsInCalendarFragment
                val elementsToAddOrReplace: ElementsToAddOrReplace? =
                    t as ElementsToAddOrReplace?
                self.binding.loadingFrame.visibility = View.GONE

                var isElementsAdded = false
                elementsToAddOrReplace?.let {
                    val adapter = self.adapter
                    if (adapter != null) {
                        // When an adapter already exists, the new payload is not handed to it.
                        // Only the header's empty flag is recomputed from the adapter's current
                        // element count, and the adapter is refreshed.
                        adapter.headerHolder?.setEmpty(adapter.getElementCount() == 0)
                        adapter.notifyDataSetChanged()
                    } else {
                        // The first non-null value builds the adapter from that data and the
                        // subfilter id, then stores it on the fragment, so later values take the
                        // refresh path above.
                        val newAdapter = AddOrReplaceAdapter(
                            self.args.subFilterId,
                            it,
                            self,
                            self.sportsViewModel.settingsRepository.customAppRepository.getPrimaryColor()
                        )
                        self.adapter = newAdapter
                        self.binding.recycler.adapter = newAdapter
                        self.binding.recycler.apply {
                            this.startAnimation(
                                AnimationUtils.loadAnimation(
                                    this.context,
                                    R.anim.anim_fade_in
                                )
                            )
                            this.visibility = View.VISIBLE
                        }
                    }
                    isElementsAdded = true
                }
                // Only a null value reaches this toast.
                if (!isElementsAdded) {
                    Toast.makeText(
                        self.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                // true logs an analytics event and navigates to training only when the current
                // destination is the self-training exercise list. It then broadcasts the
                // close-routine action and finishes the activity. false restores the list and
                // shows an error toast.
                val self = target as ObsaLinExerciseListFragment
                if (t as Boolean) {
                    FirebaseAnalytics.getInstance(self.requireContext()).logEvent(
                        "View_Training_Workout02",
                        null
                    )
                    val navController = self.navController
                    val destination = navController.currentDestination
                    if (destination != null && R.id.self_training_list_exercise == destination.id) {
                        navController.navigate(R.id.nav_to_training, null)
                    }
                    // The broadcast is sent before this activity finishes.
                    self.activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY"))
                    self.activity?.finish()
                } else {
                    self.binding.frameLoading.visibility = View.GONE
                    self.binding.recyclerView.startAnimation(
                        AnimationUtils.loadAnimation(
                            self.binding.recyclerView.context,
                            R.anim.anim_fade_in
                        )
                    )
                    self.binding.recyclerView.visibility = View.VISIBLE
                    Toast.makeText(
                        self.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Serves both ListenerSet.Event and the SignalR Action1. For kinds 1 and 2 the argument is a
     * listener to notify. For any other kind it is the received JsonObject.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            1 -> {
                val self = target as com.google.android.exoplayer2.j_2
                (listener as com.google.android.exoplayer2.Player.Listener).onMediaMetadataChanged(self.B)
            }
            // target is not read here. Each listener gets onPlayerEvent with no arguments.
            2 -> {
                (listener as PlayerEventListener).onPlayerEvent()
            }
            else -> {
                // The Gson object is re-parsed through its text as an org.json object so that
                // getString can be used. A parse error or a missing connectionId throws
                // JSONException, which is printed, and onConnected is not called.
                val self = target as SignalRManager
                val receivedDataJSON = listener as JsonObject
                try {
                    val message = JSONObject(receivedDataJSON.toString())
                    // lastMessage receives the connection state's name, not the message. It is
                    // DISCONNECTED when there is no connection or its state is null.
                    var statusSignalR = HubConnectionState.DISCONNECTED.toString()
                    val connection = self.connection
                    if (connection != null) {
                        connection.connectionState?.let { state ->
                            statusSignalR = state.name
                        }
                    }
                    // lastMessage is set before connectionId is read, so it is updated even when
                    // the message lacks that field.
                    self.lastMessage = statusSignalR
                    val connectionId = message.getString("connectionId")
                    self.listener?.onConnected(connectionId)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * The result value is ignored: whatever it holds, the launch flow continues.
     */
    override fun onActivityResult(result: Any?) {
        val self = target as LaunchFragment
        self.continueAfterPermissions()
    }

    /**
     * Every failure exception is passed on unchanged to the handler held as target.
     */
    override fun onFailure(e: Exception) {
        (target as TaskFailureHandler).onError(e)
    }

    /**
     * The roles are reversed from the other callbacks: target holds the exception, and the
     * consumed value is the dispatcher that reports it.
     */
    override fun accept(t: Any) {
        val exception = target as Exception
        (t as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(exception)
    }

    // Runs the attempt-count update, then drops events that reached the retry limit
    override fun apply(input: SQLiteDatabase): Any? {
        // target must be one complete SQL statement string. compileStatement followed by execute
        // runs it without returning rows.
        input.compileStatement(target as String).execute()
        // This delete runs after target's statement, so any row that statement brings to 16
        // attempts or more is removed in the same call. A row left at 15 is kept.
        input.compileStatement("DELETE FROM events WHERE num_attempts >= 16")
            .execute()
        // Always returns null.
        return null
    }
}
