/*
 * Handler, display, byte-reading and seek helpers, and a peeker that lists the accepted frame ids
 * of one ID3 tag at the input's start.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-ins for the media player library's helpers that the library-like media classes name
 * (not served here): handlers, the display helper, time mappers, the big-endian byte
 * reader, the seek table, and an ID3v2 tag peeker reading frame ids from a media input.
 */

final class MediaUtil {
    static Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}

final class HandlerUtils {
    /** A handler on this thread's looper, or the main looper on a thread without one. */
    static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}

/** Told of the default display's changes; nothing here reads its refresh rate. */
final class DisplayHelper {
    static void updateDisplay(DisplayHelper target, Display display) {
    }
}

final class DisplayCallback {
    final DisplayHelper target;

    DisplayCallback(DisplayHelper target) {
        this.target = target;
    }
}

interface DisplayObserver {
    void start(DisplayCallback callback);

    void stop();
}

interface TimeMapper {
    long adjust(long presentationTimeUs);
}

/** Reads big-endian values from a byte array, from a moving position. */
final class ParsableBytes {
    final byte[] data;
    int position;

    ParsableBytes(byte[] data) {
        this.data = data;
    }

    int getPosition() {
        return position;
    }

    void skipBytes(int count) {
        position += count;
    }

    int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (data[position++] & 0xFF);
        }
        return value;
    }
}

final class SeekTable {
    final long[] offsets;
    final long[] durationsUs;

    SeekTable(long[] offsets, long[] durationsUs) {
        this.offsets = offsets;
        this.durationsUs = durationsUs;
    }
}

interface MediaInput {
    /** Reads up to length bytes into target at offset without consuming them; returns the count read. */
    int peek(byte[] target, int offset, int length);
}

/** Chooses the ID3 frames to read by their id. */
interface FramePredicate {
    boolean evaluate(String frameId);
}

final class FramePredicates {
    static final FramePredicate NONE = frameId -> false;
}

/** The ids of the frames read from a tag. */
final class MediaTags {
    final List<String> frameIds;

    MediaTags(List<String> frameIds) {
        this.frameIds = frameIds;
    }

    int length() {
        return frameIds.size();
    }
}

/** Peeks an ID3v2.3/2.4 tag at the start of the input and lists its frames. */
final class TagPeeker {
    MediaTags peek(MediaInput input, FramePredicate predicate) {
        byte[] header = new byte[10];
        if (input.peek(header, 0, 10) < 10 || header[0] != 'I' || header[1] != 'D' || header[2] != '3') {
            return null;
        }
        int size = synchsafe(header, 6);
        byte[] tag = new byte[10 + size];
        int read = input.peek(tag, 0, tag.length);
        List<String> ids = new ArrayList<>();
        for (int at = 10; at + 10 <= read && tag[at] != 0; ) {
            String id = new String(tag, at, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            // Only version 4 gets synchsafe frame sizes. Every other version, 2 included, is read
            // as 2.3 with 4-character ids, and header flags are not applied. The library's ID3
            // decoder, by contrast, handles version 2.2 and unsynchronisation.
            int frameSize = header[3] == 4 ? synchsafe(tag, at + 4)
                    : (tag[at + 4] & 0xFF) << 24 | (tag[at + 5] & 0xFF) << 16 | (tag[at + 6] & 0xFF) << 8 | (tag[at + 7] & 0xFF);
            if (predicate == null || predicate.evaluate(id)) {
                ids.add(id);
            }
            at += 10 + frameSize;
        }
        return new MediaTags(ids);
    }

    private static int synchsafe(byte[] bytes, int at) {
        return (bytes[at] & 0x7F) << 21 | (bytes[at + 1] & 0x7F) << 14 | (bytes[at + 2] & 0x7F) << 7 | (bytes[at + 3] & 0x7F);
    }
}
