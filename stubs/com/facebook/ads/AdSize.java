// Stand-in for Facebook Audience Network's AdSize: the banner sizes the app names.
package com.facebook.ads;

/**
 * Holds no width or height, unlike the SDK's AdSize.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();
}
