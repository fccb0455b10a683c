/*
 * Exposes SessionNameContent as a ComposableLambda for callers that need that type.
 */
package app.workout.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val sessionNameComposable: ComposableLambda = composableLambdaInstance(-1180123049, false, SessionNameContent)
