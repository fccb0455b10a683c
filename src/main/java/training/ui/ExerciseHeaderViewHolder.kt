/*
 * Drives the header row of an exercise list, built either as the add/replace selector form or as
 * the register list header. The bind method rebuilds the views from the shared
 * FilterExerciseControl, whose type, sub filter id, label and search text outlive the row. A type
 * button click clears the sub filter and search, reselects the buttons, shows loading and reports
 * to the delegate's onSeriesEdited. The filter card opens a single-choice dialog whose listener
 * writes into the same control and also reports. Search edits wait 1500 ms on a Timer before being
 * sent on the main thread, and refreshFilterSelection ends the loading.
 */
package training.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.gym.ActivityFilterType
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.SingleSelectorDialogFragment
import app.gym.FilterOption
import app.gym.FilterOptionComparator
import app.training.view.ExerciseFilterListener
import binding.ExerciseHeaderBinding
import binding.SelectorFormBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom
import enums.IntHash
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask

class ExerciseHeaderViewHolder : RecyclerView.ViewHolder {
    /**
     * Set only by the first constructor, so bind, clearFilters, groupMuscleList and both dialog
     * listeners need a holder built that way.
     */
    lateinit var bindingView: SelectorFormBinding
    val delegate: ExerciseFilterListener
    /**
     * Used only when the filter card is tapped, to show the selector dialog; set only by the first
     * constructor.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Mutable filter state shared with the dialog listeners and clearFilters, which write it
     * directly; bind restores the views from it.
     */
    val filterControl: FilterExerciseControl
    /**
     * ADD or REPLACE. It picks the toolbar title and whether the type buttons get click listeners.
     * It also decides whether the unselected buttons are disabled or only unselected.
     */
    private val action: Int
    /**
     * Colour passed to select on the active type button and to the filter card tint; the register
     * header also uses it for its filter icon.
     */
    @ColorInt private val highlightColor: Int

    constructor(
        bindingView: SelectorFormBinding,
        delegate: ExerciseFilterListener,
        fragmentManager: FragmentManager,
        filterControl: FilterExerciseControl,
        action: Int,
        @ColorInt highlightColor: Int
    ) : super(bindingView.root) {
        this.bindingView = bindingView
        this.delegate = delegate
        this.fragmentManager = fragmentManager
        this.filterControl = filterControl
        this.action = action
        this.highlightColor = highlightColor
    }

    /**
     * The calendar register list's header (AddOrReplaceAdapter): a toolbar with a filter button, the
     * search box and the text of the sub filter in force; [selectionLimit] is the colour the adapter
     * was given (the centre's primary colour).
     */
    constructor(
        binding: ExerciseHeaderBinding,
        filterClickListener: ExerciseFilterListener,
        filterControl: FilterExerciseControl,
        @ColorInt selectionLimit: Int
    ) : super(binding.root) {
        this.binding = binding
        this.delegate = filterClickListener
        this.filterControl = filterControl
        this.action = ADD
        // This header has no mode argument and always counts as ADD.
        this.highlightColor = selectionLimit
    }

    /** The calendar register list header's views (the second constructor). */
    lateinit var binding: ExerciseHeaderBinding

    /** Who hears the register list header's filter button and search (the list's screen). */
    val filterClickListener: ExerciseFilterListener
        get() = delegate

    /**
     * The register list header's search: 1500 ms after the last edit the typed text is sent with the
     * sub filter in force, as [filterTextWatcher] does for the add/replace header.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any keystroke drops the pending search, so only an edit followed by 1500 ms of quiet
            // gets sent.
            searchTimer?.cancel()
        }

        override fun afterTextChanged(editable: Editable?) {
            // A new Timer is made for each edit because a cancelled java.util.Timer cannot
            // schedule further tasks.
            searchTimer?.cancel()
            val timer = Timer()
            searchTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The Timer's thread ends once this task has run.
                    timer.cancel()
                    val imm = itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(itemView.windowToken, 0)
                    // The task runs on the Timer's own thread, so the delegate call is posted to
                    // the main looper.
                    Handler(Looper.getMainLooper()).post {
                        // The type, sub filter and box text are read when the post runs, so they
                        // reflect any change made during the wait.
                        delegate.onSeriesEdited(
                            filterControl.filterType,
                            filterControl.subFilterId,
                            binding.edtSearch.text.toString()
                        )
                    }
                }
            }, 1500L)
        }
    }

    /** Tints the register list header's filter button with the colour in force and shows [noElements] as [setEmpty] does. */
    fun bindSelected(noElements: Boolean) {
        binding.toolbar.toolbarBinding.imgToolbarRight.imageTintList = ColorStateList.valueOf(highlightColor)
        setEmpty(noElements)
    }

    /** The register list header hides the sub filter's text while the list has nothing to show. */
    fun setEmpty(isEmpty: Boolean) {
        binding.tvFilters.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Position of the leading FilterOption, which groupMuscleList puts back first after
         * sorting the rest.
         */
        private const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE = 0

        /**
         * Values for action.
         */
        private const val ADD = 0
        private const val REPLACE = 1

        /**
         * Values of filterControl.filterType. selectFilterType, refreshFilterSelection and
         * updateSubFilterText treat any value other than 5, 6 or 7 as the activity type.
         */
        private const val FILTER_BY_ACTIVITY = 0
        private const val FILTER_BY_STRENGTH = 5
        private const val FILTER_BY_CARDIO = 6
        private const val FILTER_BY_MOBILITY = 7

        /**
         * Resets the sub filter, its label and the saved search so that a newly chosen type starts
         * unfiltered.
         */
        private fun clearFilters(holder: ExerciseHeaderViewHolder) {
            holder.filterControl.apply {
                subFilterId = -1
                txtSubFilter = null
                filterText = null
            }
            // The watcher is detached while the box is cleared, so clearing schedules no search;
            // the type click that called this sends its own reload right after.
            holder.bindingView.inputText.removeTextChangedListener(holder.filterTextWatcher)
            with(holder.bindingView.inputText) {
                setText(null)
                clearFocus()
                addTextChangedListener(holder.filterTextWatcher)
            }
        }
    }

    // Muscle groups sorted by label, keeping the first entry ("all") at the top
    val groupMuscleList by lazy {
        // Computed once on first access and then reused. MuscleGroupSelectListener indexes this
        // list by dialog position.
        val context = bindingView.root.context
        val options = FilterOption.values()
        ArrayList<FilterOption>().apply {
            // Everything after the first option is sorted on its own and then the first option is
            // reinserted at index 0. For example, [A, C, B] becomes [A, B, C] when the comparator
            // orders B before C.
            val filterByOptions = options.copyOfRange(1, options.size)
            // A range of one or zero entries is already in order, so the sort is skipped.
            if (filterByOptions.size > 1) {
                Arrays.sort(filterByOptions, FilterOptionComparator(context))
            }
            addAll(filterByOptions)
            add(DEFAULT_INDEX, options[DEFAULT_INDEX])
        }
    }

    /**
     * Pending debounced search, shared by both text watchers; each edit replaces it.
     */
    private var searchTimer: Timer? = null

    /**
     * Restores the selector form from filterControl and the action mode. searchVisible only
     * toggles titleText, which is done last.
     */
    fun bind(searchVisible: Boolean) {
        bindingView.toolbar.setTitle(
            if (action == ADD) {
                itemView.context.getString(R.string.txt_btn_add)
            } else {
                itemView.context.getString(R.string.btn_txt_replace_label)
            }
        )
        bindingView.toolbar.toolbarBinding.backButton.setOnClickListener {
            delegate.onDismiss()
        }
        bindingView.buttonsInclude.setTintColor(highlightColor)
        bindingView.buttonsInclude.titleView.text =
            itemView.context.getString(R.string.btn_txt_filter_by)
        bindingView.buttonsInclude.imageView.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_filter)
        )

        with(bindingView.inputText) {
            // The watcher is removed while the saved text is restored, so rebinding does not start
            // a search.
            removeTextChangedListener(filterTextWatcher)
            // A null filterText leaves whatever the box already holds.
            filterControl.filterText?.let {
                setText(it)
            }
            addTextChangedListener(filterTextWatcher)
        }

        // With didClick false, only the buttons and the filter card change; nothing is reported
        // and no loading is shown.
        selectFilterType(filterControl.filterType, delegate, false)

        // A label stored by a dialog pick or an earlier derivation is reused as is. Otherwise it
        // is derived from the type and the sub filter id.
        if (filterControl.txtSubFilter != null) {
            bindingView.tvShowingExercises.text = filterControl.txtSubFilter
        } else {
            updateSubFilterText(filterControl.filterType, bindingView.tvShowingExercises, filterControl.subFilterId)
        }
        // REPLACE with the activity type turns the filter card off, undoing the enableFilterCard
        // that selectFilterType just ran for that type.
        if (action == REPLACE && filterControl.filterType == FILTER_BY_ACTIVITY) {
            disableFilterCard()
        }
        //ALL EXERCISE FILTERS CLICK LISTENER
        if (action == ADD) {
            // Only ADD mode lets the user switch type; in REPLACE mode updateButtonState has
            // disabled the other buttons.
            bindingView.btnFilterStrength.setClickListener {
                // The reload sent by selectFilterType goes out after this clear, so it carries sub
                // filter -1 and an empty search.
                clearFilters(this)
                // Must be set before selectFilterType, which picks the button to show loading on
                // from filterControl.filterType rather than from its type argument.
                filterControl.filterType = FILTER_BY_STRENGTH
                selectFilterType(FILTER_BY_STRENGTH, delegate, true)
                // The label is derived with -1 because clearFilters has just dropped the sub
                // filter.
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }
            bindingView.btnFilterCardio.setClickListener {
                clearFilters(this)
                filterControl.filterType = FILTER_BY_CARDIO
                selectFilterType(FILTER_BY_CARDIO, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }
            bindingView.btnFilterMovility.setClickListener {
                clearFilters(this)
                filterControl.filterType = FILTER_BY_MOBILITY
                selectFilterType(FILTER_BY_MOBILITY, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }
            bindingView.btnFilterActivity.setClickListener {
                clearFilters(this)
                filterControl.filterType = FILTER_BY_ACTIVITY
                selectFilterType(FILTER_BY_ACTIVITY, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }
        }
        setSearchVisible(searchVisible)
    }

    /**
     * Strength and mobility show the label of the groupMuscleList entry whose id equals
     * itemSelected, or the all-exercises text if none matches. Cardio always shows all exercises,
     * and any other type shows all activities. For example, type 6 gives txt_all_exercises
     * whatever itemSelected is, and type 0 gives txt_all_activities. The text is also stored in
     * txtSubFilter so the next bind reuses it.
     */
    private fun updateSubFilterText(filterType: Int, textView: TextView, itemSelected: Int) {
        val needsSubFilter = filterType == FILTER_BY_STRENGTH || filterType == FILTER_BY_MOBILITY
        when {
            needsSubFilter -> {
                var labelRes = R.string.txt_all_exercises
                // An unmatched id leaves the default all-exercises label.
                groupMuscleList.firstOrNull {
                    it.id == itemSelected
                }?.let {
                    labelRes = it.labelRes
                }
                itemView.context.getString(labelRes)
            }
            filterType == FILTER_BY_CARDIO -> itemView.context.getString(R.string.txt_all_exercises)
            else -> itemView.context.getString(R.string.txt_all_activities)
        }.also {
            filterControl.txtSubFilter = it
        }
        textView.text = filterControl.txtSubFilter
    }

    /**
     * Selects the button for type and passes the other three to updateButtonState. Cardio turns
     * the filter card off, and every other type turns it on. When didClick is true, it also shows
     * loading on the active button, reports the type, the current sub filter and the search text,
     * and hides the keyboard.
     */
    private fun selectFilterType(
        type: Int,
        listener: ExerciseFilterListener,
        didClick: Boolean
    ) {
        val color = highlightColor
        val layout = bindingView
        when (type) {
            FILTER_BY_STRENGTH -> {
                layout.btnFilterStrength.select(color)
                updateButtonState(layout.btnFilterCardio)
                updateButtonState(layout.btnFilterActivity)
                updateButtonState(layout.btnFilterMovility)
                enableFilterCard()
            }
            FILTER_BY_MOBILITY -> {
                layout.btnFilterMovility.select(color)
                updateButtonState(layout.btnFilterActivity)
                updateButtonState(layout.btnFilterStrength)
                updateButtonState(layout.btnFilterCardio)
                enableFilterCard()
            }
            FILTER_BY_CARDIO -> {
                layout.btnFilterCardio.select(color)
                updateButtonState(layout.btnFilterActivity)
                updateButtonState(layout.btnFilterStrength)
                updateButtonState(layout.btnFilterMovility)
                disableFilterCard()
            }
            else -> {
                layout.btnFilterActivity.select(color)
                updateButtonState(layout.btnFilterCardio)
                updateButtonState(layout.btnFilterStrength)
                updateButtonState(layout.btnFilterMovility)
                enableFilterCard()
            }
        }
        if (didClick) {
            // The loading shown here stays until refreshFilterSelection is called.
            when (filterControl.filterType) {
                FILTER_BY_STRENGTH -> layout.btnFilterStrength.showLoading()
                FILTER_BY_CARDIO -> layout.btnFilterCardio.showLoading()
                FILTER_BY_MOBILITY -> layout.btnFilterMovility.showLoading()
                else -> layout.btnFilterActivity.showLoading()
            }
            // The type argument is reported, while the loading button above follows
            // filterControl.filterType; callers set both to the same value.
            listener.onSeriesEdited(type, filterControl.subFilterId, layout.inputText.text.toString())
            val context = itemView.context
            val imm= context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(itemView.windowToken, 0)
        }
    }

    private fun setSearchVisible(searchVisible: Boolean) {
        bindingView.titleText.visibility = if (searchVisible) View.VISIBLE else View.GONE
    }

    /**
     * REPLACE disables unselected buttons so the type cannot change, while ADD leaves them
     * selectable.
     */
    private fun updateButtonState(customButton: SelectorButtonCustom) {
        if (action == REPLACE) {
            customButton.disable()
        } else {
            customButton.unselect()
        }
    }

    /**
     * Dropping the click listener as well as disabling the card means no selector dialog can open
     * while greyed.
     */
    private fun disableFilterCard() {
        bindingView.buttonsInclude.cardView.isEnabled = false
        bindingView.buttonsInclude.cardView.setOnClickListener(null)
        bindingView.buttonsInclude.cardView.setStrokeColor(
            ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
        )
        bindingView.buttonsInclude.imageView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context,R.color.lightGrayButton)
        )
        bindingView.buttonsInclude.titleView.setTextColor(
            ContextCompat.getColor(itemView.context,R.color.lightGrayButton)
        )
    }

    /**
     * Reattaches the click that opens the sub filter dialog. The activity type lists the
     * IntHash.values(3) labels with ActivityTypeSelectListener, and any other type lists the
     * groupMuscleList labels with MuscleGroupSelectListener. Each listener maps the picked
     * position back through the same list.
     */
    private fun enableFilterCard() {
        bindingView.buttonsInclude.cardView.isEnabled = true
        bindingView.buttonsInclude.cardView.setOnClickListener {
            val context = itemView.context
            val dialog: SingleSelectorDialogFragment
            // The type is read when the card is tapped, not when it was enabled.
            if (filterControl.filterType == FILTER_BY_ACTIVITY) {
                val options = IntHash.values(3).map { context.getString(ActivityFilterType.labelRes(it)) }.toTypedArray()
                dialog = SingleSelectorDialogFragment().apply { items = arrayListOf(*options) }
                dialog.listener = ActivityTypeSelectListener(
                    bindingView.tvShowingExercises,
                    dialog,
                    delegate,
                    this
                )
            } else {
                val options = groupMuscleList.map { context.getString(it.labelRes) }.toTypedArray()
                dialog = SingleSelectorDialogFragment().apply { items = arrayListOf(*options) }
                dialog.listener = MuscleGroupSelectListener(
                    bindingView.tvShowingExercises,
                    dialog,
                    delegate,
                    this
                )
            }
            // No tag is passed, so the dialog is not looked up again later through
            // fragmentManager.
            dialog.show(fragmentManager, null)
        }
        bindingView.buttonsInclude.cardView.setStrokeColor(
            ContextCompat.getColor(itemView.context, R.color.gray_tint_icon)
        )
        // The enabled look takes its colour from bindingView.selectedColor, not from
        // highlightColor.
        bindingView.buttonsInclude.imageView.imageTintList = ColorStateList.valueOf(bindingView.selectedColor)
        bindingView.buttonsInclude.titleView.setTextColor(bindingView.selectedColor)
    }

    /**
     * Debounces the selector form's search box. Each edit cancels the pending search and schedules
     * a new one 1500 ms later on a fresh Timer. bind and clearFilters detach this watcher while
     * they set text themselves.
     */
    private val filterTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            searchTimer?.cancel()
        }

        override fun afterTextChanged(editable: Editable?) {
            searchTimer?.cancel()
            val timer = Timer()
            searchTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The Timer's thread ends once this task has run.
                    timer.cancel()
                    val context = itemView.context
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(itemView.windowToken, 0)
                    Handler(Looper.getMainLooper()).post {
                        bindingView.inputText.run {
                            // Empty text (the box cleared) searches for the whole list. The text sent is read when the
                            // post runs, not when the edit happened.
                            if (editable != null) {
                                delegate.onSeriesEdited(
                                    filterControl.filterType,
                                    filterControl.subFilterId,
                                    text.toString()
                                )
                            }
                        }
                    }

                }
            }, 1500L)
        }
    }
    /**
     * Clears the loading started by a type click, choosing the button the same way
     * selectFilterType does, with any type but 5, 6 or 7 treated as activity.
     */
    fun refreshFilterSelection() {
        when (filterControl.filterType) {
            FILTER_BY_STRENGTH -> bindingView.btnFilterStrength.hideLoading()
            FILTER_BY_CARDIO -> bindingView.btnFilterCardio.hideLoading()
            FILTER_BY_MOBILITY -> bindingView.btnFilterMovility.hideLoading()
            else -> bindingView.btnFilterActivity.hideLoading()
        }
    }
}
