package app.ui.components

import android.view.View

class ButtonClickListener(
  private val callbacks: HeaderAssistantConfig
): View.OnClickListener {

  /**
   * The clicked view is ignored; every click goes to the left-icon callback.
   */
  override fun onClick(view: View?) {
    callbacks.onClickLeftIcon()
  }
}
