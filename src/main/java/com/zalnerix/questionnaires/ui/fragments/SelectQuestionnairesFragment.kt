/*
 * Lists questionnaires in a RecyclerView with a vertical linear layout, observes the view model's
 * questionnaires LiveData through one held observer and requests a load once the view is created.
 * Header left and right clicks go to separate listener objects, and onResume asks any existing
 * adapter to redraw all items.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.forms.BaseSelectQuestionnairesBinding
import listeners.ObserverCallback
import app.messaging.DispatchingClickListener
import app.messaging.ViewClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.SelectQuestionnairesViewModel

class SelectQuestionnairesFragment : Fragment() {

    val viewModel: SelectQuestionnairesViewModel by viewModel()
    lateinit var navController: NavController
    lateinit var binding: BaseSelectQuestionnairesBinding
    private val stateObserver = ObserverCallback(21, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BaseSelectQuestionnairesBinding.inflate(layoutInflater)

        binding.setColor(viewModel.settingsRepository.customAppRepository.getPrimaryColor())

        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer attached in onViewCreated; it is a field so that the same instance
        // is removed.
        viewModel.questionnairesLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // If no adapter has been set yet, the ?. call skips the refresh.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.headerAssistant.setOnClickLeftListener(DispatchingClickListener(19, this))
        binding.headerAssistant.setOnClickRightListener(ViewClickListener(19, this))

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself on updates.
        binding.recyclerView.setHasFixedSize(true)

        viewModel.questionnairesLiveData.observe(
            viewLifecycleOwner,
            stateObserver
        )

        viewModel.loadQuestionnairesData()
    }

    companion object {
        /** Read by the dispatchers that act on this fragment (their static initialisation). */
        const val DEFAULT_VALUE = 0
    }
}
