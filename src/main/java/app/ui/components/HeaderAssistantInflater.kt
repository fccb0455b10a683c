package app.ui.components

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ItemHeaderAssistantBinding

/**
 * Lets the binding's inflate method serve as the AndroidViewBinding factory: inflater, parent,
 * attach-to-parent flag.
 */
public object HeaderAssistantInflater : Function3<LayoutInflater, ViewGroup, Boolean, ItemHeaderAssistantBinding> {
  public override operator fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup,
    p3: Boolean,
  ): ItemHeaderAssistantBinding {
    return ItemHeaderAssistantBinding.inflate(p1, p2, p3)
  }
}
