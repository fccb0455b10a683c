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
    private val intakeList: ArrayList<Intake>,
    private val editable: Boolean,
    listener: DietFragment,
    private val _idIntakesSelected: ArrayList<Int>,
    private val colorRes: Int,
    private val itemIndex: Int
) : RecyclerView.Adapter<IntakeMenuViewHolder>() {

    /**
     * Stored as IntakeMenuListener, so DietFragment must implement that interface.
     */
    private val listener: IntakeMenuListener = listener

    override fun getItemCount(): Int = intakeList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntakeMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<BaseDietItemBinding>(
            inflater,
            R.layout.component_intake_menu_diet,
            parent,
            false
        )
        // The colour is set on the binding here, once per created holder, and not again on bind.
        binding.color = colorRes
        return IntakeMenuViewHolder(binding, colorRes, itemIndex)
    }

    override fun onBindViewHolder(holder: IntakeMenuViewHolder, position: Int) {
        val intake = intakeList[position]
        with(holder.binding) {

            val intakeTypeName = DietIntakeType.getResStringWithIntakeType(root.context, intake.idIntake)
            valueText.text = intakeTypeName

            tvDietMenuNote.apply {
                if (!intake.observation.isNullOrEmpty()) {
                    isEnabled = true
                } else {
                    // INVISIBLE rather than GONE keeps the note icon's space, so rows stay aligned
                    // whether or not they have a note.
                    visibility = View.INVISIBLE
                }
                setOnClickListener(ClickActionHandler(intake, listener, holder, intakeTypeName, 0))
            }

            titleText.text = holder.itemView.context.getString(
                R.string.txt_count_kcal,
                intake.kcals,
            )

            subtitleText.text = intake.name

            pbSync.visibility = View.GONE

            // Drop the old listener first. Otherwise setting isChecked on a recycled row would
            // fire the previous row's callback.
            switchIntakeMenuDietValidate.setOnCheckedChangeListener(null)
            switchIntakeMenuDietValidate.isChecked = intake.isValidated
            if (intake.isValidated) {
                ivDietMenuItemIntakeStatus.setImageResource(R.drawable.ic_check_circle)
                c3.a_2.b_2.g(
                    ivDietMenuItemIntakeStatus.drawable,
                    z2.a_2.b(holder.itemView.context, R.color.status_green)
                )
            } else {
                ivDietMenuItemIntakeStatus.setImageDrawable(null)
            }

            if (editable) {
                switchIntakeMenuDietValidate.visibility = View.VISIBLE
                // The progress bar is shown before the callback and handed to the listener, which
                // is expected to hide it when the sync finishes.
                switchIntakeMenuDietValidate.setOnCheckedChangeListener { isChecked ->
                    pbSync.visibility = View.VISIBLE
                    listener.onValidationChanged(position, isChecked, pbSync)
                }
            }

            // Rows whose intake id is in the selected list are rebound already expanded.
            if (_idIntakesSelected.contains(intake.idIntake)) {
                holder.bindIntake(lyItemIntakeContent, intake, editable, listener)
                val animation = AnimationUtils.loadAnimation(ivDietItemIntakeArrow.context, R.anim.anim_rotate_right)
                // Zero duration snaps the arrow straight to its rotated end state, so expanded
                // rows do not replay the animation on rebind.
                animation.duration = 0L
                ivDietItemIntakeArrow.startAnimation(animation)
                lyItemIntakeContent.visibility = View.VISIBLE
            }
            // The bound position is captured here, so the handler acts on the row index as it was
            // at bind time.
            holder.itemView.setOnClickListener(IntakeClickHandler(position, 0, holder, this@IntakeMenuAdapter))
        }
    }
}
