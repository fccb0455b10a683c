package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.login.viewmodel.AccountSelectorViewModel
import app.navigation.SelectorScreen
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account choice of the main graph, when a login holds several accounts: one row per account
 * (member and centre); the chosen one is stored with its centre, and AccountSelectorViewModel
 * fetches its settings and names the next screen.
 */
class AccountSelectorFragment : Fragment() {

    val viewModel by viewModel<AccountSelectorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_account_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<LinearLayout>(R.id.account_selector_list)!!
        viewModel.accounts.forEach { account ->
            val row = layoutInflater.inflate(R.layout.item_account_selector, list, false) as Button
            row.text = getString(R.string.txt_account_selector_item, account.name, account.centerName)
            row.setOnClickListener {
                viewModel.loginRepository.saveAccount(account)
                viewModel.centersRepository.saveCenter(CentersData(account.centerId, account.centerName))
                viewModel.getUserSettings()
            }
            list.addView(row)
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { screen ->
            val action = when (screen) {
                SelectorScreen.HOME -> R.id.action_account_selector_to_homeActivity
                SelectorScreen.CHANGE_PASSWORD -> R.id.action_account_selector_to_createNewPassword
                null -> {
                    Toast.makeText(activity, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                    return@observe
                }
                // terms, induction and email verification join the graph with their screens
                else -> return@observe
            }
            val controller = findNavController()
            if (controller.currentDestination?.getAction(action) != null) {
                controller.navigate(action)
            }
        }
    }
}
