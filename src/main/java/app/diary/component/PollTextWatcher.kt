/*
 * Text watcher for a poll item. After each edit it asks the PollAnswerReader for the checked
 * answer and, if there is one, broadcasts it as the POLL_ANSWERS extra of a CHECK_POLL intent
 * limited to the app's own package.
 */
package app.diary.component

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.DynamicFormBinding

class PollTextWatcher(
    private val answerReader: PollAnswerReader,
    private val pollItem: DynamicFormBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        answerReader.getSelectedAnswer()?.let {
            pollItem.layout.context.sendBroadcast((Intent("com.Zaltalin.TgApp.CHECK_POLL")).apply {
                setPackage(pollItem.layout.context.packageName)
                putExtra("POLL_ANSWERS", it)
            })
        }
    }
}
