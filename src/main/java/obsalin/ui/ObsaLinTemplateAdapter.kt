/*
 * Lists the templates of one objective, one row each. Every row loads the same objective picture
 * through Glide and shows the template's description, falling back to a no-title string when the
 * description is null or empty. A tap hands the row's template to delegate.onTemplateSelected.
 */
package obsalin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameLinearBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

class ObsaLinTemplateAdapter(
    private val context: Context,
    private val delegate: ObsaLinActions,
    objectiveTemplates: Pair<Objective, List<Template>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val objectiveTemplates = objectiveTemplates

    /**
     * Only templates make rows; the objective is shared by all of them.
     */
    override fun getItemCount(): Int = objectiveTemplates.second.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ObsaLinTemplateHolder
        val (objective , template) = objectiveTemplates.first to objectiveTemplates.second[position]
        // This is a plain let, not ?.let, so the block always runs and only names the url as it.
        objective.pictureUrl.let {
            viewHolder.binding.apply {
                val imageView = first as ImageView
                // DiskCacheStrategy.ALL keeps both the fetched source and the resized result in
                // Glide's disk cache.
                Glide.with(imageView).load(it)
                    .thumbnail(Glide.with(imageView).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
                val description = template.description
                if (description.isNullOrEmpty()) {
                    (third as TextView).text = context.getString(R.string.txt_no_title)
                } else {
                    (third as TextView).text = template.description
                }
            }
        }
        // When the row is tapped, the template is looked up again by the position given to this
        // bind.
        holder.itemView.setOnClickListener {
            delegate.onTemplateSelected(objectiveTemplates.second[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_self_training_template_by_objective, parent, false)
        return ObsaLinTemplateHolder(
            FrameLinearBinding.bind(itemView)
        )
    }

}
