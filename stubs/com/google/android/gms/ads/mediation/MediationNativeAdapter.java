package com.google.android.gms.ads.mediation;

/** Stand-in for the ads SDK's MediationNativeAdapter (not served here): a marker for native adapters. */
public interface MediationNativeAdapter {
}
