/*
 * Exposes a lookahead delegate's layout coordinates through the PlaceMapHost interface. Every
 * member reads or calls the matching member of lookaheadDelegate.coordinates at call time, so
 * results follow the delegate's current coordinates rather than a snapshot.
 */
package app.layout

import app.codec.LookaheadDelegate
import app.codec.RootCoordinates
import app.geometry.Rect

class LookaheadCoordinates(
    val lookaheadDelegate: LookaheadDelegate,
) : PlaceMapHost {

    override val parentCoordinates: RootCoordinates
        get() = lookaheadDelegate.coordinates.parentCoordinates

    override fun boundsOf(sourceCoordinates: PlaceMapHost, clip: Boolean): Rect =
        lookaheadDelegate.coordinates.boundsOf(sourceCoordinates, clip)

    override fun positionOf(sourceCoordinates: PlaceMapHost, position: Long): Long =
        lookaheadDelegate.coordinates.positionOf(sourceCoordinates, position)

    /**
     * Size reports the coordinates' measuredSize rather than a separately stored value.
     */
    override val size: Long
        get() = lookaheadDelegate.coordinates.measuredSize

    override fun windowToLocal(position: Long): Long =
        lookaheadDelegate.coordinates.windowToLocal(position)

    override fun localToWindow(position: Long): Long =
        lookaheadDelegate.coordinates.localToWindow(position)

    override val isAttached: Boolean
        get() = lookaheadDelegate.coordinates.isAttached

    override fun localToRoot(position: Long): Long =
        lookaheadDelegate.coordinates.localToRoot(position)
}
