package diarypolls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.poll2.showPollScreen
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.polls.ResultPollData
import org.koin.android.ext.android.inject

/**
 * The legacy diary's custom poll dialog (app.callbacks2.FragmentCallback 10): the poll's questions as
 * the poll screen shows them, in the centre's colours. Sending, skipping or closing hands the poll to
 * pollData's callbacks and closes the dialog.
 */
class CustomPollFragment : DialogFragment() {

    @JvmField var pollData: ResultPollData? = null

    private val settingsRepository by inject<SettingsRepository>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // With no poll set there is nothing to show; the dialog stays empty.
                val data = pollData ?: return@setContent
                val colors = settingsRepository.colors
                showPollScreen(
                    data.pollDataItem,
                    { idPoll ->
                        data.onClickClose.onClick(idPoll)
                        dismiss()
                    },
                    { params ->
                        data.onClickSendCustomPoll?.onSendCustomPoll(params)
                        dismiss()
                    },
                    { idPoll ->
                        data.onClickSkipPoll.onClickSkipPoll(idPoll)
                        dismiss()
                    },
                    colors.primaryColor().value.toLong(),
                    colors.secondaryColor().value.toLong()
                )
            }
        }
}
