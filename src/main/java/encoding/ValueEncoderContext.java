package encoding;

import java.io.IOException;

/** Allows encoding of value. */
public interface ValueEncoderContext {

  /** Encode a String value. */
  ValueEncoderContext add(String value) throws IOException;

  /** Encode a boolean value. */
  ValueEncoderContext add(boolean value) throws IOException;
}
