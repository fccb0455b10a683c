/*
 * Builds the detail column for one diet intake inside a LinearLayout the caller passes in.
 * bindIntake first clears that layout, then appends rows, each preceded by a separator: protein
 * grams, carbohydrate grams, fat grams and the preparation text. When the intake is not validated
 * and isAlive is true, it also appends a change card. menuPosition sets the card's colour and
 * tintColor sets its text and icon tint. Tapping the card reports the holder's current adapter
 * position to the IntakeMenuListener. Layout inflation, resources and strings all come from the
 * holder's own view context.
 */
package app.diet2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.diet.BaseDietItemBinding
import app.diet.DietChangeCardBinding
import app.diet.ItemIntakeMenuDietElaborationBinding
import app.diet.ItemNutritionalValueBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.Intake

class IntakeMenuViewHolder(
    val binding: BaseDietItemBinding,
    private val menuPosition: Int,
    private val tintColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates a separator with no parent, then adds it at full width. Its height comes from a
     * dimension resource truncated to whole pixels, so 12.7px becomes 12.
     */
    fun addSeparator(inflater: LayoutInflater, layout: LinearLayout) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            itemView.context.resources.getDimension(R.dimen.distance_item_intake_menu_separator)
                .toInt()
        )
        val separatorItem = inflater.inflate(R.layout.item_separator, null, false)
        layout.addView(separatorItem, params)
    }

    fun bindIntake(
        itemIntakeMenu: LinearLayout,
        item: Intake,
        isAlive: Boolean,
        listener: IntakeMenuListener
    ) {
        // The holder is recycled across intakes, so without this clear each bind would stack new
        // rows under the previous intake's rows.
        itemIntakeMenu.removeAllViews()
        val inflater: LayoutInflater = LayoutInflater.from(itemView.context)
        addSeparator(inflater, itemIntakeMenu)
        //Proteinas
        val itemNutritionalValueBindingProtein = ItemNutritionalValueBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        // toInt truncates rather than rounds, so 12.9 grams is shown as 12; the same applies to
        // carbohydrates and fats below.
        itemNutritionalValueBindingProtein.nutritionalValueView.text =
            itemView.context.getString(R.string.txt_grams_protein, item.proteins.toInt())
        itemIntakeMenu.addView(itemNutritionalValueBindingProtein.rootLayout)
        addSeparator(inflater, itemIntakeMenu)
        //Carbohidratos
        val itemNutritionalValueBindingCarbohydrates = ItemNutritionalValueBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        itemNutritionalValueBindingCarbohydrates.nutritionalValueView.text =
            itemView.context.getString(R.string.txt_grams_carbohydrates, item.hydratos.toInt())
        itemIntakeMenu.addView(itemNutritionalValueBindingCarbohydrates.rootLayout)
        addSeparator(inflater, itemIntakeMenu)
        //Grasas
        val itemNutritionalValueBindingGrease = ItemNutritionalValueBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        itemNutritionalValueBindingGrease.nutritionalValueView.text =
            itemView.context.getString(R.string.txt_grams_grease, item.fats.toInt())
        itemIntakeMenu.addView(itemNutritionalValueBindingGrease.rootLayout)
        addSeparator(inflater, itemIntakeMenu)
        //Elaboracion
        val itemIntakeMenuDietElaboration = ItemIntakeMenuDietElaborationBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        itemIntakeMenuDietElaboration.elaboration.text = item.making
        itemIntakeMenu.addView(itemIntakeMenuDietElaboration.rootLayout)
        // Without the card, the preparation row is the last child and has no trailing separator;
        // with it, the layout gets a fifth separator and then the card.
        if (!item.isValidated && isAlive) {
            addSeparator(inflater, itemIntakeMenu)
            val bindingButton = DietChangeCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                null,
                false
            )
            bindingButton.cardColor = menuPosition
            bindingButton.textColor = tintColor
            // The callback validates this row's intake (its position in the day's list, as the row's switch
            // sends it; menuPosition is the card's colour), showing the row's progress bar meanwhile.
            bindingButton.card.setOnClickListener { listener.onValidationChanged(bindingAdapterPosition, true, binding.progressBar) }
            // The icon uses the same tintColor as the card text, so both always share one colour.
            bindingButton.icon.imageTintList = ColorStateList.valueOf(tintColor)
            itemIntakeMenu.addView(bindingButton.root)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
