package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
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
        // What DataBinderMapperImpl does for dialog_layout_confirmation: inflate, then build the binding on the root.
        val root = inflater.inflate(R.layout.dialog_layout_confirmation, null, false)
        val binding = DialogWithButtonsBinding(null, root)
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
    fun rowBindingNamesTheFirstMissingView() {
        val empty = FrameLayout(ApplicationProvider.getApplicationContext())
        val error = runCatching { DoubleHeaderRowBinding.bind(empty) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/card_satifaction_text"))
    }
}
