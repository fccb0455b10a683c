/*
 * Runs one small job picked by an integer kind, using two untyped slots, target and payload, that
 * run() casts to whatever the chosen branch expects. A wrong pairing ends in a ClassCastException
 * when the task runs, not when it is built. Kinds 0 through 6 each have their own branch. Every
 * other value, including the 7 set by the secondary constructor, falls into the shop search
 * branch. The branches rethrow a fragment strict mode violation, forward results to optional
 * listeners, restyle chat views or start a product search.
 */
package app.tasks2

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.lifecycleScope
import ble.gatt.ResponseDispatcher
import scan.BleScanRecord
import com.google.android.exoplayer2.audio.a_2.a_3
import com.google.android.exoplayer2.drm.c_2
import com.pingwang.bluetoothlib.server.ELinkBleServer
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.chat.ui.components.VideoCallComponent.VideoCallConfig
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.decoder.DecoderCounters

/**
 * Runnable that performs one of several small jobs, chosen by [kind], on [target] and [payload].
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Stores the query as target and the fragment as payload, the opposite of the argument order,
     * which is how the else branch reads them back.
     */
    constructor(
        fragment: CategoriesShopFragment,
        query: String
    ) : this(7, query, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                // target may be null, in which case the message prints null as the fragment name.
                val fragmentName = target as String?
                val violation = payload as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $fragmentName",
                    violation
                )
                // The violation propagates out of run() after it has been logged.
                throw violation
            }
            1 -> {
                val dispatcher = target as a_3
                // Null is allowed here and is passed on to P unchanged.
                val sessionLock = payload as DecoderCounters?

                dispatcher.b.P(sessionLock)
            }
            2 -> {
                target as c_2.a_2
                payload as c_2
                payload.W(target.a, target.b)
            }
            3 -> {
                target as ResponseDispatcher
                payload as List<*>?

                val dispatcher = target
                val responseList = payload

                // A missing listener skips the call, but a null list is still delivered to a
                // listener that is present.
                dispatcher.listener?.onResult(responseList)
            }
            4 -> {
                target as ELinkBleServer
                payload as BleScanRecord?
                target.scanListener?.onScanRecord(payload)
            }
            5 -> {
                target as BottomBarSendMessageComponent

                // Null or whitespace-only input counts as empty, so "  " leaves the button gray
                // while "hi" switches it to customColor.
                val messageInput = payload as Editable?

                target.binding.sendButton.imageTintList = if (messageInput?.trim().isNullOrEmpty()) {
                    ColorStateList.valueOf(ContextCompat.getColor(target.context, R.color.gray_tint_icon))
                } else {
                    ColorStateList.valueOf(target.customColor)
                }
            }
            6 -> {
                target as ConversationFragment
                payload as RoomActive

                val conversationFragment = target
                val room = payload

                val config = VideoCallConfig(
                    name = room.completeName,
                    url = room.urlPhoto,
                    idRoom = room.idRoom,
                    acceptListener = { conversationFragment.initializeVideoChat(room = room) },
                    cancelListener = { conversationFragment.endVideoChat(room = room) }
                )
                conversationFragment.binding.videoCallView.setConfigComponent(config)
                // isGone checks only for GONE, so an INVISIBLE card is neither animated nor made
                // visible.
                conversationFragment.binding.videoCallCard.let { cardView ->
                    if (cardView.isGone) {
                        val animation = AnimationUtils.loadAnimation(
                            cardView.context,
                            R.anim.anim_top_up
                        )
                        cardView.startAnimation(animation)
                        cardView.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val fragment = payload as CategoriesShopFragment
                val query = target as String

                // Keeps the list's scroll state before reloading; the value is null when no layout
                // manager is set.
                fragment.recyclerState = fragment.binding.productsList.layoutManager?.onSaveInstanceState()
                // The keyboard is hidden only while the fragment has a view.
                fragment.view?.let {
                    val inputMethodManager =
                        fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }

                // These steps run for every query, so a two-letter query such as "ab" changes this
                // state and nothing more.
                fragment.firstLoad.set(true)
                fragment.binding.container.visibility = View.VISIBLE

                // Searches start from three characters; an empty query reloads the list
                if (query.isEmpty()) {
                    fragment.loadShopProducts()
                } else if (query.length >= 3) {
                    // Cancelling first stops an earlier search from running alongside this one, so
                    // only the latest query's job stays active.
                    fragment.shopProductsJob?.cancel()
                    // lifecycleScope cancels the search when the fragment's lifecycle is
                    // destroyed.
                    fragment.shopProductsJob = fragment.lifecycleScope.launch {
                        fragment.searchShopProducts(query)
                    }
                }
            }
        }
    }
}
