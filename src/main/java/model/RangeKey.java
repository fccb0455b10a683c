/*
 * Value key made of two selections and a position, compared on all three with null-safe equality.
 */
package model;

import java.util.Objects;

import data.Position;
import data.Selection;

public final class RangeKey {
    public final Selection start;
    public final Selection end;
    public final Position cursor;

    public RangeKey(Selection start, Selection end, Position cursor) {
        this.start = start;
        this.end = end;
        this.cursor = cursor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RangeKey) {
            RangeKey other = (RangeKey) obj;
            return Objects.equals(start, other.start)
                    && Objects.equals(end, other.end)
                    && Objects.equals(cursor, other.cursor);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR lets equal terms cancel. If start and end hash to the same value, the result is
        // cursor's hash alone, and swapping start with end leaves the hash unchanged.
        return Objects.hashCode(start) ^ Objects.hashCode(end) ^ Objects.hashCode(cursor);
    }

    @Override
    public final String toString() {
        // A null cursor prints as null; otherwise its value field is shown.
        return "[ " + start + " , " + end + " : " + (cursor == null ? "null" : cursor.value) + " ]";
    }
}
