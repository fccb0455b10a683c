package encoding;

/** An encoder of objects. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
