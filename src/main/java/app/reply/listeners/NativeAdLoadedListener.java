package app.reply.listeners;

import b.b.b.b.a.u.j;

import com.wellenix.united.offline.reply.activity.HomeActivity;

/**
 * Keeps the loaded native ad on the home screen.
 */
public class NativeAdLoadedListener implements j.a_2 {
    public final HomeActivity activity;

    public NativeAdLoadedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j ad) {
        activity.adOptions = ad;
    }
}
