package com.zalnerix.health.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout_person_woman_weight_part_data_graph (generated in a normal Android build):
 * the body graph of a pro weighing, its weight and each segment's muscle and fat labels.
 * WomanWeightGraphInflater (app.health.weightgraph) looks the views up and constructs it.
 */
class LayoutPersonWomanWeightPartDataGraphBinding(
    private val rootView: ConstraintLayout,
    val greaseAbdomen: TextView,
    val greaseLeftArm: TextView,
    val greaseLeftLeg: TextView,
    val greaseRightArm: TextView,
    val greaseRightLeg: TextView,
    val muscleAbdomen: TextView,
    val muscleLeftArm: TextView,
    val muscleLeftLeg: TextView,
    val muscleRightArm: TextView,
    val muscleRightLeg: TextView,
    val personFilled: ImageView,
    val personStroke: ImageView,
    val selectorAbdomen: ImageView,
    val selectorLeftArmArrow: ImageView,
    val selectorLeftLegArrow: ImageView,
    val selectorRightArmArrow: ImageView,
    val selectorRightLegArrow: ImageView,
    val weightText: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView
}
