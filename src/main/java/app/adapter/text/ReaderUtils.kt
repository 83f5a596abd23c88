package app.adapter.text

import java.io.Reader
import java.io.StringWriter

/** Read all text from reader into string */
fun Reader.`readToString`(): String {
  val stringWriter = StringWriter()
  val buffer = CharArray(8192)
  // Reads until read returns -1; the reader is left open.
  var read = read(buffer)
  while (read >= 0) {
    stringWriter.write(buffer, 0, read)
    read = read(buffer)
  }
  return stringWriter.toString()
}
