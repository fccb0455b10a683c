/*
 * Geometry helpers over a ZXing BitMatrix for locating a code in an image. Building an instance
 * also builds a WhiteRectangleDetector over the same image, and that constructor can throw
 * NotFoundException. The static helpers shift or interpolate ResultPoints, isInside bounds-checks
 * a point against the image, and countTransitions counts colour changes along a straight line of
 * pixels.
 */
package detection;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class MatrixDetector {
    public final BitMatrix image;
    public final WhiteRectangleDetector rectangleDetector;

    public MatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        rectangleDetector = new WhiteRectangleDetector(image);
    }

    /**
     * Moves each coordinate one pixel away from the centre. With centre (10,10), the point (5,5)
     * becomes (4,4); a coordinate equal to the centre moves by +1.
     */
    public static ResultPoint extendPoint(ResultPoint p, float cx, float cy) {
        float oldX = p.getX();
        float oldY = p.getY();
        float x = oldX < cx ? oldX - 1 : oldX + 1;
        float y = oldY < cy ? oldY - 1 : oldY + 1;
        return new ResultPoint(x, y);
    }

    /**
     * Returns the point 1/(subdivision+1) of the way from p to q. For p=(0,0), q=(10,20) and
     * subdivision 4, the result is (2,4).
     */
    public static ResultPoint interpolate(ResultPoint p, ResultPoint q, int subdivision) {
        return new ResultPoint(
                p.getX() + (q.getX() - p.getX()) / (subdivision + 1),
                p.getY() + (q.getY() - p.getY()) / (subdivision + 1)
        );
    }

    public final boolean isInside(ResultPoint p) {
        return p.getX() >= 0 && p.getX() < image.getWidth() && p.getY() > 0 && p.getY() < image.getHeight();
    }

    /** Counts the colour changes along the line between two points (Bresenham walk). */
    public final int countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        // Steep lines swap x and y so the walk always steps along the longer axis. Every pixel
        // read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;

            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        // The loop stops when x reaches toX, so the end pixel is never sampled. For (0,0) to
        // (4,1), the walk reads x=0 to 3, and y steps to 1 at x=2.
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }

            error += dy;
            if (error > 0) {
                if (y == toY) {
                    return transitions;
                }
                y += ystep;
                error -= dx;
            }
        }
        return transitions;
    }
}
