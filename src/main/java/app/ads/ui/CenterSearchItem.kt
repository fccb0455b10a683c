package app.ads.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SearchTextField
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.CenterSearchItem(
    text: String,
    onValueChange: (String) -> Unit,
    flags: Int
) {
    // The search field takes input (enabled); the value comes from the caller and changes go to the
    // caller.
    SearchTextField(
        searchBy = stringResource(R.string.txt_write_your_center_name),
        searchText = text,
        textHint = stringResource(R.string.txt_search),
        onSearchTextChanged = onValueChange,
        enabled = true
    )
    // Leaves a 16 dp gap between the search field and the items below.
    Spacer(modifier = Modifier.height(16.dp))
}
