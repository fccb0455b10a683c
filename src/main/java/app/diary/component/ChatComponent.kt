/*
 * Diary chat card that switches the card image between two drawables from a LiveData boolean
 * saying whether there are new messages. The host passes a binding to submit and then calls
 * refresh. refresh registers a broadcast receiver once and starts observing, and each matching
 * broadcast repeats the observe-and-request step. A lifecycle observer unregisters the receiver on
 * ON_DESTROY and clears the flag, so the flag and the real registration stay in step. submit must
 * run before refresh or any observer callback, because binding is lateinit.
 */
package app.diary.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.diary.DiaryComponentCallback
import app.diary.legacy.HasNewMessagesCoroutine
import app.diary.legacy.LegacyAccessChatDiaryViewModel
import app.ui.binding2.ComponentChatBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import kotlinx.coroutines.launch

class ChatComponent(
    private val lifecycle: LifecycleOwner,
    private val context: Context,
    @JvmField val accessChatViewModel: LegacyAccessChatDiaryViewModel
) : DiaryComponentCallback {

    lateinit var binding: ComponentChatBinding

    /**
     * Prevents registering the same receiver twice across repeated refresh calls, and prevents
     * unregistering one that was never registered.
     */
    private var receiverRegistered = false

    private val receiverCleanup = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && receiverRegistered) {
            context.unregisterReceiver(newMessagesReceiver)
            receiverRegistered = false
        }
    }

    private val newMessagesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES") {
                observeNewMessages()
            }
        }
    }

    /**
     * Because this uses binding, it must not be triggered before submit has stored one.
     */
    @JvmField val onNewMessageHandler: Observer<Boolean> = Observer { hasNewMessages: Boolean ->
        if (hasNewMessages)
            binding.card.setImageResource(R.drawable.chat_1)
        else
            binding.card.setImageResource(R.drawable.chat)
    }

    fun observeNewMessages() {
        // LiveData ignores a repeat observe with the same owner and observer instance, so repeated
        // calls do not stack callbacks.
        accessChatViewModel.hasNewMessages.observe(lifecycle, onNewMessageHandler)
        // Each call starts a new HasNewMessagesCoroutine in the view model scope, so every refresh
        // and every broadcast fires another request.
        accessChatViewModel.viewModelScope.launch { HasNewMessagesCoroutine(accessChatViewModel).run() }
    }

    override fun getDiaryComponent() = DiaryComponentEnum.CHAT

    override fun <T : Any?> submit(view: T) {
        binding = view as ComponentChatBinding
    }


    override fun refresh() {
        binding.card.setOnClickListener { }
        // Registration is attempted on each refresh until it succeeds; any exception is swallowed
        // so the component still observes messages.
        try {
            if (!receiverRegistered) {
                val filter = IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
                context.registerReceiver(newMessagesReceiver, filter)
                receiverRegistered = true
                // The cleanup observer is added only after registration succeeds, so ON_DESTROY
                // never unregisters a receiver that failed to register.
                lifecycle.lifecycle.addObserver(receiverCleanup)
            }
        } catch (e: Exception) {
            // Registration failures are ignored
        }
        observeNewMessages()
    }
}
