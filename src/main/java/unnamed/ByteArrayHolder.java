package unnamed;

/**
 * Holds a copy of the leading bytes of a {@code byte[]}.
 */
public final class ByteArrayHolder {

    public final byte[] data;

    public ByteArrayHolder(byte[] data, int from, int to) {
        // Copies the first 'to' bytes; 'from' is not used.
        this.data = new byte[to];
        System.arraycopy(data, 0, this.data, 0, to);
    }

    /**
     * The from argument is replaced by 0. A value of to above data.length throws.
     */
    public static ByteArrayHolder copyOf(byte[] data, int from, int to) {
        return new ByteArrayHolder(data, 0, to);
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
