/*
 * Shows the terms of use as static text in the shared text-info layout. The toolbar back button
 * finishes the activity, the title comes from the terms-of-use string, and the body comes from a
 * generic long-text resource.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.ui.ToolbarComponent
import commonbinding.FragmentTextInfoBinding

class TermsOfUseSettingsFragment : Fragment() {

    private lateinit var binding: FragmentTextInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTextInfoBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            (secondView as ToolbarComponent).toolbarBinding.backButton.setOnClickListener {
                requireActivity().finish()
            }

            val title = (thirdView as TextView)
            title.text = getString(R.string.btn_txt_terms_of_use)

            // PrivacyPolicyFragment uses the same resource, so both screens show identical body
            // text.
            val termsOfUse = getString(R.string.txt_large_generic)

            firstText.text = termsOfUse
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
