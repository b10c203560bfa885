/*
 * Builds the home screen, sets up ad loading, and sends the two home buttons to MainActivity or
 * ContactsActivity. onCreate configures one loader builder step by step. Each step sits in its own
 * try, so a RemoteException in one is caught with a message and the later steps still run. The
 * last object created, kept in the static interstitialAd, is what showInterstitialThen reads, so a
 * button tap relies on onCreate having run. showInterstitialThen either calls f() on it or opens
 * the target at once, and then registers a callback whose b() opens the same target.
 */
package com.wellenix.united.offline.reply.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.reply.listeners.NativeAdLoadedListener;
import app.contacts.listeners.NoOpHomeNavCallback;

import b.b.b.b.a.e;
import b.b.b.b.a.k;
import b.b.b.b.a.l;
import b.b.b.b.a.s;
import b.b.b.b.a.u.c_2;
import b.b.b.b.a.u.j;
import b.b.b.b.b.k.d_2;
import b.b.b.b.e.a.am2;
import b.b.b.b.e.a.c5;
import b.b.b.b.e.a.dm2;
import b.b.b.b.e.a.ej2;
import b.b.b.b.e.a.k2;
import b.b.b.b.e.a.kk2;
import b.b.b.b.e.a.qj2;
import b.b.b.b.e.a.wi2;
import b.b.b.b.e.a.wj2;
import b.b.b.b.e.a.xa;
import b.b.b.b.e.a.zj2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.activity.main.MainActivity;

public class HomeActivity extends AppCompatActivity {
    public j adOptions;
    /**
     * Static, so it holds the instance from the latest onCreate; showInterstitialThen uses it.
     */
    public static k interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        AdView adView = findViewById(R.id.adView);
        // One request object is built here and used again at the end of onCreate.
        e adRequest = new e.a_2().a();

        // native ad loader
        String nativeAdUnitId = getString(R.string.native_ad);
        // The activity itself is the context handed to the loader builder below.
        Preconditions.checkNotNull(this, "context cannot be null");
        qj2 clientFactory = zj2.j.b_4;
        xa adapterCreator = new xa();
        // The steps that follow all configure this same builder before it is built.
        kk2 adLoaderBuilder = (kk2) new wj2(clientFactory, this, nativeAdUnitId, adapterCreator).b(this, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.P0(new c5(nativeAdListener));
        } catch (RemoteException ex) {
            d_2.x1("Failed to add google native ad listener", ex);
        }
        s.a_2 videoOptionsBuilder = new s.a_2();
        // This flag is set on the builder that produces videoOptions, which then goes into the
        // options builder's d field.
        videoOptionsBuilder.a = true;
        // Stays null if building fails, which the null check before the load relies on.
        b.b.b.b.a.d_2 adLoader = null;
        s videoOptions = new s(videoOptionsBuilder, null);
        c_2.a_2 nativeOptionsBuilder = new c_2.a_2();
        nativeOptionsBuilder.d = videoOptions;
        c_2 nativeAdOptions = nativeOptionsBuilder.a();
        try {
            adLoaderBuilder.f2(new k2(nativeAdOptions));
        } catch (RemoteException ex) {
            d_2.x1("Failed to specify native ad options", ex);
        }
        NoOpHomeNavCallback adListener = new NoOpHomeNavCallback(this);
        try {
            adLoaderBuilder.q1(new wi2(adListener));
        } catch (RemoteException ex) {
            d_2.x1("Failed to set AdListener.", ex);
        }
        try {
            adLoader = new b.b.b.b.a.d_2(this, adLoaderBuilder.N2());
        } catch (RemoteException ex) {
            d_2.t1("Failed to build AdLoader.", ex);
        }
        dm2 nativeRequestBuilder = new dm2();
        am2 nativeRequest = new am2(nativeRequestBuilder);
        // If N2 threw, adLoader is still null and the load call is skipped, not run on a null.
        try {
            // Without a built loader there is no ad to load.
            if (adLoader != null) {
                adLoader.b.W1(ej2.a(adLoader.a, nativeRequest));
            }
        } catch (RemoteException ex) {
            d_2.t1("Failed to load ad.", ex);
        }

        // On API 30 and up the status bar is hidden through the insets controller; older versions
        // set FLAG_FULLSCREEN on the window.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R)
        {
            final WindowInsetsController insetsController = getWindow().getInsetsController();

            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(getActionBar() != null){
            getActionBar().hide();
        }
        // Created after the loader; the R.string.interstial value goes to d and the request built
        // at the top goes to b.
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstial));
        interstitialAd.b(adRequest);
    }
    public void autoReplyBtnTapped(View view) {
        // Only the class of the new MainActivity object is used, to build the Intent.
        showInterstitialThen(new MainActivity());
    }

    public void contactBtnTapped(View view) {
        showInterstitialThen(new ContactsActivity());
    }

    /**
     * When a() is true, f() is called and nothing is opened yet; the target opens later from the
     * callback's b(). When a() is false the target opens at once.
     */
    public final void showInterstitialThen(Activity activity)
    {
        if(interstitialAd.a())
        {
            interstitialAd.f();
        }
        else {
            Intent activityIntent = new Intent(this, activity.getClass());
            startActivity(activityIntent);
        }
        // The callback is registered after either branch. It captures activity, so b() opens the
        // target that was tapped, while g() and d() do nothing.
        interstitialAd.c(new b.b.b.b.a.c_2() {
            @Override
            public void g()
            {
            }
            @Override
            public void d(l l)
            {
            }
            @Override
            public void b()
            {
                Intent activityIntent = new Intent(HomeActivity.this,activity.getClass());
                startActivity(activityIntent);
            }
        });
    }
}
