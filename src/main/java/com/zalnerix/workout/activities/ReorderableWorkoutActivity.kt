/*
 * Shows the workout's items in a list below a header row and lets the user drag them up or down to
 * reorder them. onCreate builds a WorkoutListAdapter from a copy of the view model's workoutItems,
 * so drags change only the adapter's sourceItems. An ItemTouchHelper callback swaps entries in
 * that list and compares it with the view model's list to enable or disable the confirm button.
 * setConfirmEnabled redraws the Compose bottom bar with cancel and save actions, and needs binding
 * to be set first.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.base.FontScaleActivity
import bindings.ActivityReorderableBinding
import com.proyecto.elcomplex.tgcustom.R
import components.BottomBarLeftRightDesign1
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.workout.coroutines.WorkoutOverviewViewModel
import androidx.compose.ui.platform.ComposeView
import app.workoutlist.reorder.WorkoutListAdapter

class ReorderableWorkoutActivity : FontScaleActivity() {
    private lateinit var binding: ActivityReorderableBinding

    internal lateinit var adapter: WorkoutListAdapter
    /**
     * Created lazily on first access, with the Parcelable stored under "WORKOUT_SCREEN" in the
     * intent extras, or null when that extra is absent.
     */
    internal val viewModel: WorkoutOverviewViewModel by viewModel {
        parametersOf(intent.extras?.getParcelable<Parcelable>("WORKOUT_SCREEN"))
    }

    /**
     * Lets code inside the RecyclerView `with` block and the touch callback reach the activity's
     * adapter rather than RecyclerView's own adapter property.
     */
    fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReorderableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Confirm starts disabled because the order matches the view model's until a move changes
        // it.
        setConfirmEnabled(false)

        val title = getString(R.string.txt_info_reorder_workout)
        // The items are copied, so the view model's workoutItems stays the unchanged baseline that
        // onMove compares against.
        adapter = WorkoutListAdapter(
            title,
            ArrayList(viewModel.workoutItems).toMutableList(),
            viewModel.settingsRepository.getRegionalSettings(),
            viewModel.settingsRepository.colors.getPrimary(),
            { finish() }
        )

        with(binding.recyclerSuperserieItems as RecyclerView) {
            // Inside `with`, a bare `adapter` is the RecyclerView's property, so the activity's
            // adapter is fetched through getAdapter().
            adapter = this@ReorderableWorkoutActivity.getAdapter()
        }
        binding.progressBarLoading.isVisible = false

        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The header row gets no movement flags, so it can't be dragged.
                if (viewHolder is WorkoutListAdapter.HeaderViewHolder) {
                    return makeMovementFlags(0, 0)
                }
                // Only vertical drags are allowed, and swipe flags are zero, so onSwiped is never
                // triggered.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipeFlag = 0
                return makeMovementFlags(dragFlags, swipeFlag)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Adapter positions count the header at 0, so item positions start at 1.
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition

                //start with 0+1 to avoid swap first item with header.
                val first = 0 + 1
                // With 3 items, first is 1 and last is 3, so any move to or from position 0 (the
                // header) is ignored.
                val last = first + getAdapter().sourceItems.size - 1

                //Needs to check if first item to swap is greater than first index and lower than last index
                //same with second item to swap.
                //this is to avoid swap header.
                if (first <= fromPos && fromPos <= last &&
                    first <= toPos && toPos <= last
                ) {
                    //adapterPosition includes header so needs to subtract 1 position to swap in the list.
                    java.util.Collections.swap(
                        getAdapter().sourceItems,
                        fromPos - 1,
                        toPos - 1
                    )
                    // Example: dragging from position 2 to 3 swaps list indices 1 and 2, then the
                    // row animates to its new place.
                    getAdapter().notifyItemMoved(fromPos, toPos)
                }
                // The adapter list is compared by equals with the view model's list, so dragging
                // items back to their old order disables confirm again.
                val confirmEnabled =
                    viewModel.workoutItems != getAdapter().sourceItems
                setConfirmEnabled(confirmEnabled)
                return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {

            }
        })
        touchHelper.attachToRecyclerView(binding.recyclerSuperserieItems as RecyclerView)
    }

    /**
     * Each call replaces the whole Compose content of the bottom bar, so the confirm state is
     * applied by redrawing the bar.
     */
    fun setConfirmEnabled(confirmEnabled: Boolean) {
        (binding.bottomBarButtons as ComposeView).setContent {
            BottomBarLeftRightDesign1(
                bottomBarLeftRightDesign1Text = stringResource(id = R.string.btn_txt_cancel),
                bottomBarLeftRightDesign1Action = ReorderableWorkoutCloseAction(this),
                bottomBarLeftRightDesign1RightActionText = stringResource(id = R.string.btn_txt_confirm),
                bottomBarLeftRightDesign1RightActionEnable = confirmEnabled,
                bottomBarLeftRightDesign1BackgroundColor = viewModel.settingsRepository.colors.primaryColor(),
                bottomBarLeftRightDesign1ContentColor = viewModel.settingsRepository.colors.secondaryColor(),
                bottomBarLeftRightDesign1RightAction = ReorderableWorkoutSaveAction(this),
            )
        }
    }
}
