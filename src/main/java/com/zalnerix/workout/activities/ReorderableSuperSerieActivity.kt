/*
 * Lets the user drag the exercises of a super series into a new order, then confirm or cancel. The
 * view model, built from the intent extra, supplies the starting exercises and settings. The
 * adapter works on its own copy, which the drag callback rearranges. After every move the bottom
 * bar is redrawn, and confirm is enabled only while that copy differs from the view model's items.
 * The adapter and view model are reachable through getters by the cancel and confirm action
 * objects, which receive this activity.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.base.FontScaleActivity
import bindings.ActivityReorderableBinding
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.TwoTextRow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.workoutlist.reorder.WorkoutListAdapter
import app.workout.coroutines.SuperSerieViewModel
import java.util.ArrayList
import java.util.Collections

class ReorderableSuperSerieActivity : FontScaleActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    private lateinit var binding: ActivityReorderableBinding
    internal lateinit var adapter: WorkoutListAdapter
    /**
     * Unlike the detail screen, the extra is not asserted non-null, so a missing value is passed
     * on as null.
     */
    internal val viewModel: SuperSerieViewModel by viewModel {
        parametersOf(
            intent.extras?.getParcelable<Parcelable>("SUPER_SERIE_ORDERED")
        )
    }

    fun getAdapter() = adapter

    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReorderableBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Draws the bar before any drag, so confirm starts disabled; this relies on binding being
        // assigned just above.
        updateBottomBar(false)
        with(binding.recyclerSuperserieItems as RecyclerView) {
            setHasFixedSize(true)

            val textTxtInfoReorder = getString(R.string.txt_info_reorder_superserie)


            // The adapter gets a fresh copy of the exercises, so swaps made while dragging change
            // only the adapter's list, not viewModel.superSerie.exercises.
            this@ReorderableSuperSerieActivity.adapter = WorkoutListAdapter(
                title = textTxtInfoReorder,
                sourceItems = ArrayList(viewModel.superSerie.exercises).toMutableList(),
                settings = viewModel.settingsRepository.getRegionalSettings(),
                index = viewModel.settingsRepository.colors.getPrimary(),
                onBack = {
                    finish()
                }
            ).also {
                setAdapter(it)
            }
        }
        binding.progressBarLoading.visibility = View.GONE

        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Header rows cannot be dragged; every other row may move up or down, and the zero
                // swipe flags turn swiping off.
                return if (viewHolder !is WorkoutListAdapter.HeaderViewHolder) {
                    makeMovementFlags(
                        ItemTouchHelper.DOWN or ItemTouchHelper.UP,
                        0
                    )
                } else 0
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition

                // Adapter positions are shifted by one against the source list.
                if (fromPosition in 1..adapter.sourceItems.size && toPosition in 1..adapter.sourceItems.size) {
                    // For example, dragging the row at adapter position 2 onto position 1 swaps
                    // source items 1 and 0. A target of position 0 (the header) fails the range
                    // check, so nothing moves.
                    Collections.swap(adapter.sourceItems, fromPosition - 1, toPosition - 1)
                    adapter.notifyItemMoved(fromPosition, toPosition)
                }
                // Runs even when no swap happened; confirm is enabled whenever the adapter's list
                // no longer equals viewModel.superSerieItems.
                updateBottomBar(viewModel.superSerieItems != adapter.sourceItems)
                // Returning true tells ItemTouchHelper the move was accepted, even when the range
                // check skipped the swap.
                return true
            }

            // Left empty, since getMovementFlags enables no swipe direction.
            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerSuperserieItems as RecyclerView)
    }

    /**
     * Replaces the bar's Compose content on each call, so rightEnabled reflects the latest
     * comparison; new action objects are created each time.
     */
    fun updateBottomBar(isChanged: Boolean) {
        with(binding.bottomBarButtons as ComposeView) {
            setContent {
                TwoTextRow(
                    leftText = stringResource(id = R.string.btn_txt_cancel),
                    rightText = stringResource(id = R.string.btn_txt_confirm),
                    onClickLeft = FinishReorderAction(this@ReorderableSuperSerieActivity),
                    onClickRight = ReorderableSuperSerieSaveAction(this@ReorderableSuperSerieActivity),
                    rightEnabled = isChanged,
                    leftColor = viewModel.settingsRepository.colors.primaryColor(),
                    rightColor = viewModel.settingsRepository.colors.secondaryColor()
                )
            }
        }
    }
}
