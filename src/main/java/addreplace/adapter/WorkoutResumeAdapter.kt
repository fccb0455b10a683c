/*
 * Lists a member's workout plan. Position 0 is a header showing the routine name, a goal image
 * loaded with Glide and a back button. Each later position is a card for one session, offset by
 * one for the header. A card shows the session number, a status icon and a duration chosen by
 * sessionState, and the completion date reformatted to the given pattern when one exists. Card
 * taps go to TaskClickListener with the session's list index and this adapter, while the header's
 * back button calls actions.onRetry().
 */
package addreplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.TaskClickListener
import app.databinding.TrainingSessionBinding
import app.training.view.SelectionListener
import app.ui.binding2.SessionTrainingCardBinding
import app.workout.holders.CardViewHolder
import app.workout.holders.RoutinePhotoHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class WorkoutResumeAdapter(
    private val resume: MemberWorkoutResume,
    private val sessions: List<MemberWorkoutSession>,
    val actions: SelectionListener,
    private val formatDate: String,
    private val defaultBackground: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the first session whose state is not 0, which is its list index plus one
     * for the header, or 0 when the list is empty or every session has state 0.
     */
    private var firstPendingIndex = 0

    init {
        for (index in sessions.indices) {
            // For example, states [0, 0, 1, 0] stop the loop at index 2 and give 3.
            if (sessions[index].sessionState != 0) {
                firstPendingIndex = index + 1
                break
            }
        }
    }

    /**
     * View type 0 is the header and 1 is a session card; onCreateViewHolder relies on the same
     * values.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    /**
     * One extra slot for the header, so an empty session list still shows it.
     */
    override fun getItemCount() = sessions.size + 1

    @Suppress("LongMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoutinePhotoHolder -> {
                with(holder.binding) {
                    (toolbar as ToolbarComponent).toolbarBinding.backButton.setOnClickListener { actions.onRetry() }
                    (secondText as TextView).text = root.context
                        .getString(R.string.txt_my_routine)

                    val imageTraining = imageView as AppCompatImageView
                    // The goal image loads at full size, with the background URL as its thumbnail,
                    // falling back to the holder's custom routine photo when that URL is null.
                    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image
                    // on disk.
                    resume.urlImageGoal.let { url ->
                        resume.urlImageGoalBackground.let { backgroundUrl ->

                            Glide.with(imageTraining)
                                .load(url)
                                .thumbnail(
                                    Glide.with(imageTraining)
                                        .load(backgroundUrl ?: holder.customRoutinePhoto)
                                )
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageTraining)

                            firstText.apply {
                                text = resume.nameWorkout
                                isVisible = true
                            }
                        }
                    }
                }
            }
            is CardViewHolder -> {
                // Index into sessions: the adapter position less the header.
                val currentPosition = position - 1
                val currentSesion = sessions[currentPosition]
                val formatDate = formatDate

                holder.binding.apply {
                    val statusIcon = statusIcon as ImageView
                    val rootGroup = rootView as CardView
                    val durationText = durationText as TextView
                    val nameText = nameText as TextView
                    val validatedText = validatedText as TextView
                    // State 0 gets a check icon tinted green and the time actually recorded
                    // (totalTimeSessionMade); any other state gets a round icon and
                    // totalTimeSession.
                    when (currentSesion.sessionState) {
                        0 -> {
                            statusIcon.setImageResource(R.drawable.ic_check_circle)
                            // mutate() gives this view its own drawable state, so the tint does
                            // not spread to other views sharing the same resource.
                            DrawableCompat.setTint(
                                statusIcon.drawable.mutate(),
                                ContextCompat.getColor(rootGroup.context, R.color.status_green)
                            )
                            durationText.text = holder.itemView.context
                                .getString(
                                    R.string.txt_session_training_duration,
                                    formatTimeToMinutes(currentSesion.totalTimeSessionMade)
                                )
                        }
                        else -> {
                            statusIcon.setImageResource(R.drawable.ic_round)
                            durationText.text = holder.itemView.context
                                .getString(
                                    R.string.txt_session_training_duration,
                                    formatTimeToMinutes(currentSesion.totalTimeSession)
                                )
                        }
                    }
                    // The session number is filled into the enumerator string.
                    nameText.text = rootGroup.context
                        .getString(R.string.txt_sessions_enumerator,
                            currentSesion.numberSession)

                    // A completion date is parsed from the "yyyy-MM-dd'T'HH:mm:ss" pattern and
                    // rewritten with formatDate.
                    currentSesion.dateCompleted.apply {
                        if (this != null) {
                            validatedText.text = rootGroup.context
                                .getString(
                                    R.string.txt_validate_to_date,
                                    SimpleDateFormat(formatDate).format(
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this)
                                    )
                                )
                        } else {
                            // Cleared so that a recycled card does not keep the previous session's
                            // date.
                            validatedText.text = null
                        }
                    }
                }
                // The listener takes the session's index: the adapter position less the header.
                holder.itemView.setOnClickListener(
                    TaskClickListener(currentPosition, this)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The header holder gets the default background as its fallback photo, with an empty
        // string when none was given.
        return if (viewType == 0) {
            RoutinePhotoHolder(
                binding = (TrainingSessionBinding.inflateSessions(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )),
                customRoutinePhoto = this.defaultBackground.orEmpty()
            )
        } else {
            CardViewHolder(
                binding = SessionTrainingCardBinding
                    .inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
            )
        }
    }

    // Turns an "HH:mm:ss" duration into whole minutes, or 0 when it cannot be parsed.
    private fun formatTimeToMinutes(time: String): Int {
        // Parsing and the Calendar below both use the default time zone, so the hour read back
        // matches the text.
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return try {
            val date = format.parse(time)
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Seconds are dropped: "01:25:40" gives 1 * 60 + 25 = 85.
                calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            } else {
                0
            }
        } catch (e: ParseException) {
            // Text that does not match "HH:mm:ss" gives 0 rather than failing the bind.
            0
        }
    }
}
