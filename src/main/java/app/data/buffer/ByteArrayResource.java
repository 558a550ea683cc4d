/*
 * Wraps a byte array as a Glide Resource whose reported size is the array length; a null array is
 * rejected by checkNotNull in the constructor.
 */
package app.data.buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    /**
     * Does nothing, so the same array stays reachable through get and bytes after recycle.
     */
    @Override
    public void recycle() {
    }
}
