/*
 * Lists professionals for a new chat, searches them one position at a time, and opens a
 * conversation once one is resolved. The view model is built from the staff list in the navigation
 * args, and the same args feed the adapter, which gets this fragment as its listener.
 * onSizeChanged shows the loading frame, records position and count, and starts a search. Each
 * success either goes back, when isLastElement is set, or calls onSizeChanged for the next
 * position. A true isRetry brings up the retry dialog, whose main action replays the last recorded
 * position and count.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.dialogs.ResultDialogFragment
import app.dialogs.ResultDialogFragment.ActionListener
import app.callbacks4.CombinedListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.databinding.videocall.LoadingListBinding
import chatnav.ActionToConversationActivity
import app.chat.ui.ProfessionalsForNewChatAdapter
import chat.viewmodels.ProfessionalForNewChatViewModel
import navargs.ProfessionalForNewChatFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("DEPRECATION")
class ProfessionalForNewChatFragment : Fragment(),
    CombinedListener {

    val viewModel by viewModel<ProfessionalForNewChatViewModel> {
        // Falls back to an empty list when either arg or its staff is null, so the view model
        // always receives a list.
        parametersOf(args.arg?.staff ?: ArrayList<ProfessionalForNewChat>())
    }
    /**
     * Set in onCreateView; the later !! reads assume the view exists.
     */
    private var binding: LoadingListBinding? = null
    private val args: ProfessionalForNewChatFragmentArgs by navArgs()
    lateinit var navController: NavController
    @JvmField
    var adapter: ProfessionalsForNewChatAdapter? = null
    /**
     * Together with lastCount, this stays null until the first onSizeChanged, so the retry action
     * does nothing before then.
     */
    @JvmField
    var lastPosition: Int? = null
    @JvmField
    var lastCount: Int? = null


    override fun onReady() {
        activity?.onBackPressed()
    }

    override fun onError(message: String) {
        viewModel.searchAdditionalProfessionalsCoroutine(message)
    }

    override fun onSizeChanged(position: Int, count: Int) {
        // Once shown, the frame is hidden by retryObserver on a false value, by showError, or on
        // reaching the last element.
        binding!!.loadingFrame.visibility = View.VISIBLE
        lastPosition = position
        lastCount = count
        viewModel.searchProfessionalsCoroutine(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_professional_for_new_chat,
            container,
            false
        )
        binding?.position = viewModel.prefs.colorResolver.resolve()
        return binding!!.root
    }

    override fun onDestroy() {
        // Removes the same instance that onViewCreated registered; LiveData treats the removal of
        // an observer that is no longer registered as a no-op.
        viewModel.isRetry.removeObserver(retryObserver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        adapter = ProfessionalsForNewChatAdapter(
            args.arg,
            this,
            viewModel.prefs.colorResolver.resolve()
        )

        binding!!.listView.adapter = adapter

        viewModel.isRetry.observe(viewLifecycleOwner, retryObserver)
        // the search's narrowed list reaches the adapter (callbacks3 CallbackDispatcher case 9)
        viewModel.professionalsLiveData.observe(viewLifecycleOwner, app.callbacks3.CallbackDispatcher(9, this))
        viewModel.resultDetailProfessional.observe(viewLifecycleOwner) {
            // The conversation found or started opens (the action is the graph's, as the
            // dispatchers' result observers check it).
            if (navController.currentDestination?.getAction(R.id.action_to_conversation_activity) != null)
                navController.navigate(ActionToConversationActivity(it))
        }
        viewModel.success.observe(viewLifecycleOwner
        ) {
            // Ends the search chain: on the last element the frame hides and the screen goes back.
            if (viewModel.isLastElement) {
                binding!!.loadingFrame.visibility = View.GONE
                activity?.onBackPressed()
            } else {
                // Advances to the next position with count set to itemCount - 1. For example, with
                // 5 adapter items, count is 4; the !! throws if the increment yields null.
                onSizeChanged(viewModel.incrementProfessionalPosition()!!, adapter!!.itemCount - 1)
            }
        }
    }

    /**
     * As a property initializer, it runs at construction, so it already exists when onViewCreated
     * observes it.
     */
    private val retryObserver = Observer<Boolean> { isRetry ->
        if (isRetry == true)
            showError()
        else binding!!.loadingFrame.visibility = View.GONE
    }

    /** The retry dialog, as the lookup's result observer shows it (FragmentCallback case 4). */
    fun showRetry() = showError()

    /** The same dialog, as the new conversation's result observer shows it (ui/callbacks/CallbackDispatcher case 12). */
    fun showNoConnectionError() = showError()

    @Suppress("DEPRECATION")
    private fun showError() {
        binding!!.loadingFrame.visibility = View.GONE

        val resultData = ResultData(
            title = getString(R.string.txt_ops),
            text1 = getString(R.string.txt_something_didnt_go_well),
            subtitle = getString(R.string.txt_msg_modal_error_try_again),
            textButton1 = getString(R.string.btn_txt_try_again),
            cancelable = false,
            type = TypeResultScreen.DOUBLE_TEXT,
            level = LevelResultScreen.ERROR
        )

        resultData.mainAction = object : ActionListener {
            override fun onAction() {
                // Copies the fields into locals so the null check also smart-casts them for the
                // call.
                val position = lastPosition
                val count = lastCount
                if (position != null && count != null)
                    onSizeChanged(position, count)
            }
        }
        resultData.cancelAction = object : ActionListener {
            override fun onAction() {
               activity?.onBackPressed()
            }
        }


        val dialog = ResultDialogFragment()
        dialog.resultData = resultData
        // Shown on childFragmentManager, so the dialog is scoped to this fragment.
        dialog.show(childFragmentManager, "TRY_AGAIN_DIALOG")
    }

    companion object {
        /** The value the dispatchers' R8 class-init reads (FragmentCallback, callbacks3's CallbackDispatcher). */
        const val DEFAULT_VALUE = 0
    }
}
