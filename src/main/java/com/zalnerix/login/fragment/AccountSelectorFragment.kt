package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.viewmodel.AccountSelectorViewModel
import app.gym.OnActionCallback
import app.navigation.SelectorScreen
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.selector.AccountSelectorAdapter
import ui.selector.AccountSelectorListener

/**
 * The account choice of the main graph, when a login holds several accounts: one row per account
 * (member and centre, AccountSelectorAdapter); the chosen one is stored with its centre, and AccountSelectorViewModel
 * fetches its settings and names the next screen.
 */
class AccountSelectorFragment : Fragment(), AccountSelectorListener {

    val viewModel by viewModel<AccountSelectorViewModel>()

    private val settingsRepository: SettingsRepository by inject()

    /** The account chosen in the list, and the loading overlay: what ViewClickListener 11 (access) reads. */
    @JvmField
    var selectedAccount: Account? = null

    @JvmField
    val actionCallback = lazy { OnActionCallback(childFragmentManager, settingsRepository.customAppRepository.getPrimaryColor()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_account_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.account_selector_list)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = AccountSelectorAdapter(
                viewModel.accounts, this@AccountSelectorFragment, settingsRepository.customAppRepository.getPrimaryColor()
            )
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { screen ->
            val action = when (screen) {
                SelectorScreen.HOME -> R.id.action_account_selector_to_homeActivity
                SelectorScreen.CHANGE_PASSWORD -> R.id.action_account_selector_to_createNewPassword
                SelectorScreen.TERMS_CONDITION -> R.id.action_account_selector_to_termsConditions
                SelectorScreen.VERIFY_EMAIL -> R.id.action_account_selector_to_verifyEmail
                null -> {
                    Toast.makeText(activity, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                    return@observe
                }
                // induction joins the graph with its screen
                else -> return@observe
            }
            val controller = findNavController()
            if (controller.currentDestination?.getAction(action) != null) {
                controller.navigate(action)
                // home takes the login's place, as the first commit's new-password and terms routes to home do
                if (screen == SelectorScreen.HOME) activity?.finish()
            }
        }
    }

    /** A row of the list chosen (AccountSelectorAdapter, through TaskClickListener kind 2). */
    override fun onAccountSelected(account: Account) {
        selectedAccount = account
        viewModel.loginRepository.saveAccount(account)
        viewModel.centersRepository.saveCenter(CentersData(account.centerId, account.centerName))
        viewModel.getUserSettings()
    }

    /** Class-init constants the app's dispatchers read. */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
