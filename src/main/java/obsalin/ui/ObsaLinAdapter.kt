/*
 * Drives a RecyclerView whose position 0 is always a header and whose later positions show either
 * objective rows from obsaLinModel.rows or, while `filtered` is true, template and objective pairs
 * from filterList. getItemViewType, getItemCount and onBindViewHolder all allow for the header, so
 * both lists are read at position - 1. The header holder gets a map of objective names and a
 * debounced search watcher, objective rows each nest an ObsaLinTemplateAdapter, and filtered rows
 * load an image with Glide and send taps through ClickActionListener. Nothing here calls a notify
 * method when `filtered` or filterList change, so callers that change them must do so.
 */
package obsalin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutRowBinding
import app.diet2.ClickActionListener
import app.ui.binding.GuidelineListBinding
import binding.ContentObsaLinHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel

class ObsaLinAdapter(
    private val context: Context,
    val obsaLinModel: ObsaLinModel,
    val fragmentManager: FragmentManager,
    delegate: ObsaLinActions,
    private val rowLimit: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The host screen (ObsaLinFragment): a filtered template's tap goes to it (ClickActionListener). */
    @JvmField val actions: ObsaLinActions = delegate
    /**
     * The same object as `actions`, kept private for building holders and nested adapters.
     */
    private val delegate: ObsaLinActions = delegate

    /**
     * Switches every row after the header between objective mode and template mode; both
     * getItemViewType and getItemCount read it.
     */
    @JvmField var filtered = false
    /**
     * Rows shown in filtered mode, where adapter position p shows filterList[p - 1].
     */
    @JvmField val filterList: ArrayList<Pair<Template, Objective>> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> {
                val view = inflater.inflate(R.layout.content_self_training_header, parent, false)
                val binding = ContentObsaLinHeaderBinding.bind(view)
                // Only objectives that have templates get an entry, keyed by idObjective; a
                // repeated id keeps the last name. RoutineSelectionListener turns a picked
                // position into an id through this map's key order, and the map is built once per
                // header holder, so later changes to the model do not reach it.
                val routineNames = HashMap<Int, String>()
                obsaLinModel.rows.forEach {
                    val currentObjective = it.first
                    if (it.second.isNotEmpty()) {
                        routineNames[currentObjective.idObjective] = currentObjective.objective
                    }
                }
                // The search watcher is added once per holder, so a rebound header keeps one.
                RoutineViewHolder(
                    delegate,
                    routineNames,
                    fragmentManager,
                    binding,
                    rowLimit,
                ).also { it.searchInput.addTextChangedListener(SearchTextWatcher(it)) }
            }
            OBJECTIVE -> {
                val view = inflater.inflate(R.layout.item_self_training_by_objective, parent, false)
                val binding = GuidelineListBinding.bind(view)
                ObjectiveViewHolder(delegate, binding)
            }
            else -> {
                // Reached for TEMPLATE, so each filtered template row uses RoutineHeaderHolder.
                val view = inflater.inflate(R.layout.item_self_training_template, parent, false)
                val binding = MultiLayoutRowBinding.bind(view)
                RoutineHeaderHolder(binding)
            }
        }
    }

    /**
     * Example: with `filtered` false and three rows, position 0 is HEADER and positions 1 to 3 are
     * OBJECTIVE.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> HEADER
            filtered -> TEMPLATE
            else -> OBJECTIVE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // headerHolder stuff
            is RoutineViewHolder -> {
                holder.binding.apply {
                    // Only resets the stored id to -1, meaning all routines; it neither calls the
                    // delegate nor changes the shown routine label.
                    toolbar.toolbarBinding.backButton.setOnClickListener { holder.selectedRoutineId = (-1) }
                    filterButton.cardView.setOnClickListener { holder.delegate.onFilterRequested() }
                    filterButton.labelView.text =
                        holder.itemView.context.getString(R.string.btn_txt_filter_by)
                    filterButton.iconView.setImageDrawable(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_filter)
                    )
                }
            }
            // ObjectiveViewHolder stuff
            is ObjectiveViewHolder -> {
                // Shifted by one because position 0 is the header.
                val objective = obsaLinModel.rows[position - 1]
                holder.binding.apply {
                    // Objectives without templates hide both views, so the row takes no space.
                    if (objective.second.isNotEmpty()) {
                        firstText.text = objective.first.objective
                        firstText.visibility = View.VISIBLE
                        (thirdView as RecyclerView).apply {
                            setHasFixedSize(true)
                            // A new nested adapter is made on every bind, so a recycled row always
                            // shows the templates of its current objective.
                            adapter =
                                ObsaLinTemplateAdapter(this@ObsaLinAdapter.context, holder.delegate, objective)
                        }
                        thirdView.visibility = View.VISIBLE
                    } else {
                        firstText.visibility = View.GONE
                        thirdView.visibility = View.GONE
                    }
                }
            }
            // filtered template stuff
            is RoutineHeaderHolder -> {
                // The listener is given the position known at bind time.
                holder.itemView.setOnClickListener(ClickActionListener(this, position, holder))
                val template = filterList[position - 1]

                holder.binding.apply {
                    val it = template.first

                    // A null or empty description falls back to the no-title string.
                    if (!it.description.isNullOrEmpty()) {
                        (secondView as TextView).text = it.description
                    } else {
                        (secondView as TextView).text = context.getString(R.string.txt_no_title)
                    }

                    // The image comes from the objective in the pair, not from the template.
                    val pictureUrl = template.second.pictureUrl
                    val templateImage = thirdView as ImageView
                    // DiskCacheStrategy.ALL keeps both the source image and the resized result on
                    // disk.
                    Glide.with(templateImage).load(pictureUrl)
                        .thumbnail(Glide.with(templateImage).load(null as String?)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(templateImage)

                }
            }
        }
    }

    /**
     * Example: filtered with two entries gives 2 + 1 = 3 items, the extra one being the header.
     */
    override fun getItemCount(): Int {
        return (if (filtered) {
            filterList.size
        } else {
            obsaLinModel.rows.size
        }) + 1
    }

    companion object {
        /**
         * HEADER is returned only for position 0.
         */
        const val HEADER = 0
        const val TEMPLATE = 1
        const val OBJECTIVE = 2
    }
}
