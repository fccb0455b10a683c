/*
 * Draws one product card in a lazy list, finding the product by index in the list given at
 * construction. The card's points and stock lines are built from string resources. A tap on the
 * card forwards the product and the fixed position to onDetailsClick.
 */
package app.rewards2

import app.ui.components.ProductCard
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import com.proyecto.elcomplex.tgcustom.R

/**
 * position is set once per instance, so every card drawn by this instance reports the same
 * position, whatever index it shows.
 */
internal class RedeemProductItem(
    private val products: List<RewardRedeemProduct>,
    private val color: Color,
    private val onDetailsClick: (RewardRedeemProduct, Int) -> Unit,
    private val position: Int
) {
    /**
     * index must be a valid index into products, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        val title = products[index].title
        val icon = products[index].photo
        val points = stringResource(R.string.txt_points_count, products[index].points)
        // A positive units count shows the available-units text, so 3 gives the text formatted
        // with 3; zero or a negative count shows the sold-out text instead.
        val units = if (products[index].units > 0) {
            stringResource(R.string.txt_units_available, products[index].units)
        } else {
            stringResource(R.string.txt_sold_out_units)
        }
        // A null photo is passed to the card as an empty string.
        ProductCard(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.margin_general_medium),
                vertical = dimensionResource(R.dimen.margin_general_low)
            ),
            title = title,
            price = points,
            subtitle = units,
            actionText = stringResource(R.string.txt_show_details),
            actionColor = color,
            photo = icon.orEmpty(),
            onClickProduct = { onDetailsClick.invoke(products[index], position) },
        )
    }
}
