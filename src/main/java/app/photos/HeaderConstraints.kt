package app.photos

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the parent's top, across the parent's width.
object HeaderConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
