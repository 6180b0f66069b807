package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Values kept for one run of the main screen; cleared when the screen starts.
 */
public class SharedPrefs {
    public SharedPreferences sessionPrefs;

    public void clearSession() {
        getSessionPrefs().edit().clear().apply();
    }

    public SharedPreferences getSessionPrefs() {
        if (sessionPrefs == null) {
            sessionPrefs = AppClass.getContext().getSharedPreferences("session", Context.MODE_PRIVATE);
        }
        return sessionPrefs;
    }

    public void release() {
        sessionPrefs = null;
    }
}
