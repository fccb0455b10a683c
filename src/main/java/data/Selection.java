package data;

/**
 * One end of a model.RangeKey; RangeKey only compares and prints it.
 */
public final class Selection {
}
