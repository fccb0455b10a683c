/*
 * Builds the lazy list content for the account picker and is passed as the LazyColumn content
 * lambda. A header item always comes first. After it comes one of three things: a loading
 * indicator, the account rows followed by a footer, or an empty-accounts item. Each row is checked
 * when its centerId and token match the shared selection state, and tapping it writes that pair
 * through SelectAccountAction.
 */
package app.accountselector2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.login.Account
import app.ui.components.ClickableRow
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.CenteredLoadingIndicator
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.theme.bodyTextStyle

/**
 * Captures one snapshot of the loading flag, accounts and color. A new instance is created on each
 * recomposition of the caller.
 */
class AccountSelectorListBuilder(
    val showSkeleton: Boolean,
    val accounts: List<Account>,
    val color: Long,
    val selectedState: MutableState<Pair<Int, String>>

) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header is emitted in every state. The intro message is added only when at least one
        // account exists.
        scope.item(
            key = null,
            contentType = null ,
            content = {
                header(
                    toolbarConfig = ToolbarConfig()
                )
                HeaderDoubleText(
                    headerDobleTextConfig = HeaderDoubleTextConfig(
                        stringResource(R.string.txt_to_continue),
                        stringResource(R.string.txt_account_selector)
                    )
                )
                if(accounts.isNotEmpty()){
                    Text(
                        text = stringResource(R.string.txt_account_selector_msg),
                        modifier = Modifier.padding(start = 42.dp, top = 32.dp, end = 42.dp, bottom = 32.dp),
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle()
                    )
                }
            }
        )
        // Loading takes priority: while showSkeleton is true, only the header and the spinner are
        // shown, even if accounts are already present, and the early return skips rows, footer and
        // empty state.
        if(showSkeleton){
            scope.item(
                key = null,
                contentType = null,
                content = {
                    CenteredLoadingIndicator(
                        color = Color(color.toULong())
                    )
                }
            )
            return
        }
        if(accounts.isNotEmpty()){
            // contentType maps each index through NullMapper, so every row gets a null content
            // type. An account with a null photo gets a fixed placeholder image instead.
            scope.items(
                count = accounts.size,
                key = null,
                contentType = IndexedItemMapper(
                    items = accounts,
                    mapper = NullMapper
                ),
                itemContent = { index ->
                    val account = accounts[index]
                    val photo = account.photo ?: "https://images.example/tasks/no-photo.jpg"
                    ClickableRow(
                        title = account.name,
                        subtitle = account.centerName,
                        photo = photo,
                        checked = (selectedState.value.second == account.token &&
                                selectedState.value.first == account.centerId),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = Color(color.toULong()),
                        clickRow = SelectAccountAction(account,selectedState)
                    )
                }
            )
            // The footer is added once, after the last row, and only when accounts exist.
            scope.item(
                key = null, contentType = null,
                content = AccountSelectorLambdas.listFooter
            )
        } else {
            // With no accounts and no loading, the empty-accounts item replaces both the rows and
            // the footer.
            scope.item(
                key = null, contentType = null,
                content = AccountSelectorLambdas.emptyAccounts
            )
        }
    }

}
