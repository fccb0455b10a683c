package com.zalnerix.chat.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.CallbackDispatcher
import app.chat.ConnectionState
import app.chat.ui.ConversationAdapter
import app.chat.ui.MessagePresenter
import app.databinding.videocall.ConversationBinding
import app.gym.ChatMessageType
import app.prefs.ChatScreenDisplay
import app.tasks2.DispatchTask
import chat.viewmodels.ChatViewModel
import chat.viewmodels.ConversationViewModel
import chat.viewmodels.TimerGetVideoCallViewModel
import chat.viewmodels.VideoCallIncomingViewModel
import chat.viewmodels.previewFile
import chat.viewmodels.searchBasicData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A conversation's messages and its input bar: the start destination of ConversationActivity's
 * graph (res/xml/conversation_graph.xml), which hands it the "conversation" and "staffcategory"
 * arguments. Missing from the sources; written from its graph, ConversationViewModel (the chat's
 * connection, the pages of messages, the conversation's data: ConversationBasicDataTask), ChatViewModel
 * (what is sent), PreviewFileTask, the toolbar (ToolbarConversationComponent) and the input bar
 * (BottomBarSendMessageComponent), whose listener it is, the message rows (MessagePresenter), and the
 * callers of its video-call members (initializeVideoChat, endVideoChat): it shows who the conversation
 * is with, connects its chat on start, marks the conversation on screen for the chat pushes
 * (ChatPreferences) while it shows, offers a call coming in (a card that accepts or declines it), lists
 * the conversation's messages in rv_conversation (loaded again on each message sent or delivered), sends
 * the text typed, and the attach button picks a file that is sent in its place (one over 5 MB is
 * refused); a file's message tapped opens the file. Its views are the first commit's
 * ConversationBinding (fragment_conversation, ConversationBindingImpl), which the dispatchers read
 * (DispatchTask kind 6: the card of a call; callbacks3's CallbackDispatcher 7: a file's link).
 */
class ConversationFragment : Fragment(), BottomBarSendMessageComponent.BottomBarListener,
    ToolbarConversationComponent.ToolbarListener, MessagePresenter.Listener {

    val conversation: ConversationActive by lazy {
        requireArguments().getSerializable("conversation") as ConversationActive
    }

    val chatViewModel: ChatViewModel by viewModel { parametersOf(conversation.id) }
    val conversationViewModel: ConversationViewModel by viewModel { parametersOf(chatViewModel) }

    private val roomViewModel: TimerGetVideoCallViewModel by viewModel()
    private val videoCallViewModel: VideoCallIncomingViewModel by viewModel()

    lateinit var binding: ConversationBinding
    private val bottomBar: BottomBarSendMessageComponent get() = binding.bottomBar

    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { lifecycleScope.launch { chatViewModel.previewFile(it, requireContext().contentResolver) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setCustomColor(chatViewModel.configRepository.colors.getPrimaryColor())
        binding.executePendingBindings()
        binding.toolbar.apply {
            setNameConversation(conversation.name ?: conversation.staffCategoryName ?: "")
            setTypeProfessional(conversation.staffCategoryName ?: "")
            setUrlPhoto(conversation.urlImage)
            listener = this@ConversationFragment
        }
        bottomBar.listener = this
        val adapter = ConversationAdapter(chatViewModel.settingsRepository.timeZone(), this)
        binding.messagesList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messagesList.adapter = adapter
        conversationViewModel.conversationLiveData.observe(viewLifecycleOwner) { pages ->
            adapter.submitList(pages) { if (adapter.itemCount > 0) binding.messagesList.scrollToPosition(adapter.itemCount - 1) }
        }
        // the messages load once the chat connects, and again on each message sent or delivered
        chatViewModel.chatEventLiveData.observe(viewLifecycleOwner) { event ->
            if (event == ChatViewModel.ChatEvent.CHAT_CONNECTED) connecting = false
            loadMessages()
        }
        chatViewModel.messageLiveData.observe(viewLifecycleOwner) { loadMessages() }
        // the conversation as the API has it now (ConversationBasicDataTask): who it is with
        chatViewModel.conversationActiveLiveData.observe(viewLifecycleOwner) { active ->
            active?.let {
                binding.toolbar.setNameConversation(it.name ?: it.staffCategoryName ?: "")
                binding.toolbar.setTypeProfessional(it.staffCategoryName ?: "")
                binding.toolbar.setUrlPhoto(it.urlImage)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { conversationViewModel.searchBasicData() }
        chatViewModel.errorLiveData.observe(viewLifecycleOwner) { (type, name) ->
            when (type) {
                ChatMessageType.FILE_SUCCESS -> showPickedFile(name)
                ChatMessageType.FILE_SIZE_NOT_SUPPORTED -> refuseFile(R.string.txt_chat_file_too_big)
                ChatMessageType.FILE_ERROR -> refuseFile(R.string.txt_chat_file_error)
            }
        }
        // a file's link (its temporary URL) opens in a custom tab
        chatViewModel.textLiveData.observe(viewLifecycleOwner, CallbackDispatcher(7, this))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                roomViewModel.roomActiveFlow.collect { room ->
                    // the card of a call coming in (its config, shown): DispatchTask kind 6
                    if (room != null) {
                        DispatchTask(6, this@ConversationFragment, room).run()
                    } else {
                        binding.videoCallCard.visibility = View.GONE
                    }
                }
            }
        }
        if (conversation.connectToChat) {
            connect()
        }
    }

    /** Whether the chat was asked to connect and has not connected yet (its token may still be on its way). */
    private var connecting = false

    private fun connect() {
        connecting = true
        conversationViewModel.connect()
    }

    private fun loadMessages() {
        conversationViewModel.getLastMessages(conversation.id, null, null)
    }

    override fun onResume() {
        super.onResume()
        // A chat push of this conversation builds no notification while it shows (FirebaseControlMessagingService)
        chatViewModel.chatPreferences.markChatDisplayed(ChatScreenDisplay.CONVERSATION, conversation.id)
    }

    override fun onPause() {
        super.onPause()
        // As the chat tab on pause: the chat is recorded as closed
        val prefs = chatViewModel.chatPreferences
        prefs.preferences.edit()
            .putBoolean(prefs.canShowNotificationsKey, true)
            .putString(prefs.idConversationDisplayedKey, null)
            .putInt(prefs.screenDisplayedKey, -1)
            .apply()
    }

    override fun onDestroyView() {
        // As the chat tab on leaving: the waiting-call poll stops
        roomViewModel.handler.removeCallbacks(roomViewModel)
        super.onDestroyView()
    }

    /** Accepts the call [room] and opens it with its token, as the chat tab opens an accepted call. */
    fun initializeVideoChat(room: RoomActive) {
        videoCallViewModel.acceptVideoCall(room.idRoom) { (idRoom, token) ->
            binding.videoCallCard.visibility = View.GONE
            token?.let {
                startActivity(
                    Intent(requireContext(), VideoCallActivity::class.java)
                        .putExtra("isOneToOne", true)
                        .putExtra("roomId", idRoom)
                        .putExtra("roomToken", it)
                )
            }
        }
    }

    /** Declines the call [room]. */
    fun endVideoChat(room: RoomActive) {
        videoCallViewModel.cancelVideoCall(room.idRoom) { binding.videoCallCard.visibility = View.GONE }
    }

    /** The picked file stands in the message box (not editable) until it is sent or removed. */
    private fun showPickedFile(name: String?) {
        bottomBar.requireViewById<EditText>(R.id.et_conversation_message).apply {
            setText(name)
            isEnabled = false
        }
        bottomBar.requireViewById<View>(R.id.btn_conversation_search_files).visibility = View.GONE
        bottomBar.requireViewById<View>(R.id.btn_conversation_reset_files).visibility = View.VISIBLE
    }

    private fun refuseFile(text: Int) {
        chatViewModel.pendingMedia = null
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    override fun onMessageSent(message: String) {
        // previewFile leaves the chat on sending a file; once sent (or a text sent) it is back on text
        if (chatViewModel.sendType.get() == ChatViewModel.SendType.SEND_FILE_MESSAGE && chatViewModel.pendingMedia != null) {
            chatViewModel.sendFile()
        } else {
            chatViewModel.sendMessage(message)
        }
        // a chat not connected (or dropped) connects: what is queued goes out then
        if (chatViewModel.twilioChatHelper.connectionState.get() == ConnectionState.DISCONNECT && !connecting) {
            connect()
        }
        bottomBar.resetInput()
    }

    /** A file's message tapped: its link is asked for, and opens once it comes (textLiveData). */
    override fun onMediaClick(mediaSid: String) {
        chatViewModel.getFile(mediaSid)
    }

    override fun onSearchFiles() {
        filePicker.launch("*/*")
    }

    override fun onResetFiles() {
        chatViewModel.pendingMedia = null
        bottomBar.resetInput()
    }

    override fun onBackClick() {
        requireActivity().finish()
    }

    companion object {
        /** The value the dispatchers' class-init reads (callbacks3's CallbackDispatcher 7). */
        const val DEFAULT_ZERO = 0
    }
}
