package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DialogBindingTest {

    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @After fun tearDown() = stopKoin()

    @Test
    fun confirmationBindingColoursOnlyTheAcceptButtonOnRebind() {
        // DataBindingUtil finds the binding through the app's mapper and the root's layout tag.
        val binding = DataBindingUtil.inflate<DialogWithButtonsBinding>(inflater, R.layout.dialog_layout_confirmation, null, false)
        val root = binding.root
        assertSame(root.findViewById(R.id.btn_cancel), binding.cancelButton)
        assertSame(root.findViewById(R.id.dialog_title), binding.titleText)

        val cancelColour = binding.cancelButton.currentTextColor
        binding.setColor(0xFF00AA00.toInt())
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()

        assertFalse(binding.hasPendingBindings())
        assertEquals(0xFF00AA00.toInt(), binding.coloredText.currentTextColor)
        assertEquals(cancelColour, binding.cancelButton.currentTextColor)
    }

    @Test
    fun infoScreenPaintsItsButtonOnlyWithASetColour() {
        // InfoDialogFragment's inflater carries the dialog's Theme.MyApp.
        val themed = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MyApp)
        val binding = ButtonHeaderBinding.inflate(LayoutInflater.from(themed))
        assertTrue(binding is ButtonHeaderScrollBinding)
        binding.executePendingBindings()
        // 0 is the unset colour: the first pass leaves the button's own tint.
        val themeTint = binding.button.backgroundTintList
        binding.setPrimaryColor(0xFF1565C0.toInt())
        binding.executePendingBindings()
        assertEquals(0xFF1565C0.toInt(), binding.button.backgroundTintList!!.defaultColor)
        assertTrue(themeTint?.defaultColor != 0xFF1565C0.toInt())
        binding.headerText.setSubtitile("Sub")
        assertEquals("Sub", binding.headerText.headerDoubleTextBinding.subtitleText.text.toString())
    }

    @Test
    fun rowBindingNamesTheFirstMissingView() {
        val empty = FrameLayout(ApplicationProvider.getApplicationContext())
        val error = runCatching { DoubleHeaderRowBinding.bind(empty) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/card_satifaction_text"))
    }
}
