package diary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.diary.adapters.DiaryActivityViewHolder
import app.ui.support.formatHour
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityData

/**
 * The legacy diary's horizontal list of the member's booked activities (written from its caller,
 * LegacyYourDiaryComponent): each row shows the activity's name and its time in the centre's zone,
 * with the day in front when it is not [currentDate]'s day (the centre's "now", API pattern).
 */
class DiaryActivityAdapter(
    private val diaryActivity: DiaryActivityData,
    private val navController: NavController,
    private val timeZoneData: TimeZoneData,
    private val currentDate: String
) : RecyclerView.Adapter<DiaryActivityViewHolder>() {

    override fun getItemCount(): Int = diaryActivity.size

    override fun getItemViewType(position: Int): Int = DiaryActivityViewHolder.VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryActivityViewHolder =
        DiaryActivityViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_diary_activity, parent, false),
            navController
        )

    override fun onBindViewHolder(holder: DiaryActivityViewHolder, position: Int) {
        val item = diaryActivity[position]
        val zone = timeZoneData.getZoneIana()
        val day = formatHour(item.date, "yyyy-MM-dd", zone)
        val pattern = if (day == currentDate.take(10)) "HH:mm" else "dd/MM HH:mm"
        holder.itemView.findViewById<TextView>(R.id.tv_diary_activity_name)?.text = item.name.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.tv_diary_activity_date)?.text = formatHour(item.date, pattern, zone)
    }
}
