package app.dialogs;

import android.view.View;
import android.widget.Toast;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.Question;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;

import java.util.Collections;

import app.poll.PollDialogFragment;

/**
 * Click listener in the app's dispatcher style (kind, target, payload), written from its caller.
 * Kind 0: ConfirmationDialog's cancel button (with its DialogConfirmationData): the dialog closes,
 * then the listener's onCancel runs.
 * Kind 4: the send button of the our-centre poll (PollDialogFragment with its ResultPollData): the
 * answer of the first question whose icon is the slider's score is sent through the poll's send
 * callback and the dialog closes; with no such answer a generic error shows and the dialog stays.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CancelClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((ConfirmationDialog) target).dismiss();
            DialogActionListener listener = ((DialogConfirmationData) payload).getListener();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (kind == 4) {
            ResultPollData data = (ResultPollData) target;
            PollDialogFragment dialog = (PollDialogFragment) payload;
            OnSendCustomPollListener onSend = data.getOnClickSendCustomPoll();
            if (onSend != null) {
                Question question = data.getPollDataItem().getQuestions().isEmpty()
                        ? null : data.getPollDataItem().getQuestions().get(0);
                Answer selected = null;
                if (question != null) {
                    for (Answer answer : question.getAnswers()) {
                        if (answer.getIcon() == dialog.getSelectedIndex()) {
                            selected = answer;
                            break;
                        }
                    }
                }
                if (selected == null) {
                    Toast.makeText(dialog.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    return;
                }
                onSend.onSendCustomPoll(new ParamsAnswerPoll(data.getPollDataItem().getIdPoll(),
                        Collections.singletonList(new QuestionAndAnswer(question.getIdQuestion(),
                                selected.getIdAnswer(), "", "", ""))));
            }
            dialog.dismiss();
        }
    }
}
