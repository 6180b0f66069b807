// Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull (shipped only in the platform android.jar).
package androidx.annotation;

public @interface RecentlyNonNull {
}
