package app.photos

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the element below `top`, above `bottom`, across the parent's width, filling the space in between.
class TopBottomConstraints(
    private val top: ConstrainedLayoutReference,
    private val bottom: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(top.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(bottom.top)

        // The height is fillToConstraints, so it stretches or shrinks to the gap between the two
        // anchors rather than its content height.
        scope.height = Dimension.fillToConstraints
    }
}
