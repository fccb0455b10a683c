/*
 * Drives the assistant diary card: refresh shows the header and footer, hides the progress card
 * without freeing its space, observes assistantProgressLiveData and launches the data request.
 * submit must be called first: it stores the binding and fills in the progress card's fixed texts.
 * A non-null emission shows the progress card and hides the footer. A null emission changes
 * nothing, so the card stays as refresh left it.
 */
package app.diary.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.diary.DiaryComponentCallback
import app.diary.legacy.LegacyYourAssistantViewModel
import app.diary.legacy.requestYourAssistantData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentYourAssistantBinding
import kotlinx.coroutines.launch

class YourAssistantComponent(
    @JvmField val owner: LifecycleOwner,
    @JvmField val navController: NavController,
    @JvmField val viewModel: LegacyYourAssistantViewModel
) : DiaryComponentCallback {

    /**
     * Set in submit; refresh and the observer both read it.
     */
    lateinit var binding: ComponentYourAssistantBinding
    /**
     * There is no else branch, so a later null value does not hide a progress card that is already
     * shown.
     */
    val assistantObserver = Observer<Any?> { progress ->
        if (progress != null) {
            binding.assistantProgressCard.cardView.visibility = View.VISIBLE
            binding.footer.visibility = View.GONE
        }
    }

    override fun getDiaryComponent() = DiaryComponentEnum.ASSISTANT


    override fun refresh() {
        binding.header.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the layout keeps the card's height while waiting for
        // data.
        binding.assistantProgressCard.cardView.visibility = View.INVISIBLE
        binding.footer.visibility = View.VISIBLE
        viewModel.run {
            assistantProgressLiveData.observe(owner, assistantObserver)
            viewModelScope.launch { requestYourAssistantData() }
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> submit(viewBinding: T) {
        this.binding = viewBinding as ComponentYourAssistantBinding
        binding.assistantProgressCard.run {
            completedText.text =
                binding.root.context.getString(R.string.txt_you_completed)
            finishedText.text = binding.root.context.getString(R.string.txt_you_have_finished)
        }
    }

}
