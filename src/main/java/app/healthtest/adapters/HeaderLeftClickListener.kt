package app.healthtest.adapters

import android.view.View
import app.testdata.HeaderTestData

/**
 * The test header's left arrow (P12, written from the Rockport and flexibility adapters that set it
 * on their header's HeaderAssistant): the left arrow closes the test through the header's listener.
 * [kind] is the adapter that set it (1 flexibility, 2 Rockport); both act alike.
 */
class HeaderLeftClickListener(private val data: HeaderTestData, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        data.listener.onSecondaryAction()
    }
}
