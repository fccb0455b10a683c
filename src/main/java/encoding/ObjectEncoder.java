package encoding;

import encoding.a_2;

/** An encoder of objects. */
public interface ObjectEncoder<T> extends a_2<T, ObjectEncoderContext> {}
