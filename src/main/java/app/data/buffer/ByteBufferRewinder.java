/*
 * Lets Glide read one ByteBuffer more than once: the Factory wraps each buffer it is given in a
 * new rewinder, and each rewind hands back that same buffer object.
 */
package app.data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset to zero, and the limit and contents are left as they are. Calling
     * through Buffer binds to Buffer.position(int), which exists on every Java version, rather
     * than ByteBuffer's covariant override.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Stores the buffer reference as given, so any later change to that buffer is seen by the
     * rewinder.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public DataRewinder build(ByteBuffer data) {
            return createRewinder(data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        public DataRewinder createRewinder(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
