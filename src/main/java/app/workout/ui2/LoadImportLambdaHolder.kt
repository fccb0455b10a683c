/*
 * Single lazy-list item that shows the load-import string resource as a section header in
 * sectionHeaderStyle. It is padded 16 dp on the start, top and end, with no bottom padding. As a
 * top-level val, one lambda instance is shared by every list that uses it.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.support.sectionHeaderStyle
import com.proyecto.elcomplex.tgcustom.R

val loadImportLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.txt_load_import_from),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        style = sectionHeaderStyle(),
    )
}
