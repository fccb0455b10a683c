package app.accountselector2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * The account list's fixed items (an R8 composable singleton in the first commit, absent from the
 * sources; written from AccountSelectorListBuilder's reads): the space under the rows, above the
 * button, and the message shown when the device holds no account.
 */
object AccountSelectorLambdas {

    val listFooter: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(96.dp))
    }

    val emptyAccounts: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_account_selector_empty),
            modifier = Modifier.fillMaxWidth().padding(start = 42.dp, top = 32.dp, end = 42.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle()
        )
    }
}
