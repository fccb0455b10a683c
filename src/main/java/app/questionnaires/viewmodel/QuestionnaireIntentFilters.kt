/*
 * Declares an IntentFilter for the questionnaires finish-button activation broadcast.
 */
package app.questionnaires.viewmodel

import android.content.IntentFilter

@JvmField
val activateButtonFinishFilter = IntentFilter("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH")
