/*
 * Shows a routine as a header row followed by one card per entry in workoutSession.sessions.
 * Position 0 is view type 0 and gets a RoutinePhotoHolder carrying defaultImageUrl, and every
 * other position gets a CardViewHolder. The header loads the routine image with a fallback
 * thumbnail and shows the objective description. Card taps report the session's list index through
 * actions.
 */
package obsalin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ObsaLinSessionClickListener
import app.databinding.TrainingSessionBinding
import app.training.view.SelectionListener
import app.ui.binding2.SessionTrainingCardBinding
import app.workout.holders.CardViewHolder
import app.workout.holders.RoutinePhotoHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.ui.ToolbarComponent

class RoutineSessionsAdapter(
    actions: ObsaLinSessionClickListener,
    private val workoutSession: RoutineSession,
    private val defaultImageUrl: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener is stored as a SelectionListener, so only that type's methods are called on it.
     */
    private val actions: SelectionListener = actions

    override fun getItemCount(): Int {
        // One extra row holds the header; with no sessions, only the header shows.
        return workoutSession.sessions.size +1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoutinePhotoHolder -> {
                // The toolbar's back button is routed to actions.onRetry.
                holder.binding.apply {
                    (toolbar as ToolbarComponent).toolbarBinding.backButton.setOnClickListener { actions.onRetry() }
                    (secondText as TextView).text = root.context.getString(R.string.txt_routine)
                    val url = workoutSession.imageGoalBackground
                    val imageView = imageView as AppCompatImageView
                    // The fallback image is loaded as a thumbnail while url loads; if
                    // urlImageGoalBackground is null, the holder's customRoutinePhoto is used instead.
                    val fallback = workoutSession.urlImageGoalBackground ?: holder.customRoutinePhoto
                    // The main image comes from imageGoalBackground while the fallback shows
                    // first, and both are kept in Glide's disk cache.
                    Glide.with(imageView).load(url)
                        .thumbnail(Glide.with(imageView).load(fallback))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                    firstText.text = workoutSession.objetiveDescription
                }
            }

            is CardViewHolder -> {
                // Position 1 is the first session, because the header holds position 0.
                val session = workoutSession.sessions[position - 1]
                // The card title is formatted from the session's own numberSession, not from its
                // place in the list.
                holder.binding.apply {
                    (nameText as TextView).text = holder.itemView.context.getString(
                        R.string.txt_sessions_enumerator,
                            session.numberSession
                        )
                    (statusIcon as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            (rootView as CardView).context,
                            R.drawable.ic_round
                        )
                    )
                }
                holder.itemView.setOnClickListener {
                    // The listener takes the session's index: the adapter position less the header.
                    actions.onPositionSelected(position - 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches cast parent to RecyclerView, which holds when RecyclerView itself asks for
        // the holder.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // defaultImageUrl is handed to the header holder here and read back as
                // customRoutinePhoto during binding.
                RoutinePhotoHolder(
                    binding = TrainingSessionBinding.inflateSessions(inflater, parent as RecyclerView),
                    customRoutinePhoto = defaultImageUrl
                )
            }

            else -> {
                val binding = SessionTrainingCardBinding.inflate(inflater, parent as RecyclerView)
                CardViewHolder(binding)
            }
        }
    }
}
