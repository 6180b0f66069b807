// Stand-in for Google Mobile Ads' AdError: why a full-screen ad failed to show (the stand-in's
// ads never fail).
package com.google.android.gms.ads;

/**
 * Carries no code, domain or message, unlike the SDK's AdError.
 */
public class AdError {
}
