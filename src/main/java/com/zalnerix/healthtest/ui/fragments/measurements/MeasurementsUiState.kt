package com.zalnerix.healthtest.ui.fragments.measurements

import android.view.View
import app.healthtest.MeasurementsCompleteData
import app.healthtest.adapters.MeasurementsAdapter
import app.testdata.TabHeaderTestData

/**
 * Shows the state MeasurementsViewModel posts (written from the fragment's observer): the
 * loading frame hidden, then the list: the chart header (one tab per measured type, the shown
 * type's chart) and one row per measurement of that type, in the member's unit. A null state (no
 * measurements, or a failure) shows the header alone, empty.
 */
internal fun uiMeasurementsState(fragment: MeasurementsFragment, data: MeasurementsCompleteData?) {
    val unit = fragment.viewModel.settingsRepository.getSettings().centimetersText
    val header = TabHeaderTestData<Int>(
        fragment.args.title ?: "",
        fragment,
        data == null || data.data.isEmpty(),
        data?.lineData
    )
    fragment.binding.frameLoading.visibility = View.GONE
    fragment.adapter = MeasurementsAdapter(
        unit,
        unit != "cm",
        header,
        data,
        fragment.viewModel.settingsRepository.index.get()
    )
    fragment.binding.recyclerView.adapter = fragment.adapter
}
