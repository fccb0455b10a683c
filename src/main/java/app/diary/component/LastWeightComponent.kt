/*
 * Diary card for the latest weight. submit stores the binding, fills the labels and unit texts
 * from the regional settings, wires the add-weight button, and shows the record row only when
 * manual scale entry is active for the center. refresh shows a spinner, subscribes weightObserver
 * to the view model's currentWeight LiveData and launches RequestLastWeightCoroutine. When the
 * observer fires, it writes the weight and swaps the spinner for the values section. submit must
 * come before refresh because binding is lateinit.
 */
package app.diary.component

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.diary.DiaryComponentCallback
import app.diary.legacy.LegacyLastWeightViewModel
import app.diary.legacy.RequestLastWeightCoroutine
import app.repository.SettingsRepository
import androidx.navigation.NavController
import app.ui.binding2.LastWeightBinding
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import kotlinx.coroutines.launch

class LastWeightComponent(
    private val lifecycle: LifecycleOwner,
    @JvmField val owner: NavController?,
    @JvmField val settingsRepository: SettingsRepository,
    private val legacyLastWeightViewModel: LegacyLastWeightViewModel,
    @JvmField val fragmentManager: FragmentManager?
) : DiaryComponentCallback {

    lateinit var binding: LastWeightBinding

    override fun getDiaryComponent() = DiaryComponentEnum.WEIGHT

    override fun <T : Any?> submit(view: T) {
        this.binding = view as LastWeightBinding
        binding.section.weightLabel.text = binding.root.context.getString(R.string.txt_weight)
        // The value fields start out showing only the unit text (kilograms, or % for fat). Only
        // weightValue is later replaced, by weightObserver.
        binding.section.weightValue.text = settingsRepository.getRegionalSettings().kilogramsText
        binding.section.fatLabel.text = binding.root.context.getString(R.string.txt_grease)
        binding.section.fatValue.text = "%"
        binding.section.muscleLabel.text = binding.root.context.getString(R.string.txt_muscle)
        binding.section.muscleValue.text = settingsRepository.getRegionalSettings().kilogramsText

        binding.addWeight.addWeightButton.setOnClickListener(onAddWeightClick)
        binding.addWeight.addWeightLabel.text = binding.root.context.getString(R.string.txt_register_new_weight)

        // The center's isActiveScaleManual permission decides whether the record row is wired and
        // visible or removed from the layout with GONE.
        if (settingsRepository.center.centerPermission.isActiveScaleManual) {
            binding.record.recordButton.setOnClickListener(onRecordClick)
            // The !! throws NullPointerException if the record button's layout has no
            // tv_text_button_icon view.
            val textView = binding.record.recordButton.findViewById<TextView>(
                R.id.tv_text_button_icon
            )!!
            textView.text = binding.root.context.getString(R.string.txt_record_my_weight)
            binding.record.root.visibility = View.VISIBLE
        } else {
            binding.record.root.visibility = View.GONE
        }
    }

    private val onAddWeightClick = View.OnClickListener { }

    private val onRecordClick = View.OnClickListener { }

    /**
     * Formats the weighing's weight with the default locale and two decimals, e.g. 72.456 shows as
     * 72.46 (a failed request, null, keeps the unit text), then swaps the spinner for the values section.
     */
    private val weightObserver = Observer { current: CurrentWeightData? ->
        current?.let { binding.section.weightValue.text = String.format("%.2f", it.weight) }
        binding.progress.visibility = View.GONE
        binding.section.root.visibility = View.VISIBLE
    }

    override fun refresh() {
        binding.progress.visibility = View.VISIBLE
        // INVISIBLE keeps the section's space reserved, so the card does not change height when
        // weightObserver makes it visible.
        binding.section.root.visibility = View.INVISIBLE

        legacyLastWeightViewModel.currentWeight.observe(lifecycle, weightObserver)
        // Each refresh starts a new request, and its result arrives through weightObserver.
        legacyLastWeightViewModel.viewModelScope.launch { RequestLastWeightCoroutine(legacyLastWeightViewModel).run() }
    }
}
