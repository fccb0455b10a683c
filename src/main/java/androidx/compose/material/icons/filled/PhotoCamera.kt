/*
 * Builds the filled camera glyph as a lazily created ImageVector on Icons.Filled. It is made once
 * on first read and then cached. It uses two paths: a solid lens disc, and a body outline that has
 * a round opening traced around the lens.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

// Icons.Filled.PhotoCamera (material-icons-extended, not served here) for SaveSessionSheetContent
// with no photo chosen: the Material camera glyph drawn with material-icons-core's builders.
val Icons.Filled.PhotoCamera: ImageVector by lazy {
    // materialIcon supplies the standard 24 by 24 viewport that all coordinates below refer to.
    materialIcon(name = "Filled.PhotoCamera") {
        // This is a disc of radius 3.2 centred on (12,12). The path starts at (8.8,12), and two
        // half-circle arcs of width 6.4 go right and then back.
        materialPath {
            moveTo(12.0f, 12.0f)
            moveToRelative(-3.2f, 0.0f)
            arcToRelative(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f)
            arcToRelative(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f)
        }
        // The body runs from (9,2) to (7.17,4), then round corners of radius 2 on a 20 by 16 box
        // spanning x 2 to 22 and y 4 to 20, then back up through (15,2).
        materialPath {
            moveTo(9.0f, 2.0f)
            lineTo(7.17f, 4.0f)
            horizontalLineTo(4.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(12.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(16.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineTo(6.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            horizontalLineToRelative(-3.17f)
            lineTo(15.0f, 2.0f)
            horizontalLineTo(9.0f)
            close()
            // This second loop is a circle of radius 5 around (12,12), drawn as four quarter
            // curves from (12,17). It winds opposite to the outline, which leaves it open under
            // the non-zero fill rule.
            moveTo(12.0f, 17.0f)
            curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
            reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
            reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
            reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
            close()
        }
    }
}
