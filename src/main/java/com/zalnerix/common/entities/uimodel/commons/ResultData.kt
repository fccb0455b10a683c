package com.zalnerix.common.entities.uimodel.commons

import app.dialogs.ResultDialogFragment
import java.io.Serializable

/**
 * What ResultDialogFragment shows: the header texts, the texts and button labels of the content
 * chosen by type, the colour of level, and the listeners its buttons and cards call. The order of
 * the parameters is the one the Java callers pass them in.
 */
internal class ResultData(
    var title: String? = null,
    var subtitle: String? = null,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    var textButton3: String? = null,
    val satisfaction1: Satisfaction? = null,
    val satisfaction2: Satisfaction? = null,
    val satisfaction3: Satisfaction? = null,
    var resultActionContract: ResultDialogFragment.SatisfactionListener? = null,
    var onCancelListener: ResultDialogFragment.CancelListener? = null,
    var firstAction: ResultDialogFragment.ActionListener? = null,
    var secondAction: ResultDialogFragment.ActionListener? = null,
    var cancelable: Boolean = true,
    var type: TypeResultScreen = TypeResultScreen.DOUBLE_TEXT,
    var level: LevelResultScreen = LevelResultScreen.SUCCESS,
    var cancelAction: ResultDialogFragment.ActionListener? = null,
    var mainAction: ResultDialogFragment.ActionListener? = null,
    var listener2: ResultDialogFragment.ActionListener? = null,
    var listenerOption: ResultDialogFragment.IndexListener? = null,
    var satisfactionListener: ResultDialogFragment.SatisfactionListener? = null
) : Serializable {
    /** The first button's action (mainAction), given as an ActionListener or a click listener. */
    var listener1: android.view.View.OnClickListener?
        get() = mainAction
        set(value) { mainAction = value as? ResultDialogFragment.ActionListener ?: value?.let { ResultDialogFragment.ActionListener { it.onClick(null) } } }
    /** The close (toolbar back) action (cancelAction), given the same ways. */
    var closeAction: android.view.View.OnClickListener?
        get() = cancelAction
        set(value) { cancelAction = value as? ResultDialogFragment.ActionListener ?: value?.let { ResultDialogFragment.ActionListener { it.onClick(null) } } }
}
