/*
 * Shows an exercise's session history in a RecyclerView: position 0 is a header with the exercise
 * name, and each later position is one month entry from the history list, shifted down by one. To
 * bind a month row, the adapter sorts its sessions newest first and groups them by idDetail. It
 * then sorts the groups by their newest session and inflates one tappable text row per group into
 * the row's container. A tap hands the exercise and that group's sessions to the listener. Group
 * dates are formatted with the regional date pattern in the IANA time zone.
 */
package addreplace.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutRowBinding
import app.gym.CalendarLocale
import app.ui.support.DateFormatter
import binding.TextPairBinding
import itembinding.SimpleBinding as ExerciseHeaderBinding
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import trainingsession.navigation.HistoricalSessionsListener

internal class SessionHistoryAdapter(
    private val context: Context,
    private val sessionHistoryList: HistoricalSessionsList,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val exercise: Exercise,
    private val listener: HistoricalSessionsListener,
    private val timeZoneData: TimeZoneData,
    private val sessionColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only position 0 is the header; every other position is a month row, and onCreateViewHolder
     * picks the holder type from this value.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_SESSION
        }

    /**
     * Adds one slot for the header, so an empty history still shows the exercise name.
     */
    override fun getItemCount() = sessionHistoryList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleBindingViewHolder -> {
                // A null exercise name shows as empty text.
                holder.binding.firstView.text = exercise.exercise.orEmpty()
            }
            is SessionViewHolder -> {

                // Subtracts one because the header occupies position 0.
                val historicalSession = (sessionHistoryList[position - 1])
                // Month names are indexed by month - 1, so month is read as 1-based: month 3 shows
                // the name at index 2.
                val months = arrayListOf<String>()
                months.addAll(CalendarLocale.monthNames(holder.context))
                (holder.binding.secondView as android.widget.TextView).text = months[historicalSession.month - 1]
                // Rows are recycled, so group views from an earlier binding are cleared first;
                // without this they would pile up on each rebind.
                holder.binding.rootGroup.removeAllViews()
                // Groups keep the order in which each idDetail is first met, and because the
                // sessions were sorted first, each group's list is itself newest first. For
                // example, A (id 5, newest), B (id 7) and C (id 5, oldest) give (5, [A, C]) and
                // (7, [B]).
                val sessionGroups: ArrayList<Pair<Long, ArrayList<HistoricalSession>>> =
                    arrayListOf()
                historicalSession.sessions.sortedWith(
                    SessionDateComparator()
                ).forEach { session ->
                    val sessionGroup = sessionGroups.firstOrNull { it.first == session.idDetail }
                    if (sessionGroup == null) {
                        sessionGroups.add(Pair(session.idDetail, arrayListOf(session)))
                    } else {
                        sessionGroup.second.add(session)
                    }
                }
                // Every group starts with one session, so first() never hits an empty list here.
                // Since that first session is the group's newest, this orders groups by their most
                // recent session.
                sessionGroups.sortedWith(SessionGroupDateComparator()).forEach { sessionGroup ->
                    val date = with(DateFormatter) {
                        sessionGroup.second.first()
                            .dateCompleted
                            .DateIsoStringFormat()
                            .asString(
                                sdf = regionalConfig.date,
                                timeZone = timeZoneData.timeZoneByIana
                            )
                    }
                    val item = SessionGroupItem(
                        date = date,
                        exercise = exercise,
                        sessionGroup = sessionGroup,
                        listener = listener,
                        color = holder.sessionColor
                    )
                    // Inflated without a parent and attached manually below, so it becomes a child
                    // of this row's container rather than of the RecyclerView.
                    val binding = TextPairBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context),
                        null,
                        false
                    )
                    binding.root.setOnClickListener {
                        // Passes only this group's sessions, not the whole month.
                        item.listener.onSessionGroupSelected(item.exercise, item.sessionGroup.second)
                    }
                    // The session color is bound into the layout's index variable for styling.
                    binding.index = holder.sessionColor
                    binding.textFirst.text = date
                    holder.binding.rootGroup.addView(binding.root)
                }
            }
        }
    }

    /**
     * Both holders get the adapter's context, and the session holder also gets the color that each
     * group row inside it uses.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            SimpleBindingViewHolder(
                ExerciseHeaderBinding.inflate(
                    /* inflater = */ layoutInflater,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                ),
                context
            )
        } else {
            SessionViewHolder(
                MultiLayoutRowBinding.inflate(
                    /* inflater = */ layoutInflater,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                ),
                context,
                sessionColor
            )
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_SESSION = 2
    }
}
