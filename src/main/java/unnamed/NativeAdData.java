/*
 * Declares the accessors of a native ad: headline, body, call to action, icon, ad-choices info,
 * advertiser, star rating, store and price, each of which may be null, plus destroy. Image wraps a
 * possibly null drawable, and Listener receives a non-null ad once it is loaded.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public abstract class NativeAdData {

    @RecentlyNullable
    public abstract String getHeadline();

    @RecentlyNullable
    public abstract String getBody();

    @RecentlyNullable
    public abstract String getCallToAction();

    @RecentlyNullable
    public abstract Image getIcon();

    @RecentlyNullable
    public abstract AdChoicesInfo getAdChoicesInfo();

    @RecentlyNullable
    public abstract String getAdvertiser();

    @RecentlyNullable
    public abstract Double getStarRating();

    @RecentlyNullable
    public abstract String getStore();

    @RecentlyNullable
    public abstract Object getPrice();

    public abstract void destroy();

    public static abstract class Image {
        @RecentlyNullable
        public abstract Drawable getDrawable();

    }

    public static abstract class Builder {
    }

    public interface Listener {

        void onAdLoaded(@RecentlyNonNull NativeAdData ad);
    }
}
