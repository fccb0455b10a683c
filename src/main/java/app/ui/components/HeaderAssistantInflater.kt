/*
 * Wraps ItemHeaderAssistantBinding.inflate as a three-argument function, so HeaderAssistant can
 * hand it to AndroidViewBinding as the binding factory.
 */
package app.ui.components

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ItemHeaderAssistantBinding

public object HeaderAssistantInflater : Function3<LayoutInflater, ViewGroup, Boolean, ItemHeaderAssistantBinding> {
  public override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean,
  ): ItemHeaderAssistantBinding {
    return ItemHeaderAssistantBinding.inflate(inflater, parent, attachToParent)
  }
}
