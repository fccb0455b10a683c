package data;

/**
 * A cursor position, the third part of a model.RangeKey.
 */
public final class Position {
    public final int value;

    public Position(int value) {
        this.value = value;
    }
}
