package detection

import com.google.zxing.ResultPoint
import com.google.zxing.common.BitMatrix
import org.junit.Assert.assertEquals
import org.junit.Test

class MatrixDetectorTest {

    /** A black run across the line counts twice (in and out); a steep line is walked on its long axis. */
    @Test
    fun transitions() {
        val image = BitMatrix(20, 20)
        image.setRegion(5, 10, 5, 1) // row 10, x 5..9
        image.setRegion(3, 2, 1, 4) // column 3, y 2..5
        val detector = MatrixDetector(image)

        assertEquals(2, detector.countTransitions(ResultPoint(0f, 10f), ResultPoint(19f, 10f)))
        assertEquals(0, detector.countTransitions(ResultPoint(0f, 0f), ResultPoint(19f, 0f)))
        assertEquals(1, detector.countTransitions(ResultPoint(3f, 0f), ResultPoint(3f, 4f)))
    }
}
