package com.zalnerix.healthtest.ui.fragments.weiginghistory

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WeightRecyclerLoadingBinding
import app.healthtest.WeightHistoryViewModel
import app.healthtest.adapters.WeighingHistoryAdapter
import app.testdata.TypedTestDataListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The weighing history screen (written from its callers: app.callbacks2.CallbackDispatcher
 * case 14, its chart's observer, which builds or updates the history list with this screen as the
 * header's listener, and WeighingHistoryAdapter, which hands a weighing's details button to
 * [itemListener]). Only the members they use.
 */
class WeigingHistoryFragment : Fragment(), TypedTestDataListener<Int> {

    lateinit var binding: WeightRecyclerLoadingBinding
    val viewModel: WeightHistoryViewModel by viewModel()
    val args: WeigingHistoryFragmentArgs by navArgs()

    /** Built on the first chart, then updated in place. */
    var adapterWeightDataDetail: WeighingHistoryAdapter? = null

    /** Told which weighing's details were asked for (pro-scale weighings only). */
    lateinit var itemListener: HistoryListener

    /** A tab of the header: the chart of that detail type (the tabs follow WeightDataDetailsType). */
    override fun onValueSelected(value: Int) {
        viewModel.changeType(WeightDataDetailsType.values()[value], requireContext())
    }

    override fun onNavigateToSettings() {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.weiging_history_fragment) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onSecondaryAction() {
        activity?.finish()
    }

    /** A weighing row's details button. */
    interface HistoryListener {
        fun onItemClick(item: WeightUnitData)
    }
}
