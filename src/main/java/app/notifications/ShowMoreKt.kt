/*
 * Draws a centred round button with a caption underneath, for paging through a notification
 * history list. Two flows from the view model drive it: the UI state decides whether anything is
 * drawn at all, and the show-more state picks the caption, colours and icon. A tap asks the view
 * model for the next page only in the SHOW_MORE state. The other states show feedback but ignore
 * taps.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.proyecto.elcomplex.tgcustom.R
import km.NotificationsHistoryViewModel
import org.koin.androidx.compose.getViewModel

/**
 * The view model defaults to a Koin lookup, and the caller's colours apply only in the SHOW_MORE
 * state.
 */
@Composable
fun ShowMoreButton(
    viewModel: NotificationsHistoryViewModel = getViewModel(),
    containerColor: Color,
    contentColor: Color = Color.White
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Nothing is emitted while the list data is empty, so the button stays hidden until there is
    // something to page after.
    if (uiState.data.isNotEmpty()) {
        val state by viewModel.showMoreStateFlow.collectAsState()
        // Each of these vals is assigned exactly once in every branch below; because the when
        // covers every enum constant, the compiler accepts them as definitely assigned, and a new
        // constant would need its own branch.
        val text: String
        val buttonColor: Color
        val iconRes: Int
        val iconTintColor: Color

        when (state) {
            LoadMoreState.SHOW_MORE -> {
                text = stringResource(id = R.string.txt_show_more)
                buttonColor = containerColor
                iconRes = R.drawable.ic_add_white
                iconTintColor = contentColor
            }

            // LOADING and NOT_SHOW_MORE ignore the caller's colours and use resource colours with
            // a white icon.
            LoadMoreState.LOADING     -> {
                text = stringResource(id = R.string.txt_loading)
                buttonColor = colorResource(id = R.color.gray_tint_icon)
                iconRes = R.drawable.ic_loading_arrows
                iconTintColor = Color.White
            }

            LoadMoreState.NOT_SHOW_MORE -> {
                text = stringResource(id = R.string.txt_nothing_more_to_show)
                buttonColor = colorResource(id = R.color.lightGrayButton)
                iconRes = R.drawable.ic_add
                iconTintColor = Color.White
            }
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (buttonRef, textRef) = createRefs()

            // The click lambda captures the state read during this composition, and a state change
            // recomposes it with the new value.
            FloatingActionButton(
                onClick = {
                    // Only request another page while more items can be shown
                    if (state == LoadMoreState.SHOW_MORE) {
                        viewModel.loadMore()
                    }
                },
                modifier = Modifier
                    .padding(top = 40.dp)
                    .constrainAs(buttonRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                backgroundColor = buttonColor
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = iconTintColor
                )
            }
            // The caption sits below the button and is centred horizontally; linking its bottom to
            // the parent makes the 24dp bottom padding the layout's bottom spacing.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 24.dp)
                    .constrainAs(textRef) {
                        top.linkTo(buttonRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                style = captionTextStyle()
            )
        }
    }

}
