/*
 * Single callback that receives an event's category, key and Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String category, String key, Bundle extras);
}
