package diaryactions

import android.view.View
import app.dialogs.ResultDialogFragment
import com.zalnerix.diary.ui.MainDiaryFragment

/**
 * The "try again" button of the legacy diary's "could not load" dialog (ui/callbacks/CallbackDispatcher 17):
 * the loader shows again and the diary is asked for once more.
 */
internal class DiaryErrorRetryAction(private val fragment: MainDiaryFragment) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        fragment.mainViewModel.loadDiary()
    }
}
