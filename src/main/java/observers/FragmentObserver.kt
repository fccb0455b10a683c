package observers

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import app.questionnaire.pages.QuestionnairePagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment

/**
 * The form screens' observers, written from the fragments that build them (the app's other
 * `(kind, target)` observers hold no case for these): kind 27 shows the induction form once loaded
 * (InductionFormFragment.formLiveData; null shows the generic error), kind 28 lets the questionnaire's
 * save button follow the validation of its required questions (QuestionnaireFragment.validationLiveData).
 */
class FragmentObserver(val kind: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            27 -> {
                val fragment = target as InductionFormFragment
                val form = value as FormMapper.CompleteForm?
                val binding = fragment.binding
                binding.frameLayout.visibility = View.GONE
                if (form == null) {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                    return
                }
                val color = fragment.viewModel.settingsRepository.colors.getPrimary()
                binding.viewPager.adapter = QuestionnairePagerAdapter(form, false, FORM_INDUCTION, color, 2)
                if (form.pages.isNotEmpty()) {
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
                }
                binding.linearLayout.startAnimation(AnimationUtils.loadAnimation(binding.linearLayout.context, R.anim.anim_fade_in))
                binding.linearLayout.visibility = View.VISIBLE
            }
            else -> {
                val fragment = target as QuestionnaireFragment
                val valid = value as Boolean
                val pager = fragment.binding.contentBinding.viewPager
                // Only the last page's button is the save button (QuestionnairePageChangeListener).
                if (pager.currentItem >= (pager.adapter?.itemCount ?: 0) - 1) {
                    fragment.binding.nextButton.isEnabled = valid
                }
            }
        }
    }

    companion object {
        /** The induction form, as the questionnaires' pager takes its kind of form. */
        const val FORM_INDUCTION = 1
    }
}
