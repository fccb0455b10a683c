package encoding;

/** An encoder of a single value. */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
