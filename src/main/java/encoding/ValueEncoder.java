package encoding;

import encoding.a_2;

/** An encoder of a single value. */
public interface ValueEncoder<T> extends a_2<T, ValueEncoderContext> {}
