/*
 * First sign-up step, where the user picks a gender. onCreateView inflates the selector layout and
 * colors it from the injected CustomAppRepository. onViewCreated sets the header and progress,
 * hands the two gender buttons to click dispatchers that receive this fragment, and wires back and
 * next navigation.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import customapp.CustomAppRepository
import databinding.SelectorButtonsBinding
import app.register.RegisterFlowState
import app.messaging.DispatchingClickListener
import app.messaging.ViewClickListener
import org.koin.android.ext.android.inject

class StepsGenderFragment : Fragment() {
    @JvmField
    val userLazy: Lazy<CustomAppRepository> = inject()

    private lateinit var binding: SelectorButtonsBinding

    @JvmField
    val viewModel = navArgs<RegisterFlowState>()

    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectorButtonsBinding.inflate(layoutInflater, container, false)

        binding.setPrimaryColor(userLazy.value.getPrimaryColor())

        binding.setButtonTextColor(userLazy.value.getButtonTextColor())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        // Only "true" (any case) in the complete_register resource gives 3 steps, otherwise 2. The
        // progress is then 1f/3*100 = 33 after truncation, or 50.
        val allSteps = if (getString(R.string.complete_register).toBoolean()) 3 else 2

        // Gender is step 1 of the sign-up flow
        binding.progressBar.setProgress((1f / allSteps * 100).toInt())

        binding.headerText.headerDoubleTextBinding.subtitleText.text = getString(R.string.txt_steps_sign_up, 1, allSteps)
        binding.headerText.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_are_you_gender)

        // Each gender button writes its choice (0 male, 1 female) into the register data of the
        // arguments and goes on to the birthday step with them (the dispatchers).
        binding.maleButton.setOnClickListener(DispatchingClickListener(16, this))
        binding.femaleButton.setOnClickListener(ViewClickListener(15, this))

        // Returns to the previous destination in the navigation graph.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { navController.navigateUp() }

        binding.nextButton.setOnClickListener {
            // Forwards the fragment's arguments bundle as received; this path writes no gender
            // into it.
            navController.navigate(R.id.action_stepsGenderFragment_to_stepsDateBirthdayFragment, arguments)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
