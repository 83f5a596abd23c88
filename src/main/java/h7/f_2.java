package h7;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Contract for reading an image type, and an int value that also needs a k7.f_2 pool, from either
 * an InputStream or a ByteBuffer. All four methods may throw IOException.
 */
public interface f_2 {

    public ImageHeaderParser$ImageType c(InputStream inputStream) throws IOException;

    public ImageHeaderParser$ImageType a(ByteBuffer byteBuffer) throws IOException;

    public int d(InputStream inputStream, k7.f_2 pool) throws IOException;

    public int b(ByteBuffer byteBuffer, k7.f_2 pool) throws IOException;
}
