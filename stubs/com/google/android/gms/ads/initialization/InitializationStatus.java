// Stand-in for the mobile ads SDK: the status handed over when initialization completes.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
