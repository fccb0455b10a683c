package app.ui.listeners2

import app.callbacks4.CombinedListener
import app.databinding.videocall.ItemChooseProfessionalsBinding

/**
 * Row for choosing a professional, keeping the delegate for click handling: the row's button
 * (ClickDispatcher case 0) hands the professional to the delegate's onSizeChanged.
 */
class DelegateViewHolder(val binding: ItemChooseProfessionalsBinding, val delegate: CombinedListener) :
    ProfileClickLambda(binding.root, ProfileOpener { userId, centerId -> delegate.onSizeChanged(userId, centerId) })
