package diaryactions

import app.dialogs.ResultDialogFragment
import com.zalnerix.diary.ui.MainDiaryFragment

/**
 * The close of the legacy diary's "could not load" dialog (ui/callbacks/CallbackDispatcher 17):
 * the dialog goes and the diary shows its cards with what it has.
 */
internal class DiaryErrorCloseAction(private val fragment: MainDiaryFragment) : ResultDialogFragment.ActionListener {
    override fun onAction() = fragment.loadDiaryOrHide()
}
