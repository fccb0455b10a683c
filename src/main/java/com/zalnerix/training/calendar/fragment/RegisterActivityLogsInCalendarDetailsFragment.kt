/*
 * Shows one calendar log entry (a sport, machine exercise or activity) taken from navigation args,
 * and keeps its values in a single EditSerie that the parameter rows edit in place. onViewCreated
 * chooses the title, header and parameter set from args.data.subFilterId and isEdition. When
 * editing, it fills serie from the stored exercise and observes the view model's loading, update
 * and error LiveData. Row edits come back through onSerieUpdated: in edit mode they are saved at
 * once, and for a new log they only show or hide the add button. The system back press and the
 * toolbar back button both go through onCancel, which may ask before leaving.
 */
package com.zalnerix.training.calendar.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.callbacks2.CallbackDispatcher
import app.callbacks2.FragmentCallback
import app.dialogs.ResultDialogFragment
import app.dialogs.SimpleConfirmationDialog
import app.dialogs.SimpleDialogConfirmationData
import app.settings.screens.ErrorMessageObserver
import app.training.navigation.FragmentClickListener
import app.training.navigation.RegisterActivityLogsInCalendarDetailsFragmentArgs
import app.training.view.SerieEditListener
import app.ui.support.DateFormatter
import binding.ExerciseSearchBaseBinding
import calendar.viewmodel.RegisterActivityInCalendarViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import editparameters.EditParameter
import editparameters.EditSerieItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements SerieEditListener so that every EditSerieItem built in addParameters reports changes
 * back through onSerieUpdated and onCancel.
 */
internal class RegisterActivityLogsInCalendarDetailsFragment : Fragment(), SerieEditListener {
    /**
     * Rows for subFilterId 13. The order of this list is the order in which the rows are appended
     * to editViewSportActivity.
     */
    private val sportParameters = listOf(
        EditParameter.DATE,
        EditParameter.HOUR,
        EditParameter.DURATION,
        EditParameter.DISTANCE,
    )
    /**
     * Rows for any subFilterId other than 5, 6, 7 and 13.
     */
    private val activityParameters = listOf(
        EditParameter.DATE,
        EditParameter.HOUR,
        EditParameter.DURATION,
    )
    /**
     * Rows for subFilterId 5 and 7, which setExerciseHeader always adds as non-editable.
     */
    private val machineParameters = listOf(
        EditParameter.REPETITIONS,
        EditParameter.WEIGHT,
        EditParameter.LOAD,
        EditParameter.EXECUTION_TIME,
        EditParameter.REST_TIME,
    )
    /**
     * Rows for subFilterId 6, which are also always added as non-editable.
     */
    private val cardioParameters = listOf(
        EditParameter.REPETITIONS,
        EditParameter.DISTANCE,
        EditParameter.EXECUTION_TIME,
        EditParameter.REST_TIME,
    )
    /**
     * Starts with the current moment formatted in UTC, so the literal 'Z' in the pattern matches
     * the zone actually used. onViewCreated may later replace it with args.data.timeInMillis or
     * the stored dateCompleted.
     */
    val serie = EditSerie(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
    )

    val args by navArgs<RegisterActivityLogsInCalendarDetailsFragmentArgs>()
    val viewModel: RegisterActivityInCalendarViewModel by viewModel()

    /**
     * Holds the pending debounce task of searchTextWatcher. Each text change cancels it and
     * replaces it.
     */
    private var timer: Timer? = null
    lateinit var binding: ExerciseSearchBaseBinding

    /**
     * True while a back press must go through onCancel. It is cleared just before onBackPressed is
     * called, so the next press passes through instead of reopening the confirmation.
     */
    private val backConfirmationEnabled = AtomicBoolean(true)
    @JvmField val pending = AtomicBoolean(false)

    private val backCallback = object : OnBackPressedCallback(
        true
    ) {
        // In the pass-through case, isEnabled is turned off first so that
        // activity?.onBackPressed() reaches the next handler rather than this callback again.
        override fun handleOnBackPressed() {
            if (backConfirmationEnabled.get()) {
                onCancel()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_or_replace_sport_activity, null, false)
        // The appearance settings are pushed into the binding before the root view is returned, so
        // the first layout already uses them.
        binding.onChangeTabIndex(viewModel.settingsRepository.appearance.buttonColorType())

        binding.onChangeMode(viewModel.settingsRepository.appearance.isDarkMode())

        return binding.root
    }

    /**
     * Removes the same observer instances that onViewCreated registered, before the view is torn
     * down.
     */
    override fun onDestroyView() {
        viewModel.isLoading.removeObserver(isLoadingObserver)
        viewModel.updateSuccess.removeObserver(updateObserver)
        viewModel.errorMessage.removeObserver(errorObserver)
        super.onDestroyView()
    }

    override fun onCancel() {
        // Confirmation is asked only for a new log that already holds something: serie data, or
        // text in searchInput. Edits, or an empty new log, leave at once.
        if (!args.data.isEdition && (hasSerieData() || binding.searchInput.text?.isNotEmpty() == true)) {
            try {
                // The lambda runs when the user confirms in the dialog, and then leaves through
                // the pass-through path of backCallback.
                DateFormatter.showDialog(requireContext(), childFragmentManager) {
                    backConfirmationEnabled.set(false)
                    activity?.onBackPressed()
                }
            } catch (activityException: IllegalStateException) {
                backConfirmationEnabled.set(false)
                activity?.onBackPressed()
                return
            }
        } else {
            backConfirmationEnabled.set(false)
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set first so that every view model call below and later sees these args.
        viewModel.data = args.data
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )

        // A value of 0 or less keeps the construction-time date in serie.
        if (args.data.timeInMillis > 0) {
            serie.datePerformed = DateFormatter.formatDate(args.data.timeInMillis)
        }
        // Sub filter 13 is a sport, 5..7 are machine exercises, anything else an activity
        if (args.data.subFilterId == 13) {
            binding.editViewSportActivity.title.text = getString(R.string.txt_sport)
        } else if (args.data.subFilterId in 5..7) {
            binding.editViewSportActivity.title.text = getString(R.string.txt_machine)

            // Only these platform values show contentLayout with the machine name and an icon.
            // Each value is mapped to its own drawable just below.
            if (args.data.exercise?.platform in listOf(11, 17, 28, 14, 16, 15, 18)) {
                binding.contentLayout.visibility = View.VISIBLE
                // first() throws NoSuchElementException on an empty list, which becomes "". A null
                // list yields null through the safe calls, and the subtitle then shows no text.
                val nameMachine = try {
                    args.data.exercise?.roomMachineInfo?.first()?.machineName
                } catch (ex: NoSuchElementException) {
                    ""
                }

                binding.subtitleView.text = nameMachine
                val icon = when (args.data.exercise?.platform) {
                    11 -> R.drawable.bodytone
                    17 -> R.drawable.bh
                    28 -> R.drawable.fittrack
                    14 -> R.drawable.lifefitness
                    16 -> R.drawable.matrix
                    15 -> R.drawable.mywellness
                    18 -> R.drawable.preva
                    else -> R.drawable.circle_gray
                }
                binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        icon
                    )
                )
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        } else {
            binding.editViewSportActivity.title.text = getString(R.string.txt_activity)
        }

        // In edit mode the stored values are copied into serie. A null dateCompleted keeps the
        // current date, and a non-numeric numberRepetition becomes null through toIntOrNull.
        if (args.data.isEdition) {
            val info = args.data.exercise
            info?.let {
                info.dateCompleted?.let { dateCompleted ->
                    serie.datePerformed = dateCompleted
                }
                serie.distance = info.distance
                serie.duration = info.timeDuration
                serie.load = info.weight
                serie.rest = info.timeRestSeconds
                serie.weight = info.weightKg
                serie.numberRepetition = info.numberRepetition?.toIntOrNull()
                serie.numberSeries = info.numberSerie
                // The alternative image URL wins when it is non-null; otherwise urlExercise is
                // used.
                setExerciseHeader(
                    info.exercise ?: "",
                    info.urlExerciseImageAlternative ?: info.urlExercise
                )
            }
        } else {
            // For a new log, every subFilterId other than 13, including 5 to 7, takes the activity
            // branch.
            if (args.data.subFilterId == 13) {
                args.data.sport?.let {
                    setExerciseHeader(
                        it.name ?: "",
                        it.image
                    )
                }
                binding.actionButton.text = getString(R.string.btn_txt_register_sport)
            } else {
                // Set before setExerciseHeader so that the rows it builds start from the
                // activity's duration. A missing activity gives 0 here and builds no rows.
                serie.duration = args.data.activity?.durationSeconds ?: 0
                args.data.activity?.let {
                    setExerciseHeader(
                        it.name ?: "",
                        it.photo
                    )
                }
                binding.actionButton.text = getString(R.string.txt_log_activity)
            }
        }

        binding.toolbarComponent.title =
            if (args.data.isEdition) getString(R.string.txt_details) else getString(R.string.txt_log_activity)

        // onSaveClicked acts only in edit mode without edit permission. saveActivityLog then runs
        // in every case.
        binding.actionButton.setOnClickListener {
            onSaveClicked()
            saveActivityLog()
        }
        viewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        viewModel.updateSuccess.observe(viewLifecycleOwner, updateObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)

        // Only edit mode watches the comment input. A new log runs loadSerie once so that the add
        // button matches the initial serie.
        if (args.data.isEdition) {
            binding.searchInput.addTextChangedListener(searchTextWatcher)
            args.data.exercise?.let { exercise ->
                viewModel.observationsInCalendarRegister(exercise)
            }
        } else loadSerie()
    }

    /**
     * In edit mode each row change is saved together with the current input text. For a new log,
     * the change only updates the add button.
     */
    override fun onSerieUpdated(editSerie: EditSerie) {
        if (args.data.isEdition) {
            saveSerie(editSerie, binding.searchInput.text.toString())
        } else {
            loadSerie()
        }
    }

    private val isLoadingObserver = CallbackDispatcher(27, this)

    /**
     * requireContext is evaluated only when an error is emitted, not when this field is built with
     * the fragment.
     */
    private val errorObserver = ErrorMessageObserver { appError ->
        ui.extensions.handleError(requireContext(), appError)
    }

    private val updateObserver =
        FragmentCallback(0, this)

    /**
     * Shows a single-button notice when the member may not edit workouts. The context and fragment
     * manager are read before apply, whose receiver is the dialog, so they clearly refer to this
     * fragment.
     */
    override fun onSaveClicked() {
        if (args.data.isEdition) {
            if (!viewModel.settingsRepository.centerInfo().centerPermission.canMemberEditWorkout) {
                val dialogContext = requireContext()
                val fragmentManager = childFragmentManager
                val buttonColor = viewModel.settingsRepository.appearance.buttonColorType()
                SimpleConfirmationDialog().apply {
                    config =
                        SimpleDialogConfirmationData(
                            dialogContext.getString(R.string.txt_not_edit_exercise),
                            dialogContext.getString(R.string.txt_ok)
                        )
                    tintColor = buttonColor
                    show(fragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
                }
            }
        }
    }

    /**
     * Runs only when exercise, sport or activity data exists. It fills the header, hides the add
     * controls and builds the parameter rows, so without that data no rows appear.
     */
    private fun setExerciseHeader(title: String, exerciseImage: String?) {
        Glide.with(binding.ivExerciseDetail)
            .load(exerciseImage)
            .thumbnail(Glide.with(binding.ivExerciseDetail).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivExerciseDetail)
        // Gives the toolbar's back button the same confirmation flow as the system back press.
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(
            View.OnClickListener {
                onCancel()
            }
        )
        binding.titleView.text = title
        binding.editViewSportActivity.button.visibility = View.GONE
        binding.tabLayout.getTabAt(1)?.customView?.visibility = View.INVISIBLE
        // Starts hidden; loadSerie animates it in later when serie has data.
        binding.layoutButtonAddOrReplace.visibility = View.GONE
        val measureMode = viewModel.settingsRepository.getRegionalSettings()
        val timeZoneData = viewModel.settingsRepository.getCenterSettings()
        // Machine and cardio rows are never editable. Sport and activity rows are editable for a
        // new log, and otherwise only when canMemberEditWorkout is true.
        when (args.data.subFilterId) {
            5, 7 -> addParameters(
                machineParameters,
                measureMode,
                timeZoneData,
                editable = false
            )

            6 -> addParameters(cardioParameters, measureMode, timeZoneData, false)
            13 -> {
                val permission = if (args.data.isEdition) {
                    viewModel.settingsRepository.centerInfo().centerPermission.canMemberEditWorkout
                } else {
                    true
                }
                addParameters(sportParameters, measureMode, timeZoneData, permission)
            }

            else -> {
                val permission = if (args.data.isEdition) {
                    viewModel.settingsRepository.centerInfo().centerPermission.canMemberEditWorkout
                } else {
                    true
                }
                addParameters(activityParameters, measureMode, timeZoneData, permission)
            }
        }
    }

    private fun addParameters(
        parameters: List<EditParameter>,
        measureMode: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        editable: Boolean
    ) {
        // Each row gets its own EditSerieItem sharing the same serie and this listener, so every
        // edit writes into one object. The rows are appended in list order.
        for (parameter in parameters) {
            EditSerieItem(
                serie,
                editable,
                measureMode,
                timeZoneData,
                parameter,
                this,
                childFragmentManager,
                viewModel.settingsRepository.appearance.buttonColorType()
            ).addParameterView(requireContext(), binding.editViewSportActivity.root)
        }
    }

    private fun isEdition() = args.data.isEdition

    /**
     * Debounces saving of the comment text. For example, typing three letters 500 ms apart cancels
     * two timers, and only one save runs 1500 ms after the third letter.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancelled here as well, so a task cannot fire while the text is being changed.
            timer?.cancel()
        }

        override fun afterTextChanged(editable: Editable?) {
            timer?.cancel()
            // A new Timer is created each time because a cancelled java.util.Timer rejects any
            // further schedule calls.
            val searchTimer = Timer()
            timer = searchTimer
            // run executes on the Timer's own thread rather than on the main thread.
            searchTimer.schedule(object : TimerTask() {
                override fun run() {
                    // The Timer's thread ends once this task has run.
                    searchTimer.cancel()
                    // Hides the keyboard only while the fragment still has a view.
                    view?.let {
                        val imm: InputMethodManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                    if (isEdition()) {
                        pending.set(true)
                        Handler(Looper.getMainLooper()).post {

                        }
                    }
                    // The text captured by this watcher call is sent as the comments; a null
                    // Editable becomes "".
                    saveSerie(serie, editable?.toString().orEmpty())
                }
            }, 1500)
        }
    }

    /**
     * Chooses the view model update by subFilterId: 5 to 7 use updateForgeinExercise, 13 uses
     * updateSport, and anything else uses updateActivity. Nothing is sent when args.data.exercise
     * is null.
     */
    private fun saveSerie(serie: EditSerie, comments: String) {
        if (args.data.subFilterId in 5..7) {
            args.data.exercise?.let {
                viewModel.updateForgeinExercise(it, serie, comments)
            }
        } else if (args.data.subFilterId == 13) {
            args.data.exercise?.let {
                viewModel.updateSport(it, serie, comments)
            }
        } else {
            args.data.exercise?.let {
                viewModel.updateActivity(it, serie, comments)
            }
        }
    }

    /**
     * The animations run only when visibility actually changes, so repeated calls with the same
     * state do not replay them.
     */
    private fun loadSerie() {
        if (hasSerieData()) {
            if (binding.layoutButtonAddOrReplace.visibility == View.GONE) {
                binding.layoutButtonAddOrReplace.run {
                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up))
                    visibility = View.VISIBLE
                }
            }
        } else {
            if (binding.layoutButtonAddOrReplace.visibility == View.VISIBLE) {
                binding.layoutButtonAddOrReplace.run {
                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_down))
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * True when a date string is present, or when distance or duration differs from 0.
     */
    private fun hasSerieData(): Boolean {
        return serie.run {
            !datePerformed.isNullOrEmpty() || distance != 0 || duration != 0
        }
    }

    /** Registers the new log as the save button's click does (FragmentClickListener 0; ViewClickDispatcher 24 calls it). */
    fun saveActivityLog() {
        // Sends actionButton to a FragmentClickListener built with 0 and this fragment; the click
        // itself is handled by that class.
        FragmentClickListener(0, this).onClick(binding.actionButton)
    }

    /** Asks before leaving without saving (DateFormatter.showDialog's first button runs it). */
    fun interface LeaveDialogListener : ResultDialogFragment.ActionListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
