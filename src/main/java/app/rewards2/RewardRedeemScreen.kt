/*
 * Shows the detail of one reward with a redeem button, and separately lists the rewards that can
 * be redeemed. The detail screen keeps two boolean flags for the success and error dialogs. It
 * hands both flags to the view model's redeem call and passes their values and dismiss handlers
 * down to the stateless RedeemResultContent. The list screen collects the ui state from
 * GetRedeemAvailableViewModel and renders it through RewardRedeemContent in a lazy column.
 */
package app.rewards2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import app.ui.components.CardSection
import app.ui.components.ToolbarConfig
import app.ui.components.header
import levelresult.LevelResultDialog
import levelresult.ErrorScreenState
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.descriptionTextStyle
import app.ui.theme.labelTextStyle
import app.ui.theme.pointsTextStyle
import app.ui.theme.titleTextStyle
import app.ui.theme.unitsTextStyle
import app.rewards.viewmodel.RedeemViewModel
import widgets.RedeemButton
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import app.rewards.viewmodel.GetRedeemAvailableViewModel
/**
 * Detail screen for one product; points is the user's balance and is compared with product.points
 * to decide whether the redeem button is enabled.
 */
@Composable
fun RewardRedeemScreen(
	points: Int = 0,
	product: RewardRedeemProduct?,
	viewModel: RedeemViewModel = koinViewModel(),
	onBackClick: () -> Unit
) {
	// Flag for the success dialog; it is set through the ExclusiveFlagSetter passed to
	// redeemProduct and cleared by onSuccessDismiss.
	val showSuccessRedeemProductResult = remember {
		mutableStateOf(false)
	}

	// Flag for the error dialog; clearing it only hides the dialog, so the user stays on this
	// screen and can press redeem again.
	val showErrorRedeemProductResult = remember {
		mutableStateOf(false)
	}

	// Both colors are read from the view model's settings repository on every recomposition;
	// primary is the button background and secondary its content color.
	val primaryColor = viewModel.settingsRepository.colors.primaryColor()
	val contentColor = viewModel.settingsRepository.colors.secondaryColor()

	// Without a product there is nothing to show, so the screen is left
	product?.let {
		// RedeemResultContent returns Unit, never null, so the elvis branch after let runs only
		// when product itself is null.
		RedeemResultContent(
			showSuccess = showSuccessRedeemProductResult.value,
			showError = showErrorRedeemProductResult.value,
			points = points,
			product = product,
			colorA = primaryColor,
			colorB = contentColor,
			onBackClick = onBackClick,
			onSuccessDismiss = remember(showSuccessRedeemProductResult, onBackClick) {
				{
					// The flag is cleared before navigating so that isVisible turns false, then
					// the caller's back action runs; unlike the error path, success always leaves
					// the screen.
					showSuccessRedeemProductResult.value = false
					onBackClick()
				}
			},
			onErrorDismiss = remember(showErrorRedeemProductResult) {
				{
					// Only hides the error dialog; no navigation or retry is triggered here.
					showErrorRedeemProductResult.value = false
				}
			},
			onRedeem = {
				viewModel.redeemProduct(
					idRedeem = product.idRedeem,
					logResultAction = ExclusiveFlagSetter(
						showSuccessRedeemProductResult,
						showErrorRedeemProductResult
					)
				)
			}
		)
	} ?: LaunchedEffect(Unit) { onBackClick() }
}

/**
 * Stateless body of the detail screen; every value and action comes from the caller, so it can be
 * rendered without a view model.
 */
@Composable
fun RedeemResultContent(
	showSuccess: Boolean,
	showError: Boolean,
	points: Int,
	product: RewardRedeemProduct,
	colorA: Color,
	colorB: Color,
	onBackClick: () -> Unit,
	onSuccessDismiss: () -> Unit,
	onErrorDismiss: () -> Unit,
	onRedeem: () -> Unit
) {
	// The redeem button sits in the bottom bar, so it stays fixed while the column above scrolls.
	Scaffold(bottomBar = {
		//region Button redeem
		val (isEnabledRedeemButton, buttonText) = when {
			// Stock is checked before points, so a sold-out product is disabled even with enough
			// points: units 0, points 500, cost 100 gives false with the request text.
			product.units <= 0 -> false to stringResource(R.string.txt_request_rewards)

			// Equal balance is enough: points 150 and cost 150 enable the button, while points 100
			// and cost 150 fall to the not-enough-points text.
			points >= product.points -> true to stringResource(R.string.txt_request_rewards)

			else -> false to stringResource(R.string.txt_dont_have_enought_points)
		}

		RedeemButton(
			enabled = isEnabledRedeemButton,
			text = buttonText,
			backgroundColor = colorA,
			contentColor = colorB,
			onClick = onRedeem
		)
		//endregion
	}, content = { paddingValues ->
		Column(
			modifier = Modifier
				.padding(paddingValues)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			//region Header
			header(
				toolbarConfig = ToolbarConfig(
					titleText = stringResource(R.string.txt_rewards_label),
					isBack = true,
					onClickBack = onBackClick,
					colorComponent = colorResource(R.color.white)
				)
			)
			//endregion

			CardSection()

			// Product photo is loaded through Coil, stretched to full width at 192dp height and
			// cropped to fill it.
			AsyncImage(
				model = ImageRequest.Builder(LocalContext.current).data(
					product.photo
				).build(),
				contentDescription = null,
				modifier = Modifier
					.fillMaxWidth()
					.height(192.dp),
				contentScale = ContentScale.Crop
			)

			// Row with the cost on the left and the stock on the right, spread apart by
			// SpaceBetween.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						top = dimensionResource(R.dimen.margin_general_low),
						start = dimensionResource(R.dimen.margin_general_medium),
						end = dimensionResource(R.dimen.margin_general_medium)
					),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				//region points
				Text(
					text = stringResource(R.string.txt_points_count, product.points),
					style = pointsTextStyle()
				)
				//endregion

				//region units available
				Text(
					text = if (product.units > 0) {
						// Uses the same threshold as the button: more than zero units shows the
						// count, anything else shows the sold-out text.
						stringResource(R.string.txt_units_available, product.units)
					} else {
						stringResource(R.string.txt_sold_out_units)
					},
					style = unitsTextStyle()
				)
				//endregion
			}

			//region Title
			Text(
				text = product.title,
				style = titleTextStyle(),
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						top = dimensionResource(R.dimen.margin_general_low),
						start = dimensionResource(R.dimen.margin_general_medium),
						end = dimensionResource(R.dimen.margin_general_medium)
					)
			)
			//endregion

			//region Description label
			Text(
				text = stringResource(R.string.txt_description),
				style = labelTextStyle(),
				modifier = Modifier.padding(
					start = dimensionResource(R.dimen.margin_general_medium),
					top = 45.dp,
					end = dimensionResource(R.dimen.margin_general_medium)
				)
			)
			//endregion

			CardSection(
				modifier = Modifier.padding(
					start = dimensionResource(R.dimen.margin_general_medium),
					top = 8.dp,
					end = dimensionResource(R.dimen.margin_general_medium),
					bottom = 16.dp
				),
				width = 1F
			)

			//region Description text
			Text(
				text = product.description,
				style = descriptionTextStyle(),
				modifier = Modifier.padding(
					start = dimensionResource(R.dimen.margin_general_medium),
					end = dimensionResource(R.dimen.margin_general_medium)
				)
			)
			//endregion

			Spacer(modifier = Modifier.height(150.dp))

			//region Dialogs
			LevelResultDialog(
				isVisible = showSuccess,
				dialogScreenConfig = ErrorScreenState(
					title = stringResource(R.string.txt_congratulations),
					subtitle = stringResource(R.string.txt_requested_reward_label),
					body = stringResource(R.string.txt_requested_reward_msg),
					primaryText = stringResource(R.string.btn_txt_it_is_understood),
					onPrimary = onSuccessDismiss
				),
				type = LevelResultScreen.SUCCESS
			)

			// Error dialog; its primary button calls onErrorDismiss, which only clears the error
			// flag.
			LevelResultDialog(
				isVisible = showError,
				dialogScreenConfig = ErrorScreenState(
					title = "",
					subtitle = stringResource(R.string.txt_weigh_error_title),
					body = stringResource(R.string.txt_msg_modal_error_try_again),
					primaryText = stringResource(R.string.btn_txt_try_again),
					onPrimary = onErrorDismiss
				),
				type = LevelResultScreen.ERROR
			)
			//endregion
		}
	})
}

/**
 * Overload for the list of redeemable rewards; it is told apart from the detail screen by its
 * parameters.
 */
@Composable
fun RewardRedeemScreen(
    viewModel: GetRedeemAvailableViewModel = koinViewModel(),
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit,
) {
    // Delegated collectAsState recomposes this function each time the view model emits a new ui
    // state.
    val uiState by viewModel.uiState.collectAsState()
    // The view model's primary color is passed explicitly, so the corporate color default in
    // RewardRedeemContent is not used on this path.
    RewardRedeemContent(
        loading = uiState.loading,
        listRedeemAvailable = uiState.redeemAvailableList,
        currentPoints = uiState.valuesAvailable,
        onBackScreen = onBackScreen,
        onClickReward = onClickReward,
        color = viewModel.settingsRepository.colors.primaryColor(),
    )
}

/**
 * Stateless list body; color falls back to the corporate color resource when the caller omits it.
 */
@Composable
fun RewardRedeemContent(
    loading: Boolean,
    listRedeemAvailable: List<RewardRedeemProduct>,
    currentPoints: Int,
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit,
    color: Color = colorResource(R.color.corporate_color),
) {
    // The header comes first in every state, then either a loader or the products, then a trailing
    // spacer.
    LazyColumn {

        item {
            RewardsHeaderItem(onClick = onBackScreen)
        }
        // While loading, the products are not drawn at all; a single loading item replaces them.
        if (loading) {
            item { LoadingItem(color = color) }
        } else {
            // One item per product: RedeemProductItem returns a lambda that is invoked with the
            // item scope and index, and it receives the whole list plus the current points under
            // the name position.
            items(listRedeemAvailable.size) { index ->
                RedeemProductItem(
                    products = listRedeemAvailable,
                    color = color,
                    onDetailsClick = onClickReward,
                    position = currentPoints,
                )(this, index)
            }
        }
        // The trailing spacer item is appended in both the loading and loaded states.
        item(content = SpacerLambdas.SpacerLambda)
    }
}
