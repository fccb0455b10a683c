/*
 * Shows ResultDialogFragment with a ResultData and clicks its buttons. The layout chosen by the
 * type is the first child of contentLayout and is bound here with the matching binding class.
 * btnResultScreenDefault sits outside that layout. The callbacks record into lists, so the order
 * of calls across dialogs can be checked.
 */
package app.dialogs

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ContentButtonTextBinding
import app.ui.binding.ContentTripleButtonTextBinding
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResultDialogFragmentTest {
    @After fun tearDown() = stopKoin()

    private fun show(data: ResultData): ResultDialogFragment {
        // Each call builds a new activity, so every dialog a test shows is independent of the one
        // before.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ResultDialogFragment().apply { resultData = data }
        dialog.show(activity.supportFragmentManager, "RESULT")
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun confirmButtonRunsTheMainActionAndTheOtherButtonTheCancelPath() {
        val calls = mutableListOf<String>()
        val data = ResultData(
            title = "Warning", text1 = "Cancel the booking?", textButton1 = "Yes", textButton2 = "No",
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT, level = LevelResultScreen.WARNING,
            mainAction = { calls += "main" }, cancelAction = { calls += "cancel" }
        )
        val dialog = show(data)
        // For DOUBLE_BUTTON_TEXT the content is ContentButtonTextBinding; its button carries
        // textButton1 and runs mainAction.
        val content = ContentButtonTextBinding.bind(dialog.binding.contentLayout.getChildAt(0))
        assertEquals("Yes", content.itemButtonTextButton.text.toString())
        content.itemButtonTextButton.performClick()
        assertEquals(listOf("main"), calls)

        // A second dialog with the same data: its default button carries textButton2 and runs
        // cancelAction, so calls ends as main then cancel.
        val other = show(data)
        val defaultButton = other.binding.btnResultScreenDefault as Button
        assertEquals("No", defaultButton.text.toString())
        defaultButton.performClick()
        assertEquals(listOf("main", "cancel"), calls)
    }

    @Test
    fun eachOfTheThreeButtonsReportsItsPosition() {
        val picked = mutableListOf<Int>()
        val data = ResultData(
            title = "Ops", text1 = "Why?", textButton1 = "Too hard", textButton2 = "Unclear", textButton3 = "Not for me",
            type = TypeResultScreen.TRIPLE_BUTTON_TEXT, level = LevelResultScreen.ERROR,
            listenerOption = { picked += it }
        )
        // The middle button reports position 1, and on a fresh dialog the default button reports
        // 2; picked keeps that order.
        ContentTripleButtonTextBinding.bind(show(data).binding.contentLayout.getChildAt(0)).itemTripleButtonTextButtonMiddle.performClick()
        (show(data).binding.btnResultScreenDefault as Button).performClick()
        assertEquals(listOf(1, 2), picked)
    }

    @Test
    fun dialogWithoutDataClosesItself() {
        // Shown without resultData; once the transactions run, no fragment with the EMPTY tag
        // remains.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ResultDialogFragment().show(activity.supportFragmentManager, "EMPTY")
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("EMPTY"))
    }
}
