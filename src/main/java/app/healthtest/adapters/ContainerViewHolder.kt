package app.healthtest.adapters

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.testdata.HeaderTestData
import app.ui.binding2.BasicHealthTestBinding
import com.zalnerix.commonfunctions.ui.HeaderAssistant

/**
 * The binding root group must be a LinearLayout, or this cast fails.
 */
class ContainerViewHolder(val binding : BasicHealthTestBinding) : RecyclerView.ViewHolder(binding.rootGroup as LinearLayout) {

    /**
     * Fills the test's header: its title, the no-data text when the test has no results, and the
     * assistant's arrows (left closes the test, right opens the units settings).
     */
    fun mapToUi(data: HeaderTestData) {
        binding.diaryItemInfoTextViewTitle.text = data.title
        binding.diaryItemInfoTextViewNotData.visibility = if (data.isEmpty) View.VISIBLE else View.GONE
        val assistant = binding.diaryItemInfoHeaderAssistant as HeaderAssistant
        assistant.setOnClickLeftListener { data.listener.onSecondaryAction() }
        assistant.setOnClickRightListener { data.listener.onSettingsAction() }
    }
}
