/*
 * A composable that draws Material's default divider, taking no arguments.
 */
package dividers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

@Composable
fun SimpleDivider() {
    Divider()
}
