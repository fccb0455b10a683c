/*
 * Keeps the questionnaire's bottom buttons in step with the ViewPager2 page on every scroll
 * callback. By position it picks the first-page, last-page or middle-page setup for back
 * visibility and for the next button's label, enabled state and listener. It then shows or hides
 * the page title and description taken from formLiveData, while the button branch counts pages in
 * the form passed in.
 */
package app.questionnaire

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.clicks.ViewClickDispatcher
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment

class QuestionnairePageChangeListener(
    private val fragment: QuestionnaireFragment,
    private val form:FormMapper.CompleteForm
): ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val binding   = fragment.binding
        val viewModel = fragment.viewModel

        // First page: back is hidden; with two or more pages next acts as Next using a
        // QuestionnaireClickListener built with 1, otherwise (one page or none) it is Save and the
        // tab strip is hidden.
        if (position == 0) {
            binding.backButton.visibility = View.GONE
            if (form.pages.size > 1) {
                binding.nextButton.text = fragment.getString(R.string.btn_txt_next)
                binding.nextButton.isEnabled = true
                binding.nextButton.setOnClickListener(QuestionnaireClickListener(fragment, 1))
            } else {
                binding.nextButton.text = fragment.getString(R.string.btn_txt_save)
                binding.nextButton.isEnabled = viewModel.validationLiveData.value ?: false
                binding.nextButton.setOnClickListener(fragment.clickAction)
                binding.contentBinding.tabLayout.visibility = View.GONE

            }


        } else if (position == form.pages.size - 1) {
            // Last page of a multi-page form, e.g. position 2 of 3: Save, enabled only when
            // validation is true, with a null validation value counting as false.
            binding.backButton.visibility = View.VISIBLE
            binding.nextButton.text = fragment.getString(R.string.btn_txt_save)
            binding.nextButton.isEnabled = viewModel.validationLiveData.value ?: false
            binding.nextButton.setOnClickListener(fragment.clickAction)

        } else {
            // Middle pages, e.g. position 1 of 3 pages, always show an enabled Next.
            binding.backButton.visibility = View.VISIBLE
            binding.nextButton.text = fragment.getString(R.string.btn_txt_next)
            binding.nextButton.isEnabled = true
            binding.nextButton.setOnClickListener(ViewClickDispatcher(19, fragment))

        }
        val currentForm = viewModel.formLiveData.value

        val namePage = currentForm?.pages?.get(position)?.namePage
        if (namePage != null) {
            binding.contentBinding.pageTitleText.text = namePage
            binding.contentBinding.pageTitleText.visibility = View.VISIBLE
        } else binding.contentBinding.pageTitleText.visibility = View.GONE

        val descriptionPage = currentForm?.pages?.get(position)?.descriptionPage
        if (descriptionPage!=null){
            binding.contentBinding.pageDescriptionText.text = descriptionPage
            // A non-null but empty description gets its text set yet stays GONE.
            binding.contentBinding.pageDescriptionText.visibility = if(descriptionPage.isNotEmpty()) View.VISIBLE else View.GONE

        } else binding.contentBinding.pageDescriptionText.visibility = View.GONE

    }
}
