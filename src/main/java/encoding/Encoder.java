package encoding;

import java.io.IOException;

/** Encodes a value of type TValue into a context of type TContext; the base of both encoders here. */
interface Encoder<TValue, TContext> {
  void encode(TValue value, TContext context) throws IOException;
}
