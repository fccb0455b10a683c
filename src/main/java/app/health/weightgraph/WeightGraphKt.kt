/*
 * Renders the body-composition graph for a man or a woman inside Compose by embedding the inflated
 * view layouts through AndroidViewBinding and filling them from a WeightDataPro. Each composable
 * passes its inflater object, and the trailing block runs with the binding as receiver, so names
 * like weightText are binding fields. The block writes the total weight with its unit and applies
 * one color to the weight text, the outline image and the selector images. It also sets the body
 * drawables and fills the muscle and fat labels for trunk, arms and legs. The two functions differ
 * only in their inflater and drawables.
 */
package app.health.weightgraph

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.getGreaseLabel
import com.zalnerix.common.entities.uimodel.health.weight.getMuscleLabel
import numbers.NumberFormatter

/**
 * modifier defaults to an empty Modifier. color, weightDataPro and regionalConfiguration are
 * required and are read again each time the update block runs.
 */
@Composable
fun bindManWeightGraph(
    modifier: Modifier = Modifier,
    color: Color,
    weightDataPro: WeightDataPro,
    regionalConfiguration: RegionalConfigurationDataSettings
) = AndroidViewBinding(ManWeightGraphInflater, modifier) {

    // The choice of pounds rests on the length unit text: only the exact, case-sensitive string
    // "cm" keeps kilograms, so "CM" and "in" both lead to the conversion.
    val isImperial = regionalConfiguration.centimetersText != "cm"
    // The weight is widened to Double, converted when isImperial is true, then passed through
    // NumberFormatter.round with 1 and NumberFormatter.format before the unit is appended.
    val weightWithoutUnit = NumberFormatter.format(
        NumberFormatter.round(
            if (isImperial) {
                NumberFormatter.kilogramsToPounds(weightDataPro.weight.toDouble())
            } else {
                weightDataPro.weight.toDouble()
            },
            1
        )
    )
    weightText.apply {
        // The suffix is always kilogramsText, whatever isImperial says. With a formatted value of
        // "72.5" and a kilogramsText of "kg", the text becomes "72.5 kg".
        text = String.format(
            "%s %s",
            weightWithoutUnit,
            regionalConfiguration.kilogramsText
        )
        setTextColor(ColorStateList.valueOf(color.toArgb()))
    }

    // Only the outline image is tinted; the filled image keeps its drawable's own colors.
    personFilled.setImageResource(R.drawable.man_filled)
    personStroke.apply {
        setImageResource(R.drawable.man_stroke)
        imageTintList = ColorStateList.valueOf(color.toArgb())
    }
    // Only the arrows and the abdomen selector are tinted, because the limb selector containers
    // are not fields of the binding.
    selectorRightArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorLeftArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorLeftLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorRightLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorAbdomen.imageTintList = ColorStateList.valueOf(color.toArgb())


    // Trunk values feed the abdomen views. Each label comes from getMuscleLabel or getGreaseLabel,
    // given a value, the target view's context and the regional settings. Muscle views take
    // muscleKg fields and grease views take bodyFatKg fields.
    muscleAbdomen.text = getMuscleLabel(
        weightDataPro.muscleKgTrunk,
        muscleAbdomen.context,
        regionalConfiguration
    )
    greaseAbdomen.text = getGreaseLabel(
        weightDataPro.bodyFatKgTrunk,
        greaseAbdomen.context,
        regionalConfiguration
    )
    muscleLeftArm.text = getMuscleLabel(
        weightDataPro.muscleKgLeftArm,
        muscleLeftArm.context,
        regionalConfiguration
    )

    greaseLeftArm.text = getGreaseLabel(
        weightDataPro.bodyFatKgLeftArm,
        greaseLeftArm.context,
        regionalConfiguration
    )

    muscleRightArm.text = getMuscleLabel(
        weightDataPro.muscleKgRightArm,
        muscleRightArm.context,
        regionalConfiguration
    )

    greaseRightArm.text = getGreaseLabel(
        weightDataPro.bodyFatKgRightArm,
        greaseRightArm.context,
        regionalConfiguration
    )

    muscleLeftLeg.text = getMuscleLabel(
        weightDataPro.muscleKgLeftLeg,
        muscleLeftLeg.context,
        regionalConfiguration
    )

    greaseLeftLeg.text = getGreaseLabel(
        weightDataPro.bodyFatKgLeftLeg,
        greaseLeftLeg.context,
        regionalConfiguration
    )

    muscleRightLeg.text = getMuscleLabel(
        weightDataPro.muscleKgRightLeg,
        muscleRightLeg.context,
        regionalConfiguration
    )

    // All 18 binding views are rewritten on each run, so no value from an earlier WeightDataPro
    // stays on screen.
    greaseRightLeg.text = getGreaseLabel(
        weightDataPro.bodyFatKgRightLeg,
        greaseRightLeg.context,
        regionalConfiguration
    )

}

/**
 * This has the same body as bindManWeightGraph except for WomanWeightGraphInflater and the woman
 * drawables. A change made to one function needs to be mirrored in the other to keep the two
 * graphs alike.
 */
@Composable
fun bindWomanWeightGraph(
    modifier: Modifier = Modifier,
    color: Color,
    weightDataPro: WeightDataPro,
    regionalConfiguration: RegionalConfigurationDataSettings
) = AndroidViewBinding(WomanWeightGraphInflater, modifier) {

    val isImperial = regionalConfiguration.centimetersText != "cm"
    val weightWithoutUnit = NumberFormatter.format(
        NumberFormatter.round(
            if (isImperial) {
                NumberFormatter.kilogramsToPounds(weightDataPro.weight.toDouble())
            } else {
                weightDataPro.weight.toDouble()
            },
            1
        )
    )
    weightText.apply {
        text = String.format(
            "%s %s",
            weightWithoutUnit,
            regionalConfiguration.kilogramsText
        )
        setTextColor(ColorStateList.valueOf(color.toArgb()))
    }

    // The woman drawables replace the man ones; the tinting and label steps below match
    // bindManWeightGraph.
    personFilled.setImageResource(R.drawable.woman_filled)
    personStroke.apply {
        setImageResource(R.drawable.woman_stroke)
        imageTintList = ColorStateList.valueOf(color.toArgb())
    }
    selectorRightArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorLeftArmArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorLeftLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorRightLegArrow.imageTintList = ColorStateList.valueOf(color.toArgb())
    selectorAbdomen.imageTintList = ColorStateList.valueOf(color.toArgb())

    // As in the man graph, the trunk values go to the abdomen views.
    muscleAbdomen.text = getMuscleLabel(
        weightDataPro.muscleKgTrunk,
        muscleAbdomen.context,
        regionalConfiguration
    )
    greaseAbdomen.text = getGreaseLabel(
        weightDataPro.bodyFatKgTrunk,
        greaseAbdomen.context,
        regionalConfiguration
    )
    muscleLeftArm.text = getMuscleLabel(
        weightDataPro.muscleKgLeftArm,
        muscleLeftArm.context,
        regionalConfiguration
    )

    greaseLeftArm.text = getGreaseLabel(
        weightDataPro.bodyFatKgLeftArm,
        greaseLeftArm.context,
        regionalConfiguration
    )

    muscleRightArm.text = getMuscleLabel(
        weightDataPro.muscleKgRightArm,
        muscleRightArm.context,
        regionalConfiguration
    )

    greaseRightArm.text = getGreaseLabel(
        weightDataPro.bodyFatKgRightArm,
        greaseRightArm.context,
        regionalConfiguration
    )

    muscleLeftLeg.text = getMuscleLabel(
        weightDataPro.muscleKgLeftLeg,
        muscleLeftLeg.context,
        regionalConfiguration
    )

    greaseLeftLeg.text = getGreaseLabel(
        weightDataPro.bodyFatKgLeftLeg,
        greaseLeftLeg.context,
        regionalConfiguration
    )

    muscleRightLeg.text = getMuscleLabel(
        weightDataPro.muscleKgRightLeg,
        muscleRightLeg.context,
        regionalConfiguration
    )

    greaseRightLeg.text = getGreaseLabel(
        weightDataPro.bodyFatKgRightLeg,
        greaseRightLeg.context,
        regionalConfiguration
    )
}
