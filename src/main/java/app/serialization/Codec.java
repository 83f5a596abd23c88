/*
 * Declares a descriptor and deserialize, the read half that SerializingCodec extends with
 * serialize.
 */
package app.serialization;

import app.ui.dispatch.SerialDescriptor;
import serialization.Decoder;

public interface Codec {
   SerialDescriptor getDescriptor();

   Object deserialize(Decoder decoder);
}
