package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import chat.viewmodels.ChatViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A conversation's messages and its message box: the start destination of ConversationActivity's
 * graph (res/xml/conversation_graph.xml), which hands it the "conversation" and "staffcategory"
 * arguments. Missing from the sources; written from its graph and ChatViewModel: it connects the
 * conversation's chat on start, lists each message the chat delivers and sends the text typed.
 */
class ConversationFragment : Fragment() {

    val conversation: ConversationActive by lazy {
        requireArguments().getSerializable("conversation") as ConversationActive
    }

    val chatViewModel: ChatViewModel by viewModel { parametersOf(conversation.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.tv_conversation_name).text =
            conversation.name ?: conversation.staffCategoryName ?: ""
        val messages = view.requireViewById<LinearLayout>(R.id.ll_conversation_messages)
        val input = view.requireViewById<EditText>(R.id.et_conversation_message)
        val send = view.requireViewById<Button>(R.id.btn_consersation_send_message)
        // As in the chat's input bar (BottomBarSendMessageComponent): sending is enabled only with
        // some text typed.
        send.isEnabled = false
        input.doAfterTextChanged { send.isEnabled = !it.isNullOrEmpty() }
        send.setOnClickListener {
            chatViewModel.sendMessage(input.text.toString())
            input.text = null
        }
        chatViewModel.messageLiveData.observe(viewLifecycleOwner) { message: Message ->
            messages.addView(TextView(requireContext()).apply { text = message.body ?: "" })
        }
        if (conversation.connectToChat) {
            chatViewModel.connect()
        }
    }
}
