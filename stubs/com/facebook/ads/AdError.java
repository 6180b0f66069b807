// Stand-in for Facebook Audience Network's AdError: what an AdListener's onError names (the
// stand-in's loads never fail).
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
