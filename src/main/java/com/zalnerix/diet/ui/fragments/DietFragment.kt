/*
 * Shows one day of a diet: a week selector, training-day and rest-day tabs, a calorie and macro
 * summary, and a list of intakes. onCreateView inflates the binding and applies the colors from
 * settings. onViewCreated sets up the selector and tabs, registers observers on three LiveData of
 * the view model, and only then starts the first load. Picking a date, a tab, an intake or a
 * validation calls view-model functions, and their results come back through those observers,
 * which redraw the summary, rebuild the adapter or refresh one row.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import dateutils.getLettersDays
import dateutils.getMonths
import app.diet.BaseDietCalendarBinding
import app.diet2.IntakeMenuAdapter
import app.diet2.IntakeMenuListener
import app.diet.nav.DietFragmentArgs
import app.diet.nav.DietTabListener
import app.diet.viewmodel.DietViewModel
import app.diet.viewmodel.changeIntake
import app.diet.viewmodel.getMemberDietDay
import app.diet.viewmodel.processDietViewData
import app.diet.viewmodel.validateIntake
import app.ui.support.DateUtils
import app.messaging.MessageListener
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.SingleButtonConfirmationDialogFragment
import app.dialogs.DialogDismissListener
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

class DietFragment : Fragment(), IntakeMenuListener {

    /**
     * Set in onCreateView; every observer and callback reads it, so none of them may run before
     * the view is created.
     */
    lateinit var binding: BaseDietCalendarBinding
    /**
     * Renames the property's JVM getter so it does not clash with the getViewModel function
     * declared below, which would otherwise compile to the same signature.
     */
    @get:JvmName("dietViewModel")
    private val viewModel: DietViewModel by viewModel()
    private val parentViewModel: DietFragmentArgs by navArgs()
    /**
     * The same list instance is handed to every adapter that showData creates, so it outlives each
     * adapter that replaces the previous one.
     */
    @JvmField val selectedDays = ArrayList<Int>()
    /**
     * Holds the adapter most recently built by showData and is cleared when another date is picked
     * in the week selector.
     */
    @JvmField var pendingRequest: IntakeMenuAdapter? = null
    /**
     * Stored by onValidationChanged and hidden by dietObserver once the validation result arrives.
     */
    private var syncProgressBar: ProgressBar? = null
    /** The synced row's spinner and the intakes' adapter, as an intake's sync result reads them (ui/callbacks CallbackDispatcher 18). */
    val loadingView: ProgressBar? get() = syncProgressBar
    val dietAdapter: IntakeMenuAdapter? get() = pendingRequest
    /**
     * Set in onViewCreated; the navController getter below throws before that because of the
     * non-null assertion.
     */
    private var viewBinder: NavController? = null
    val navController: NavController get() = viewBinder!!

    fun getViewModel() = viewModel

    private val mealsObserver = Observer<Diet?> { diet ->
        diet?.let { updateMacros(it) }
    }
    /**
     * Picks which row to refresh after a validation result. Example: with intakeValidated 0 on a
     * day that is not past, the result is DEFAULT_POSITION. On a past day with dietNumber 2 and
     * intakeValidated 3, 3 is not -1, so the result is also DEFAULT_POSITION. With dietNumber 1
     * and intakeValidated 3 on a past day, row 3 is used.
     */
    private val dietObserver = Observer<Pair<Boolean, Int>> { (_, intakeValidated) ->
        syncProgressBar?.visibility = View.GONE
        binding.recyclerView.adapter?.let { adapter ->
            val position = if (intakeValidated < 1 && parentViewModel.dietDay?.isPastDay(
                    Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0) }.time
                ) == false
            ) {
                DEFAULT_POSITION
            } else {
                // Elvis binds tighter than !=, so this reads as (dietNumber or 0) != 1, and a
                // missing day counts as not 1.
                if (parentViewModel.dietDay?.dietNumber ?: 0 != 1) intakeValidated.takeIf { it == -1 }
                    ?: DEFAULT_POSITION else intakeValidated
            }
            if (adapter is IntakeMenuAdapter) {
                adapter.currentPosition = position
            }
            (adapter as IntakeMenuAdapter?)?.notifyItemChanged(position)
        }
    }

    /** The tabs' listener (a tab loads its diet of the day); held once, not added again per answer. */
    private val tabListener by lazy { DietTabListener(this) }

    private val progressObserver = Observer<DietViewData?> { data ->
        // As the first commit's observer: the diet's tab is selected before the tab listener is added, so that
        // selection loads nothing again.
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
        // An out-of-range dietPosition gives no tab, so nothing is selected; null data leaves the
        // tabs as they were.
        data?.let { binding.tabLayout.getTabAt(it.dietPosition)?.select() }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        // The shown tab's diet: the workout day at position 0, the rest day otherwise.
        loadingObserver.onChanged(data?.menuDiet?.let { if (data.dietPosition == 0) it.workoutDiet else it.restDiet })
    }

    private val kcalObserver = Observer<Double> { update ->
        binding.dietInfo.apply {
            kcalConsumed.text =
                getString(R.string.txt_count_kcal, DateUtils.roundValue(((viewModel.dietViewData.value?.kcalsCompleted ?: 0.0) + update)))
            progressBar.progress = Math.ceil(
                (((viewModel.dietViewData.value?.kcalsCompleted ?: 0.0) + update) / viewModel.dietViewData.value?.kcalsObjetive!! * 100).toDouble()
            ).toInt()
        }
    }

    /**
     * The message is taken as the selected date and passed straight to the view model. The list is
     * hidden and the loading frame shown until loadingObserver receives the new diet.
     */
    private val weekSelectorListener = object : MessageListener {
        override fun onMessage(message: String) {
            val date = message
            pendingRequest = null
            binding.apply {
                recyclerView.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE
                viewModel.getMemberDietDay(
                    date,
                    true,
                    null
                )
            }
        }
    }
    private val macroObserver = Observer<Diet> { macros ->
        updateMacros(macros)
    }
    /**
     * Hides the loading frame for every value, null included; only a present diet refreshes the
     * summary and rebuilds the list.
     */
    private val loadingObserver = Observer<Diet?> { diet ->
        binding.frameLayout.visibility = View.GONE
        diet?.let {
            updateMacros(it)
            showData(it)
        }
    }

    /**
     * Both events are logged on every creation, including after the fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Diet_HomeScreen", null)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null)
    }

    /**
     * Tab position 0 is the training-day tab added first in onViewCreated, so the boolean tells
     * the view model which of the day's two diets the intake belongs to.
     */
    override fun onIntakeSelected(idIntake: Int) {
        getViewModel().changeIntake(
            idIntake,
            binding.tabLayout.selectedTabPosition == 0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseDietCalendarBinding.inflate(layoutInflater)
        // The colors are applied before the view is returned, so they are in place when showData
        // reads the binding's color for each adapter.
        binding.setColor(viewModel.settings.getCustomColors().getPrimary())
        binding.setSecondaryColor(viewModel.settings.getCustomColors().getSecondary())
        binding.dietInfo.setColor(viewModel.settings.getCustomColors().getPrimary())
        return binding.root
    }

    /**
     * Detaches the three observers registered in onViewCreated before the view and its binding go
     * away.
     */
    override fun onDestroyView() {
        getViewModel().intakeValidation.removeObserver(dietObserver)
        getViewModel().dietViewData.removeObserver(progressObserver)
        getViewModel().dietData.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    /**
     * Called through IntakeMenuListener; routes a note to the single-button info dialog.
     */
    override fun showNote(title: String, message: String) {
        showInfoDialog(title, message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinder = view.findNavController()
        val recyclerLayoutManager = LinearLayoutManager(context)
        binding.apply {
            recyclerView.layoutManager = recyclerLayoutManager
            recyclerView.setHasFixedSize(true)
            val currentDate = Calendar.getInstance().time
            // The week selector is only configured while a context is attached.
            context?.let { context ->
                val firstDayOfWeek =
                    if (viewModel.settings.getRegionalSettings().firstWeekDay == 7) 2 else 1
                calendarWeekSelector.setCalendarWeekSelectorListener(weekSelectorListener)
                calendarWeekSelector.setArrayLetterDays(ArrayList<String>().apply {
                    addAll(context.getLettersDays())
                })
                calendarWeekSelector.setArrayMonthsName(ArrayList<String>().apply {
                    addAll(context.getMonths())
                })
                calendarWeekSelector.setSelectedDate(currentDate, firstDayOfWeek)
            }
            toolbar.toolbarBinding.backButton.setOnClickListener {
                viewBinder?.navigateUp()
            }

            // The tabs are added in this order, so position 0 is the training day and position 1
            // is the rest day, which the position checks elsewhere rely on.
            tabLayout.apply {
                addTab(newTab().also {
                    it.text = getString(R.string.txt_training_day)
                })
                addTab(newTab().also {
                    it.text = getString(R.string.txt_break_day)
                })
            }
        }
        // The observers are registered before the first load below is triggered, so its result is
        // not missed.
        viewModel.apply {
            intakeValidation.observe(viewLifecycleOwner, dietObserver)
            dietViewData.observe(viewLifecycleOwner, progressObserver)
            dietData.observe(viewLifecycleOwner, loadingObserver)
        }
        // A day that already carries a menu is processed from the arguments. A day without a menu,
        // or no day at all, fetches today's date formatted as yyyy-MM-dd.
        parentViewModel.dietDay?.let { dietDay ->
            if (dietDay.menuDiet != null) {
                getViewModel().processDietViewData(dietDay)
            } else {
                getViewModel().getMemberDietDay(DateUtils.format(Calendar.getInstance().time, "yyyy-MM-dd"), true, null)
            }
        } ?: kotlin.run {
            getViewModel().getMemberDietDay(DateUtils.format(Calendar.getInstance().time, "yyyy-MM-dd"), true, null)
        }
    }

    /**
     * Keeps the tapped row's spinner so dietObserver can hide it when the result arrives; tab 0
     * again selects the training-day diet.
     */
    override fun onValidationChanged(
        idIntake: Int,
        validate: Boolean,
        pbSync: ProgressBar
    ) {
        syncProgressBar = pbSync
        getViewModel().validateIntake(
            idIntake,
            validate,
            binding.tabLayout.selectedTabPosition == 0
        )
    }

    /**
     * Builds a new adapter for every diet received and records it in pendingRequest, so row
     * updates go to the latest list.
     */
    fun showData(diet: Diet) {
        binding.apply {
            recyclerView.adapter = IntakeMenuAdapter(
                diet.intakes,
                parentViewModel.dietDay?.dietNumber ?: 0 == 1,
                this@DietFragment,
                selectedDays,
                binding.mColor,
                ContextCompat.getColor(requireContext(), R.color.grey_5)
            ).also { pendingRequest = it }
            // Scrolls to the last updated intake; the non-null assertion throws if the diet has no
            // such value.
            recyclerView.smoothScrollToPosition(diet.lastUpdateIntakeValue!!)
            recyclerView.visibility = View.VISIBLE
            frameLayout.visibility = View.GONE
        }
    }

    /**
     * Fills the macro percentages and calorie texts with rounded values and sets the bar to the
     * ceiling of completed over objective times 100. Example: 1250 of 2000 kcal gives 62.5, which
     * becomes 63.
     */
    fun updateMacros(diet: Diet) {
        binding.dietInfo.apply {
            proteinPercent.text =
                getString(R.string.txt_percentage_label_android, DateUtils.roundValue(diet.proteinPercentage).toString())
            carbohydratesPercent.text =
                getString(R.string.txt_percentage_label_android, DateUtils.roundValue(diet.hydratesPercentage).toString())
            greasePercent.text =
                getString(R.string.txt_percentage_label_android, DateUtils.roundValue(diet.fatPercentage).toString())
            kcalConsumed.text = getString(R.string.txt_count_kcal, DateUtils.roundValue(diet.kcalsCompleted))
            kcalTotal.text = getString(
                R.string.txt_kcal_score,
                DateUtils.roundValue(diet.kcalsObjetive)
            )
            progressBar.progress =
                Math.ceil(((diet.kcalsCompleted / diet.kcalsObjetive) * 100).toDouble())
                    .toInt()
        }
    }

    /**
     * Shows a one-button dialog in the primary color, tagged INFO_PERMISSION_DIALOG on the child
     * fragment manager; dismissing it does nothing further.
     */
    fun showInfoDialog(sTitle: String, sMessage: String) {
        SingleButtonConfirmationDialogFragment().apply {
            dialogData = DialogConfirmationDataSingleButton(
                sTitle,
                sMessage,
                this@DietFragment.getString(R.string.txt_ok),
                object : DialogDismissListener {
                    override fun onDismiss() {}
                },
                viewModel.settings.getCustomColors().getPrimary()
            )
        }.show(childFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    companion object {
        /**
         * Row used by dietObserver whenever the validated index is not used as the position.
         */
        const val DEFAULT_POSITION = 0
    }
}
