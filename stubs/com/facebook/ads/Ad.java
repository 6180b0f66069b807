// Stand-in for Facebook Audience Network's Ad: the ad an AdListener event is about.
package com.facebook.ads;

/**
 * Declares none of the SDK's Ad methods, such as destroy.
 */
public interface Ad {
}
