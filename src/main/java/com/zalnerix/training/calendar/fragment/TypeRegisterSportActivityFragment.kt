/*
 * Shows two choices, sport center classes and sports, and forwards the chosen sub filter id to the
 * register screen. Tapping a row stores its id (0 or 13) in selectedIndex and moves the highlight
 * on both rows. The positive button navigates with that id and the time from the args, or closes
 * the activity when nothing was tapped.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import binding.TypeRegisterSportActivityBinding
import com.proyecto.elcomplex.tgcustom.R
import navigation.ActionToRegisterActivityFragmentInCalendarDirections
import app.training.navigation.TypeRegisterSportActivityFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import calendar.viewmodel.CalendarViewModel

class TypeRegisterSportActivityFragment : Fragment() {

    /**
     * -1 means no row tapped yet; only the two row listeners set 0 or 13.
     */
    @JvmField
    var selectedIndex: Int = -1
    @JvmField var navController: NavController? = null
    lateinit var binding: TypeRegisterSportActivityBinding

    private val typeViewModel: CalendarViewModel by viewModel()
    /**
     * Exposed as a field; args below delegates to this same lazy instance.
     */
    @JvmField val argsLazy = navArgs<TypeRegisterSportActivityFragmentArgs>()
    private val args: TypeRegisterSportActivityFragmentArgs by argsLazy


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = TypeRegisterSportActivityBinding.inflate(layoutInflater)

        binding.position = typeViewModel.state.currentSubFilter.id
        binding.state = typeViewModel.state.currentSubFilter.title
        // The initial highlight comes from the view model state, but selectedIndex is not seeded
        // from it. Until a row is tapped, the positive button therefore closes the activity.
        binding.sportActivity.setPosition(binding.position)
        binding.sportCenterClasses.setPosition(binding.position)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // Back closes the whole host activity rather than popping the navigation stack.
        binding.toolBar.toolbarBinding.backButton.setOnClickListener { activity?.finish() }
        binding.sportCenterClasses.resources.text = getString(R.string.txt_sport_center_classes)
        binding.sportActivity.resources.text = getString(R.string.txt_sport)
        // Sub filter ids: 0 for sport center classes, 13 for sports
        binding.sportCenterClasses.lblIzqFour.setOnClickListener {
            selectedIndex = 0
            callMethodToReloadBottomSheet()
        }
        binding.sportActivity.lblIzqFour.setOnClickListener {
            selectedIndex = 13
            callMethodToReloadBottomSheet()
        }
        binding.btnPositive.setOnClickListener {
            setupNavigationArguments()
        }
    }

    private fun callMethodToReloadBottomSheet() {
        // Both rows get the new index; tapping sports, for example, passes 13 to each.
        binding.sportCenterClasses.setPosition(selectedIndex)
        binding.sportActivity.setPosition(selectedIndex)
    }

    private fun setupNavigationArguments() {
        // With no choice made, the screen closes instead of navigating.
        if (selectedIndex == -1) {
            activity?.finish()
            return
        }
        val dir = ActionToRegisterActivityFragmentInCalendarDirections(
            selectedIndex,
            timeInMillis = args.timeInMillis
        )
        // Navigates only when the current destination owns the action, so that a repeated tap
        // cannot make navigate throw.
        if (navController?.currentDestination?.getAction(
                R.id.action_to_register_activity_fragment_in_calendar
            ) != null
        ) {
            navController?.navigate(dir)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
