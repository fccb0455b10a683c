package app.photos

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the parent's bottom, across the parent's width.
object DateConstraints : Function1<ConstrainScope, Unit> {

    /**
     * There is no top link, so the element takes its own height and grows upward from the parent's
     * bottom edge.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        scope.bottom.linkTo(scope.parent.bottom)
    }
}
