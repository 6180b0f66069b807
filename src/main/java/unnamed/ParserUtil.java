package unnamed;

import java.util.Arrays;

/**
 * Helpers for parsing methods.
 */
public final class ParserUtil {

    /**
     * Peeks metadata from a {@link MediaInput}.
     *
     * @param input     the input to read from.
     * @param parseData true to read all data; false to read with {@link FramePredicates#NONE}.
     * @return the parsed {@link MediaTags}, or null if none were read or they are empty.
     */
    public static MediaTags parseMetadata(MediaInput input, boolean parseData) {
        // A null predicate reads every frame with no filtering.
        FramePredicate framePredicate = parseData ? null : FramePredicates.NONE;
        MediaTags result = new TagPeeker().peek(input, framePredicate);
        // An empty result is reported as null, the same as none.
        if (result != null && result.length() != 0) {
            return result;
        }
        return null;
    }

    /**
     * Parses a table of 18-byte entries and creates a {@link SeekTable} from it.
     *
     * @param buffer a {@link ParsableBytes} from which the table is read
     */
    public static SeekTable parseIndex(ParsableBytes buffer) {
        // Skips one byte, then reads a 24-bit length. The table ends that many bytes after the
        // length field.
        buffer.skipBytes(1);
        int length = buffer.readUnsignedInt24();
        long nextTableHead = (long) buffer.getPosition() + length;
        // Each entry is 18 bytes: an 8-byte offset, an 8-byte duration and 2 skipped bytes. For
        // example, length 40 gives 2 entries and 4 trailing bytes.
        int amountOfTables = length / 18;
        long[] offsets = new long[amountOfTables];
        long[] durationsUs = new long[amountOfTables];

        for (int i = 0; i < amountOfTables; i++) {
            long offset = buffer.readLong();
            // An entry of -1 ends the valid table entries.
            if (offset == -1) {
                // Trims both arrays to the entries read before the end marker.
                offsets = Arrays.copyOf(offsets, i);
                durationsUs = Arrays.copyOf(durationsUs, i);
                break;
            }
            offsets[i] = offset;
            durationsUs[i] = buffer.readLong();
            buffer.skipBytes(2);
        }

        // Moves to the table end however many entries were read.
        buffer.skipBytes((int) (nextTableHead - buffer.getPosition()));
        return new SeekTable(offsets, durationsUs);
    }
}
