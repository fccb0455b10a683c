/*
 * Shows one poll result in a full-screen dialog. onViewCreated fills the header from the poll type
 * and the view model's state, lists date, time range, room and staff rows, and wires a five-star
 * rating and two click handlers. pollResult and timeZoneData are plain properties that must be set
 * before the view is created, and when pollResult is null the dialog dismisses itself. The star
 * listener turns each tapped star into an index, and setCurrentStarSelection keeps selectedIndex
 * and each star's selected flag in step.
 */
package app.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.diary.legacy.PollsLegacyViewModel
import app.dialogs.MultiActionClickListener
import app.ui.binding2.AbstractPollDetailsBinding
import app.ui.listeners2.DispatchingClickListener
import app.ui.support.DateFormatter
import com.proyecto.elcomplex.tgcustom.R
import com.proyecto.elcomplex.tgcustom.databinding.ItemPollDetailDataBinding
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.PollInfoDetail
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.ResultPollData
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.TimeZone

class PollDetailFragment : DialogFragment() {
    /**
     * Only onViewCreated reads this, so assigning it after the view exists does not redraw the
     * dialog.
     */
    var pollResult: ResultPollData? = null
    /**
     * Gives the zone used to format times. If this or its timeZoneByIana is null, the device's
     * default zone is used.
     */
    var timeZoneData: TimeZoneData? = null

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractPollDetailsBinding

    private val viewModel by viewModel<PollsLegacyViewModel>()

    /**
     * A value of -1 means no star is chosen. Values 0 to 4 index into starViews.
     */
    var selectedIndex = INITIAL_INDEX - 1

    /**
     * Built lazily so binding is first read after onCreateView. The order matters because list
     * positions double as rating indexes.
     */
    val starViews by lazy {
        with(binding) {
            arrayListOf(
                ivStart1,
                ivStart2,
                ivStart3,
                ivStart4,
                ivStart5
            )
        }
    }

    /**
     * Matches views by id, so each star needs its own id, and a view whose id is not one of the
     * five is ignored. For example, tapping ivStart3 selects index 2.
     */
    private val starClickListener = View.OnClickListener { v ->
        when (v.id) {
            binding.ivStart1.id -> {
                setCurrentStarSelection(INITIAL_INDEX)
            }
            binding.ivStart2.id -> {
                setCurrentStarSelection(INITIAL_INDEX + 1)
            }
            binding.ivStart3.id -> {
                setCurrentStarSelection(INITIAL_INDEX + 2)
            }
            binding.ivStart4.id -> {
                setCurrentStarSelection(INITIAL_INDEX + 3)
            }
            binding.ivStart5.id -> {
                setCurrentStarSelection(INITIAL_INDEX + 4)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, not with the inflater and
        // container passed in.
        binding = AbstractPollDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pollResult?.let { poll ->
            binding.header.headerDoubleTextBinding.apply {
                // Only these two poll types change the header. Any other typePoll leaves the title
                // and subtitle as the layout has them.
                if (poll.pollDataItem.typePoll == PollType.TODAY_CLASS.id) {
                    titleText.text = getString(R.string.txt_comment_on)
                    // pollState.value is read once here, so later state changes do not update the
                    // subtitle.
                    val todayClassTitle = if (viewModel.pollState.value.isActivePollMemberProgram) {
                        getString(
                            R.string.txt_today_class_rewards,
                            viewModel.pollState.value.pointsPollMemberActivity
                        )
                    } else {
                        getString(R.string.txt_today_class)
                    }
                    subtitleText.text = todayClassTitle
                } else if (poll.pollDataItem.typePoll == PollType.ATTENTION_RECEIVED.id) {
                    titleText.text = getString(R.string.txt_comment_on)
                    val attentionReceivedTitle = if (viewModel.pollState.value.isActivePollMemberProgram) {
                        getString(
                            R.string.txt_attention_received_rewards,
                            viewModel.pollState.value.pointsPollMemberServices
                        )
                    } else {
                        getString(R.string.txt_attention_received)
                    }
                    subtitleText.text = attentionReceivedTitle
                }
            }
            poll.let {
                // Every poll gets the same feedback question text.
                binding.question.text = getString(R.string.txt_feedback)
            }

            // Stars become clickable only when a poll is present, because this whole block is
            // skipped otherwise.
            starViews.forEach { it.setOnClickListener(starClickListener) }

            binding.button.setOnClickListener(
                MultiActionClickListener(
                    2,
                    poll,
                    this
                )
            )

            binding.title.setOnClickListener(
                DispatchingClickListener(
                    7,
                    poll,
                    this
                )
            )

            // If the name is null, className keeps its layout text.
            pollResult?.pollDataItem?.infoDetail?.name?.let {
                binding.className.text = it
            }
            // The raw timestamp is parsed with the pattern above and reformatted to a 24-hour
            // clock time such as 18:30 in the chosen zone. It stays null when dateStart is null.
            val formatTimeStart = pollResult?.pollDataItem?.infoDetail?.dateStart?.let {
                DateFormatter.formatDate(
                    DateFormatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss"),
                    "HH:mm",
                    timeZoneData?.timeZoneByIana ?: TimeZone.getDefault()
                )
            }
            val formatTimeEnd = pollResult?.pollDataItem?.infoDetail?.dateEnd?.let {
                DateFormatter.formatDate(
                    DateFormatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss"),
                    "HH:mm",
                    timeZoneData?.timeZoneByIana ?: TimeZone.getDefault()
                )
            }
            // The same dateStart is formatted a second time as day-month-year for the date row.
            val formatDate = pollResult?.pollDataItem?.infoDetail?.dateStart?.let {
                DateFormatter.formatDate(
                    DateFormatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss"),
                    "dd-MM-yyyy",
                    timeZoneData?.timeZoneByIana ?: TimeZone.getDefault()
                )
            }
            // The rows are built in a fixed order: date, duration, room, staff. Null entries stay
            // in the list and are skipped when drawing.
            val listInfoDetail = arrayListOf(
                formatDate?.let {
                    PollInfoDetail(
                        it,
                        PollInfoDetailType.POLL_INFO_DATE
                    )
                },
                pollResult?.pollDataItem?.infoDetail?.dateStart?.takeIf { formatTimeEnd != null }?.let {
                    // The duration row needs both dateStart and dateEnd; without an end time
                    // the row is left out.
                    PollInfoDetail(
                        "$formatTimeStart - $formatTimeEnd",
                        PollInfoDetailType.POLL_INFO_DURATION
                    )
                },
                pollResult?.pollDataItem?.infoDetail?.roomName?.let {
                    PollInfoDetail(
                        it,
                        PollInfoDetailType.POLL_INFO_ROOM
                    )
                },
                pollResult?.pollDataItem?.infoDetail?.staff?.let {
                    PollInfoDetail(
                        it,
                        PollInfoDetailType.POLL_INFO_TECHNICAL
                    )
                }
            )
            // The separator height in pixels, truncated to Int below. It is null when the fragment
            // has no context.
            val params = context?.resources?.getDimension(R.dimen.distance_item_booking_separator)
            val layoutParams = params?.let {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, it.toInt())
            }
            with(binding) {
                // The container is cleared first so that running this again does not stack
                // duplicate rows.
                pollContent.removeAllViews()
                listInfoDetail.forEachIndexed { index, infoDetail ->
                    infoDetail?.let {
                        ItemPollDetailDataBinding.inflate(LayoutInflater.from(context)).apply {
                            tvDiaryItemPollDetailDataTitle.text = root.context.getString(infoDetail.type.resourceString)
                            tvDiaryItemPollDetailDataInfo.text = infoDetail.info
                            ivDiaryItemPollDetailDataIcon.setImageResource(infoDetail.type.resourceImage)
                            pollContent.addView(root)
                            // The check uses the position in the full list, nulls included. With
                            // date, duration and room present and staff null, the room row sits at
                            // index 2, which is not 3, so a separator still follows it.
                            if (index != listInfoDetail.size - 1) {
                                pollContent.addView(View.inflate(context, R.layout.item_separator, null), layoutParams)
                            }
                        }
                    }
                }
            }
        } ?: run {
            // With no poll to show, the dialog closes at once.
            dismiss()
        }
    }

    /**
     * Choosing index i marks stars 0 through i as selected. Tapping the star that is already
     * chosen changes nothing, except in the first-star case below.
     */
    private fun setCurrentStarSelection(index: Int) {
        if (index != selectedIndex) {
            selectedIndex = index
            // For example, index 3 sets stars 0 to 3 selected and star 4 unselected, giving four
            // lit stars.
            for (idx in starViews.indices) starViews[idx].isSelected = idx <= index
        } else if (selectedIndex == INITIAL_INDEX && starViews[selectedIndex].isSelected) {
            // Tapping the only selected first star again clears the rating
            selectedIndex = INITIAL_INDEX - 1
            starViews.forEach { it.isSelected = false }
        }
    }

    companion object {
        /**
         * The index of the first star. selectedIndex uses one less than this to mean no rating.
         */
        const val INITIAL_INDEX = 0
    }
}
