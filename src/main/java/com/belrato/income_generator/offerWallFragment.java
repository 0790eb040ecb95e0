/*
 * Shows an offerwall screen backed by the shared SDK object returned by e0.k(). Creating the view
 * runs an inlined initialization for the offerwall ad unit, which is guarded by a one-shot flag so
 * that later views take a different path. It then installs an anonymous listener whose callbacks
 * show toasts, open the offerwall by placement, or send the user back to HomeActivity through a
 * dialog. Every method works on that same singleton, so the listener's show path reports an error
 * until initialization has finished. The lifecycle overrides pass resume and pause/stop on to the
 * SDK.
 */
package com.belrato.income_generator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import c.d.b.b.a_2;
import c.f.d.a0;
import c.f.d.e0;
import c.f.d.n0;
import c.f.d.t1.b_2;
import c.f.d.u1.k;
import c.f.d.v1.l;
import c.f.d.v1.m;
import c.f.d.w;
import c.f.d.y1.c_2;
import c.f.d.y1.h;

import com.ironsource.adapters.supersonicads.SupersonicConfig;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds no fields; all state lives in the e0 singleton and in the context provider from c_2.b().
 */
public class offerWallFragment  extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        c.f.d.t1.d_2.a_2 apiTag = c.f.d.t1.d_2.a_2.API;
        a0 offerwallUnit = a0.OFFERWALL;
        View view = inflater.inflate(R.layout.fragment_offer_wall, container, false);

        // Enabled before initialization starts; the listener's d callback sets it again after each
        // show attempt.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        Activity activity = getActivity();

        // Initialize the SDK for the offerwall ad unit
        a0[] adUnits = {offerwallUnit};
        e0 sdk = e0.k();
        a0 rewardedVideoUnit = a0.REWARDED_VIDEO;
        a0 interstitialUnit = a0.INTERSTITIAL;
        // Locking the singleton makes two views created at once run their initialization one after
        // the other instead of together.
        synchronized (sdk) {
            b_2.INTERNAL.j("");
            AtomicBoolean firstInit = sdk.n;
            // compareAndSet lets only the first caller, with the flag still true, run the full
            // initialization. Later calls, and any call where the flag is null, go to the else
            // branch that calls sdk.d(false, adUnits).
            if (firstInit != null && firstInit.compareAndSet(true, false)) {
                // The bound of 1 matches the length of adUnits, which holds only the offerwall
                // unit.
                for (int i = 0; i < 1; i++) {
                    a0 adUnit = adUnits[i];
                    sdk.r.add(adUnit);
                    sdk.s.add(adUnit);
                    adUnit.equals(interstitialUnit);
                    if (adUnit.equals(a0.BANNER)) {
                        sdk.v = true;
                    }
                    adUnit.equals(rewardedVideoUnit);
                }
                sdk.f.a(apiTag, "init(appKey:YOUR_APP_KEY)", 1);
                // The flag is already cleared at this point, so a null activity only logs the
                // failure at level 2. Any later call then takes the sdk.d branch instead of
                // retrying the full initialization.
                if (activity == null) {
                    sdk.f.a(apiTag, "Init Fail - provided activity is null", 2);
                } else {
                    c_2 contextProvider = c_2.b();
                    Objects.requireNonNull(contextProvider);
                    // The activity is stored on the provider first, because the user-agent step
                    // below reads it back from the provider.
                    contextProvider.a = activity;
                    c.f.d.f userAgentHolder = c.f.d.f.b;
                    Activity currentActivity = c_2.b().a;
                    if (currentActivity != null) {
                        // Any exception from getDefaultUserAgent is swallowed, so initialization
                        // goes on without h.E being called.
                        try {
                            h.E(currentActivity, userAgentHolder.a = WebSettings.getDefaultUserAgent(currentActivity));
                        } catch (Exception e) {
                            // the user agent is optional
                        }
                    }
                    sdk.w(activity);
                    c.f.d.p1.b_2 validation = sdk.D("YOUR_APP_KEY");
                    // The validation result carries a success flag in a and an error object in b;
                    // the error is only used on the failure branch.
                    if (validation.a) {
                        sdk.l = "YOUR_APP_KEY";
                        // sdk.t limits the init event to one send; it is cleared once the event is
                        // queued.
                        if (sdk.t) {
                            JSONObject eventData = h.r(false);
                            try {
                                // With the Java branch, ext1 becomes "appLanguage=Java,androidx="
                                // followed by h.y(). The Kotlin branch places a_2.m1() between the
                                // language and the androidx part.
                                String androidxInfo = ",androidx=" + h.y();
                                StringBuilder builder;
                                if (a_2.u0()) {
                                    builder = new StringBuilder();
                                    builder.append("appLanguage=Kotlin");
                                    builder.append(a_2.m1());
                                } else {
                                    builder = new StringBuilder();
                                    builder.append("appLanguage=Java");
                                }
                                eventData.put("ext1", builder.append(androidxInfo).toString());
                                for (int i = 0; i < 1; i++) {
                                    // Adds one boolean key per requested unit, named by that
                                    // unit's d field.
                                    eventData.put(adUnits[i].d, true);
                                }
                                // The counter is pre-incremented, so if u was 0 the event reports
                                // sessionDepth 1 and u stays 1.
                                eventData.put("sessionDepth", ++sdk.u);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            c.f.c.b_2 initEvent = new c.f.c.b_2(14, eventData);
                            c.f.d.q1.g.z().k(initEvent);
                            sdk.t = false;
                        }
                        if (sdk.r.contains(interstitialUnit)) {
                            n0 initManager = n0.c();
                            w interstitialManager = sdk.c_4;
                            Objects.requireNonNull(initManager);
                            if (interstitialManager != null) {
                                initManager.o.add(interstitialManager);
                            }
                        }
                        // The singleton is registered on the manager's list o before n0.c().d(...)
                        // starts, so it is already in the list when that call runs.
                        n0 initManager = n0.c();
                        Objects.requireNonNull(initManager);
                        initManager.o.add(sdk);
                        n0.c().d(activity, "YOUR_APP_KEY", sdk.m);
                    } else {
                        // On failed validation the manager is set to INIT_FAILED. Only the units
                        // found in r get a failure callback, and the offerwall one receives the
                        // validation error.
                        n0.c().e(n0.b_2.INIT_FAILED);
                        if (sdk.r.contains(rewardedVideoUnit)) {
                            sdk.g_3.u(false);
                        }
                        if (sdk.r.contains(offerwallUnit)) {
                            sdk.g_3.e(false, validation.b);
                        }
                        c.f.d.t1.e.c().a(apiTag, validation.b.toString(), 1);
                    }
                }
            } else {
                sdk.d(false, adUnits);
            }
        }
        // Sits outside the synchronized block, so it runs on every view creation, whether or not
        // initialization ran.
        a_2.u1(getActivity());

        m listener = new m() {
            @Override
            public boolean b(int credits, int totalCredits, boolean totalCreditsFlag) {
                Toast.makeText(getContext(), String.valueOf(credits), Toast.LENGTH_SHORT).show();
                e0 sdk = e0.k();
                c.f.d.t1.d_2.a_2 apiTag = c.f.d.t1.d_2.a_2.API;
                sdk.f.a(apiTag, "getOfferwallCredits()", 1);
                try {
                    l offerwallApi = sdk.d.b;
                    if (offerwallApi != null) {
                        offerwallApi.getOfferwallCredits();
                    }
                } catch (Throwable t) {
                    sdk.f.b(apiTag, "getOfferwallCredits()", t);
                }
                return true;
            }

            @Override
            public void a() {
                Toast.makeText(getContext(), "Start OfferWall!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void d(boolean available) {
                e0 sdk = e0.k();
                Objects.requireNonNull(sdk);
                c.f.d.t1.d_2.a_2 apiTag = c.f.d.t1.d_2.a_2.API;
                sdk.f.a(apiTag, "showOfferwall(DefaultOfferWall)", 1);
                try {
                    if (!sdk.u()) {
                        sdk.g_3.f(a_2.j("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
                                "Offerwall"));
                    } else {
                        k placement = sdk.k_3.c_4.c.c("DefaultOfferWall");
                        if (placement == null) {
                            sdk.f.a(apiTag,
                                    "Placement is not valid, please make sure you are using the right placements, using the default placement.",
                                    3);
                            placement = sdk.k_3.c_4.c.b();
                            if (placement == null) {
                                sdk.f.a(apiTag,
                                        "Default placement was not found, please make sure you are using the right placements.",
                                        3);
                            } else {
                                sdk.d.j(placement.b);
                            }
                        } else {
                            sdk.d.j(placement.b);
                        }
                    }
                } catch (Exception e) {
                    // An exception while showing is logged and then reported through the same
                    // not-initialized message as the sdk.u() check.
                    sdk.f.b(apiTag, "showOfferwall(DefaultOfferWall)", e);
                    sdk.g_3.f(a_2.j("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
                            "Offerwall"));
                }
                SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
            }

            @Override
            public void c(c.f.d.t1.c_2 error) {

            }

            @Override
            public void g() {
                // Pressing OK dismisses the dialog, starts HomeActivity and finishes the host
                // activity, so the offerwall screen is not left on the back stack.
                new AlertDialog.Builder(getContext()).setMessage("You have canceled the OfferWall automatically. Please try again").setTitle("so sad!").setPositiveButton(" ok",new DialogInterface.OnClickListener(){

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(getContext(),HomeActivity.class));
                                        getActivity().finish();
                                    }
                                }
                        ).show();
            }

            @Override
            public void f(c.f.d.t1.c_2 error) {
                // The error argument is not read; the user gets the same return-home flow as in g,
                // with a different message.
                new AlertDialog.Builder(getContext()).setMessage("OfferWall Not Available. Please try again later").setTitle("so sad!").setPositiveButton(" ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(getContext(), HomeActivity.class));
                                getActivity().finish();
                            }
                        }
                ).show();
            }
        };

        // Register the offerwall listener
        e0 listenerSdk = e0.k();
        listenerSdk.f.a(apiTag, "setOfferwallListener(OWListener)", 1);
        // The listener is written straight into the field, so each new view replaces the previous
        // fragment's listener.
        listenerSdk.g_3.a = listener;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is read once and used both to update the provider and as the guard for
        // notifying listeners.
        Activity activity = getActivity();
        e0 sdk = e0.k();
        Objects.requireNonNull(sdk);
        c.f.d.t1.d_2.a_2 apiTag = c.f.d.t1.d_2.a_2.API;
        try {
            sdk.f.a(apiTag, "onResume()", 1);
            c_2 contextProvider = c_2.b();
            Objects.requireNonNull(contextProvider);
            // With no activity attached, the provider keeps its old activity and the lifecycle
            // listeners are not notified. The k_3 flag is still set.
            if (activity != null) {
                contextProvider.a = activity;
                // Each registered lifecycle listener gets the activity just stored on the
                // provider.
                for (c_2.a_2 lifecycleListener : contextProvider.b.values()) {
                    lifecycleListener.onResume(contextProvider.a);
                }
            }
            c.f.d.m manager = sdk.e_2;
            if (manager != null) {
                manager.k_3 = Boolean.TRUE;
            }
        } catch (Throwable t) {
            sdk.f.b(apiTag, "onResume()", t);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
       // The same call also runs in onStop, so moving from resumed to stopped calls a_2.G0 twice.
       a_2.G0(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        a_2.G0(getActivity());
    }
}
