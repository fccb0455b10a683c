package app.healthtest.adapters

import android.view.View
import app.testdata.HeaderTestData

/**
 * The test header's right arrow (P12, written from the Rockport and flexibility adapters that set it
 * on their header's HeaderAssistant): the right arrow opens the units settings through the header's listener.
 * [kind] is the adapter that set it (1 flexibility, 2 Rockport); both act alike.
 */
class HeaderRightClickListener(private val data: HeaderTestData, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        data.listener.onSettingsAction()
    }
}
