package app.health.weightgraph

import app.ui.support.d_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.health.databinding.LayoutPersonWomanWeightPartDataGraphBinding

/**
 * Inflater for the female graph. It mirrors ManWeightGraphInflater line for line and differs only
 * in the layout resource and the binding type.
 */
object WomanWeightGraphInflater : Function3<LayoutInflater, ViewGroup, Boolean, LayoutPersonWomanWeightPartDataGraphBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup,
    p3: Boolean
  ): LayoutPersonWomanWeightPartDataGraphBinding {
    // Inflated with attachToRoot false so the parent's layout params apply without adding the view
    // twice; attachment happens below only when p3 is true.
    val root = p1.inflate(R.layout.layout_person_woman_weight_part_data_graph, p2, false)
    if (p3) {
      p2.addView(root)
    }
    // Every view must be present; layout-only ones are checked but not kept in the binding.
    val viewgreaseAbdomen = d_2.p(R.id.greaseAbdomen, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseAbdomen)))
    val viewgreaseLeftArm = d_2.p(R.id.greaseLeftArm, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseLeftArm)))
    val viewgreaseLeftLeg = d_2.p(R.id.greaseLeftLeg, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseLeftLeg)))
    val viewgreaseRightArm = d_2.p(R.id.greaseRightArm, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseRightArm)))
    val viewgreaseRightLeg = d_2.p(R.id.greaseRightLeg, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseRightLeg)))
    // These views exist only as layout structure. Checking them still makes the inflate fail if
    // the female layout drops one, keeping it in line with the male layout.
    val viewguideline = d_2.p(R.id.guideline, root) as Guideline? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.guideline)))
    val viewiconLeft = d_2.p(R.id.icon_left, root) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.icon_left)))
    val viewiconRight = d_2.p(R.id.icon_right, root) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.icon_right)))
    val viewmuscleAbdomen = d_2.p(R.id.muscleAbdomen, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleAbdomen)))
    val viewmuscleLeftArm = d_2.p(R.id.muscleLeftArm, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleLeftArm)))
    val viewmuscleLeftLeg = d_2.p(R.id.muscleLeftLeg, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleLeftLeg)))
    val viewmuscleRightArm = d_2.p(R.id.muscleRightArm, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleRightArm)))
    val viewmuscleRightLeg = d_2.p(R.id.muscleRightLeg, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleRightLeg)))
    val viewpersonFilled = d_2.p(R.id.person_filled, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.person_filled)))
    val viewpersonIcon = d_2.p(R.id.personIcon, root) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.personIcon)))
    val viewpersonStroke = d_2.p(R.id.person_stroke, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.person_stroke)))
    val viewselectorAbdomen = d_2.p(R.id.selectorAbdomen, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorAbdomen)))
    val viewselectorLeftArm = d_2.p(R.id.selectorLeftArm, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftArm)))
    val viewselectorLeftArmArrow = d_2.p(R.id.selectorLeftArmArrow, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftArmArrow)))
    val viewselectorLeftLeg = d_2.p(R.id.selectorLeftLeg, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftLeg)))
    val viewselectorLeftLegArrow = d_2.p(R.id.selectorLeftLegArrow, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftLegArrow)))
    val viewselectorRightArm = d_2.p(R.id.selectorRightArm, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightArm)))
    val viewselectorRightArmArrow = d_2.p(R.id.selectorRightArmArrow, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightArmArrow)))
    val viewselectorRightLeg = d_2.p(R.id.selectorRightLeg, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightLeg)))
    val viewselectorRightLegArrow = d_2.p(R.id.selectorRightLegArrow, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightLegArrow)))
    val viewweightText = d_2.p(R.id.weightText, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.weightText)))
    // The ConstraintLayout root cast and the positional argument order are both tied to the
    // generated binding class. Reordering views in the layout does not matter, but changing the
    // constructor does.
    return LayoutPersonWomanWeightPartDataGraphBinding(root as ConstraintLayout, viewgreaseAbdomen, viewgreaseLeftArm,
        viewgreaseLeftLeg, viewgreaseRightArm, viewgreaseRightLeg, viewmuscleAbdomen, viewmuscleLeftArm,
        viewmuscleLeftLeg, viewmuscleRightArm, viewmuscleRightLeg, viewpersonFilled, viewpersonStroke,
        viewselectorAbdomen, viewselectorLeftArmArrow, viewselectorLeftLegArrow, viewselectorRightArmArrow,
        viewselectorRightLegArrow, viewweightText)
  }
}
