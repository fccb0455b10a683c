package encoding;

import java.io.IOException;

/** Allows setting of the object's fields. */
public interface ObjectEncoderContext {

  /** Add a long value for a field. */
  ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

  /** Add an int value for a field. */
  ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

  /** Add a bool value for a field. */
  ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

  /** Add an object value for a field. */
  ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
