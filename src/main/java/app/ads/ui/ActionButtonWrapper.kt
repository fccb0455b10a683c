package app.ads.ui

import androidx.compose.runtime.Composable

@Composable
fun ActionButtonWrapper(
    containerColor: Long,
    contentColor: Long,
    onClick: () -> Unit,
    flags: Int = 0
) {
    // Same as ActionButtonContent but leaves enabled at AccessButton's default; flags is not
    // read.
    AccessButton(
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick
    )
}
