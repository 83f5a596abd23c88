/*
 * Adds serialize to Codec, so one object both reads and writes values.
 */
package app.serialization;

import serialization.Encoder;

public interface SerializingCodec extends Codec {
   void serialize(Encoder encoder, Object value);
}
