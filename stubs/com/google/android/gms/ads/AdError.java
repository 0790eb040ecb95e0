// Stand-in for the mobile ads SDK: an error reported by the ad service.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, which has a code, a message and a domain, this stub holds nothing.
 */
public class AdError {
}
