/*
 * Shows one exercise passed in as a navigation argument, with its video player, title, description
 * and muscle-group artwork, and offers a button that opens a dialog to add or replace that
 * exercise in a workout. The binding is inflated in onCreateView and seeded with the view model's
 * current row index and mode. An observer on bookingLiveData, registered in onViewCreated and
 * removed in onDestroyView, then keeps those two values up to date. The player is paused in
 * onPause and released when the view is destroyed.
 */
package com.zalnerix.training.trainingsession.fragment

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.ExerciseDetailsBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import trainingsession.addreplace.CoreViewModel
import trainingsession.navigation.ExerciseNavigationViewModel
import trainingsession.navigation.MuscleGroupFragment

class AddOrReplaceExerciseDetailFragment : Fragment() {

    val args: ExerciseNavigationViewModel by navArgs()
    lateinit var binding: ExerciseDetailsBaseBinding
    val viewModel: CoreViewModel by viewModel()
    /**
     * Only RowIndex and Mode states change the binding; every other state is ignored.
     */
    private val observer = Observer<BookingState> { resource ->
        when (resource) {
            is BookingState.RowIndex -> binding.rowIndex = resource.rowIndex
            is BookingState.Mode -> binding.mode = resource.mode
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExerciseDetailsBaseBinding.inflate(layoutInflater)
        // Seeds the binding from the current selection, so the layout has values before
        // bookingLiveData emits anything.
        binding.rowIndex = viewModel.selectionState.selection.rowIndex
        binding.mode = viewModel.selectionState.selection.mode
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playerComponent.apply {
            loadPreviewImage(args.exercise.image.url, null)
            setupMedia(args.exercise.urlVideoCustom, args.exercise.urlVideo)
        }
        val title = args.exercise.exercise
        binding.titleView.text = title
        binding.descriptionView.text =
            args.exercise.description ?: getString(R.string.txt_not_description_exercise)
        // An idTypeObjetive of 6 hides the whole muscle-group block; any other value fills the
        // block in and shows it.
        if (args.exercise.idTypeObjetive == 6) {
            binding.groupLayout.isVisible = false
        } else {
            binding.groupView.text = args.exercise.groupMuscleSet
            binding.groupTitleView.text = args.exercise.groupMuscle
            // Stacks two layers, the generic image below and the group image on top. An
            // idGroupMuscle with no entry in muscleImages falls back to the generic image, so both
            // layers are then the same picture.
            val backgroundList = arrayOf(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_todos),
                ContextCompat.getDrawable(
                    requireContext(),
                    MuscleGroupFragment.muscleImages[args.exercise.idGroupMuscle] ?: R.drawable.img_todos
                )
            )
            val backgroundImage = LayerDrawable(backgroundList)
            binding.groupIcon.setImageDrawable(backgroundImage)
            binding.groupLayout.isVisible = true
        }
        // Bound to viewLifecycleOwner, so updates stop once the view is gone.
        viewModel.bookingLiveData.observe(viewLifecycleOwner, observer)
        binding.toolbarComponent.toolbarBinding.toolbarTitle.setOnClickListener {
            findNavController().navigateUp()
        }
        // A mode of 0 labels the button as add; any other value labels it as replace.
        binding.addButton.text = if (args.mode == 0) {
            getString(R.string.txt_btn_add)
        } else getString(R.string.btn_txt_replace)
        binding.addButton.setOnClickListener {
            DialogSelectDayAndSetOrExercise(
                onDismiss = { rowIndex, closeAll ->
                    if (closeAll) {
                        navigate(MyWorkoutScreen)
                    }
                },
                modal = args.exercise,
                behavior = viewModel.getBookingDialogBehavior(MyWorkoutScreen)
            ).show(parentFragmentManager, CalendarBookingDialog::class.simpleName)
        }
    }

    override fun onPause() {
        // Stops playback while the fragment is paused but keeps the player, so it can resume
        // later.
        binding.playerComponent.player.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel.bookingLiveData.removeObserver(observer)
        // The binding is still assigned here, because onCreateView always runs before
        // onDestroyView.
        binding.playerComponent.releasePlayer()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
