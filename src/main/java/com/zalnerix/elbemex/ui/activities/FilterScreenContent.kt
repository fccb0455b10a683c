/*
 * Composable body of the filter screen. It is a column with a header titled with the filter
 * string, in white text, followed by CardSection. The header's back button finishes the activity
 * directly, without calling setResult.
 */
package com.zalnerix.elbemex.ui.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.CardSection
import androidx.compose.ui.unit.dp
import app.ui.components.ToolbarConfig
import app.ui.components.header

class FilterScreenContent(
    private val activity: FilterCalendarTypesActivity
) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier) {
            val colorTextRGB = colorResource(id = R.color.white)
            header(
                toolbarConfig = ToolbarConfig(
                    titleText = stringResource(id = R.string.btn_txt_filter),
                    isBack = true,
                    onClickBack = {
                        activity.finish()
                    },
                    colorComponent = colorTextRGB
                ),
                0.dp
            )

            CardSection()
        }
    }
}
