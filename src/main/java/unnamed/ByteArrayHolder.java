package unnamed;

/**
 * Holds a copy of part of a {@code byte[]}.
 */
public final class ByteArrayHolder {

    public final byte[] data;

    public ByteArrayHolder(byte[] data, int from, int length) {
        // Copies 'length' bytes starting at 'from'.
        this.data = new byte[length];
        System.arraycopy(data, from, this.data, 0, length);
    }

    /**
     * A range past data.length throws.
     */
    public static ByteArrayHolder copyOf(byte[] data, int from, int length) {
        return new ByteArrayHolder(data, from, length);
    }

    /**
     * Returns a new copy, so changes to the result do not reach the held bytes.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[data.length];
        System.arraycopy(data, 0, result, 0, data.length);
        return result;
    }
}
