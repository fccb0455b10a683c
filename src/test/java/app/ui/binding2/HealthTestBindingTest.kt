package app.ui.binding2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HealthTestBindingTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MyApp)

    @After fun tearDown() = stopKoin()

    @Test
    fun inflateBuildsTheHealthTestHeaderWithoutAttachingIt() {
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val binding = BasicHealthTestBinding.inflate(LayoutInflater.from(context), parent)

        assertTrue(binding.root is LinearLayout)
        assertEquals(0, parent.childCount)
        assertTrue(binding.diaryItemInfoHeaderAssistant is HeaderAssistant)
        assertSame(binding.root.findViewById(R.id.tv_health_test_title), binding.diaryItemInfoTextViewTitle)
        assertSame(binding.root.findViewById(R.id.tv_health_test_not_data), binding.diaryItemInfoTextViewNotData)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val error = runCatching { ScorePercentageBinding.bind(CardView(context)) }.exceptionOrNull()

        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: " + context.resources.getResourceName(R.id.guideline), error!!.message)
    }
}
