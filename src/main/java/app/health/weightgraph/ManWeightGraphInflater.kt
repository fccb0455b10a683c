/*
 * Inflates the man body-composition layout and returns its view binding, after checking that every
 * expected child view exists and has the expected widget type. The singleton keeps no state. Each
 * call inflates a new view tree, optionally attaches it to the parent, looks up 26 child IDs under
 * the root, and passes 18 of them with the root to the binding constructor. The weight graph
 * composables hand it to AndroidViewBinding, which calls it as a plain inflate function.
 */
package app.health.weightgraph

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.health.databinding.LayoutPersonManWeightPartDataGraphBinding

/**
 * Implementing Function3 lets the object itself be passed where an (inflater, parent, attach) ->
 * binding function is expected, so callers name it without wrapping it in a lambda.
 */
object ManWeightGraphInflater : Function3<LayoutInflater, ViewGroup, Boolean, LayoutPersonManWeightPartDataGraphBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean
  ): LayoutPersonManWeightPartDataGraphBinding {
    // The view is inflated without attaching so that layout params come from the parent; it is
    // added afterwards only when attachToParent requests it.
    val root = inflater.inflate(R.layout.layout_person_man_weight_part_data_graph, parent, false)
    // The view is added before any lookup runs, but the lookups search only under root, so
    // attachment does not change what they find.
    if (attachToParent) {
      parent.addView(root)
    }
    // Every view must be present; layout-only ones are checked but not kept in the binding.
    val viewgreaseAbdomen = ViewBindings.findChildViewById<View>(root, R.id.greaseAbdomen) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseAbdomen)))
    val viewgreaseLeftArm = ViewBindings.findChildViewById<View>(root, R.id.greaseLeftArm) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseLeftArm)))
    val viewgreaseLeftLeg = ViewBindings.findChildViewById<View>(root, R.id.greaseLeftLeg) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseLeftLeg)))
    val viewgreaseRightArm = ViewBindings.findChildViewById<View>(root, R.id.greaseRightArm) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseRightArm)))
    val viewgreaseRightLeg = ViewBindings.findChildViewById<View>(root, R.id.greaseRightLeg) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.greaseRightLeg)))
    // The guideline, icon_left, icon_right, personIcon and the four selector LinearLayouts are the
    // eight lookups whose results are not passed to the binding.
    val viewguideline = ViewBindings.findChildViewById<View>(root, R.id.guideline) as Guideline? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.guideline)))
    val viewiconLeft = ViewBindings.findChildViewById<View>(root, R.id.icon_left) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.icon_left)))
    val viewiconRight = ViewBindings.findChildViewById<View>(root, R.id.icon_right) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.icon_right)))
    val viewmuscleAbdomen = ViewBindings.findChildViewById<View>(root, R.id.muscleAbdomen) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleAbdomen)))
    val viewmuscleLeftArm = ViewBindings.findChildViewById<View>(root, R.id.muscleLeftArm) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleLeftArm)))
    val viewmuscleLeftLeg = ViewBindings.findChildViewById<View>(root, R.id.muscleLeftLeg) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleLeftLeg)))
    val viewmuscleRightArm = ViewBindings.findChildViewById<View>(root, R.id.muscleRightArm) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleRightArm)))
    val viewmuscleRightLeg = ViewBindings.findChildViewById<View>(root, R.id.muscleRightLeg) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.muscleRightLeg)))
    // The composables call setImageResource on person_filled and person_stroke, and they tint
    // person_stroke, so both are looked up as ImageViews.
    val viewpersonFilled = ViewBindings.findChildViewById<View>(root, R.id.person_filled) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.person_filled)))
    val viewpersonIcon = ViewBindings.findChildViewById<View>(root, R.id.personIcon) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.personIcon)))
    val viewpersonStroke = ViewBindings.findChildViewById<View>(root, R.id.person_stroke) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.person_stroke)))
    val viewselectorAbdomen = ViewBindings.findChildViewById<View>(root, R.id.selectorAbdomen) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorAbdomen)))
    // Each limb selector container is looked up as a LinearLayout, while its arrow in the next
    // lookup is an ImageView. Only the arrow reaches the binding and gets tinted by the
    // composables.
    val viewselectorLeftArm = ViewBindings.findChildViewById<View>(root, R.id.selectorLeftArm) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftArm)))
    val viewselectorLeftArmArrow = ViewBindings.findChildViewById<View>(root, R.id.selectorLeftArmArrow) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftArmArrow)))
    val viewselectorLeftLeg = ViewBindings.findChildViewById<View>(root, R.id.selectorLeftLeg) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftLeg)))
    val viewselectorLeftLegArrow = ViewBindings.findChildViewById<View>(root, R.id.selectorLeftLegArrow) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorLeftLegArrow)))
    val viewselectorRightArm = ViewBindings.findChildViewById<View>(root, R.id.selectorRightArm) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightArm)))
    val viewselectorRightArmArrow = ViewBindings.findChildViewById<View>(root, R.id.selectorRightArmArrow) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightArmArrow)))
    val viewselectorRightLeg = ViewBindings.findChildViewById<View>(root, R.id.selectorRightLeg) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightLeg)))
    val viewselectorRightLegArrow = ViewBindings.findChildViewById<View>(root, R.id.selectorRightLegArrow) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.selectorRightLegArrow)))
    // weightText is the last lookup; the composables write the formatted total weight and its
    // color into it.
    val viewweightText = ViewBindings.findChildViewById<View>(root, R.id.weightText) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.weightText)))
    // Arguments are positional, so their order must match the binding constructor: five grease
    // views, five muscle views, the two person images, the abdomen selector, the four arrows and
    // weightText, 18 in all after the root. Several of these share the TextView type, so swapping,
    // for example, greaseLeftArm and greaseLeftLeg would still compile and would show values in
    // the wrong place. The root cast throws ClassCastException if the layout's top element is not
    // a ConstraintLayout.
    return LayoutPersonManWeightPartDataGraphBinding(root as ConstraintLayout, viewgreaseAbdomen, viewgreaseLeftArm,
        viewgreaseLeftLeg, viewgreaseRightArm, viewgreaseRightLeg, viewmuscleAbdomen, viewmuscleLeftArm,
        viewmuscleLeftLeg, viewmuscleRightArm, viewmuscleRightLeg, viewpersonFilled, viewpersonStroke,
        viewselectorAbdomen, viewselectorLeftArmArrow, viewselectorLeftLegArrow, viewselectorRightArmArrow,
        viewselectorRightLegArrow, viewweightText)
  }
}
