// Stand-in for the Android SDK's androidx.annotation.RecentlyNullable (shipped only in the platform android.jar).
package androidx.annotation;

public @interface RecentlyNullable {
}
