/*
 * Binds each Intake to a row showing its type name, calories, name, a note button and a validation
 * switch. A row's detail content is expanded when the intake's id is in _idIntakesSelected. Clicks
 * leave the adapter through the listener: the note button goes through ClickActionHandler with
 * action 0, and the switch calls onValidationChanged.
 */
package app.diet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.diet.BaseDietItemBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.DietIntakeType
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.diet.ui.fragments.DietFragment

/**
 * Adapter for displaying a list of [Intake] items in a RecyclerView.
 */
class IntakeMenuAdapter(
    @JvmField val intakes: ArrayList<Intake>,
    val editable: Boolean,
    listener: DietFragment,
    @JvmField val _idIntakesSelected: ArrayList<Int>,
    private val colorRes: Int,
    private val itemIndex: Int
) : RecyclerView.Adapter<IntakeMenuViewHolder>() {

    /**
     * Accepted as DietFragment but kept as IntakeMenuListener, so DietFragment has to implement
     * that interface for this to compile.
     */
    val listener: IntakeMenuListener = listener

    /** The highlighted row (DietFragment sets it before redrawing that row). */
    var currentPosition = 0

    /** Redraws the rows, so a check that failed to sync shows its switch as before (ui/callbacks CallbackDispatcher 18). */
    fun i() = notifyDataSetChanged()

    override fun getItemCount(): Int = intakes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntakeMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<BaseDietItemBinding>(
            inflater,
            R.layout.component_intake_menu_diet,
            parent,
            false
        )
        binding.setColor(colorRes)
        return IntakeMenuViewHolder(binding, colorRes, itemIndex)
    }

    override fun onBindViewHolder(holder: IntakeMenuViewHolder, position: Int) {
        val intake = intakes[position]
        with(holder.binding) {

            // Computed once and used both as the row label and as the title part passed to the
            // note click handler.
            val intakeTypeName = DietIntakeType.getResStringWithIntakeType(root.context, intake.idIntake)
            valueText.text = intakeTypeName

            statusText.apply {
                // INVISIBLE keeps the button's space in the layout; the click listener below is
                // set in both cases.
                if (!intake.observation.isNullOrEmpty()) {
                    isEnabled = true
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
                setOnClickListener(ClickActionHandler(intake, listener, holder, intakeTypeName, 0))
            }

            titleText.text = holder.itemView.context.getString(
                R.string.txt_count_kcal,
                intake.kcals,
            )

            subtitleText.text = intake.name

            progressBar.visibility = View.GONE

            // The listener is removed before isChecked is set because a recycled holder may still
            // carry the previous row's listener. Left in place, it would report a change for the
            // wrong position.
            switchView.setOnCheckedChangeListener(null as android.widget.CompoundButton.OnCheckedChangeListener?)
            switchView.isChecked = intake.isValidated
            if (intake.isValidated) {
                secondaryIcon.setImageResource(R.drawable.ic_check_circle)
                androidx.core.graphics.drawable.DrawableCompat.setTint(
                    secondaryIcon.drawable,
                    androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.status_green)
                )
            } else {
                // Clearing the icon matters for recycled rows that last showed a validated intake.
                secondaryIcon.setImageDrawable(null)
            }

            // When the adapter is not editable, this code sets neither the switch's visibility nor
            // its listener, and the listener was already cleared above.
            if (editable) {
                switchView.visibility = View.VISIBLE
                // position is captured at bind time. The progress bar is shown at once and handed
                // to the listener along with the new state.
                switchView.setOnCheckedChangeListener { isChecked ->
                    progressBar.visibility = View.VISIBLE
                    listener.onValidationChanged(position, isChecked, progressBar)
                }
            }

            if (_idIntakesSelected.contains(intake.idIntake)) {
                holder.bindIntake(contentLayout, intake, editable, listener)
                // A zero duration applies the rotation at once instead of animating it; collapsed
                // rows clear any rotation.
                val animation = AnimationUtils.loadAnimation(primaryIcon.context, R.anim.anim_rotate_right)
                animation.duration = 0L
                primaryIcon.startAnimation(animation)
                contentLayout.visibility = View.VISIBLE
            } else {
                primaryIcon.clearAnimation()
                contentLayout.visibility = View.GONE
            }
            // The bound position is captured here, so the dispatcher's kind 0 acts on the row index
            // as it was at bind time.
            holder.itemView.setOnClickListener(ClickActionListener(position, 0, holder, this@IntakeMenuAdapter))
        }
    }
}
