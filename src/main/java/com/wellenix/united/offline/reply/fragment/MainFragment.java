/*
 * Drives the home screen: the auto reply switch, three reply counters, a reset button and two
 * cards. onCreateView binds the views, sets the switch from the saved pref and the granted
 * notification listeners, then attaches the switch listener and prepares interstitialAd. onResume
 * repeats the switch check and rereads AUTO_COUNT_PREFS. Access granted in system settings and
 * replies counted by NotificationService therefore show when the user comes back. The listener
 * classes are handed this fragment.
 */
package com.wellenix.united.offline.reply.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.autoreply.store.AppSelectionStore;
import app.mainscreen.listeners.AutoReplyCardClickListener;
import app.mainscreen.listeners.AutoReplySwitchListener;
import app.mainscreen.listeners.SwitchReminderClickListener;
import app.mainscreen.listeners.ResetClickListener;

import b.b.b.b.a.e;
import b.b.b.b.a.k;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.wellenix.united.offline.reply.NotificationService;
import com.wellenix.united.offline.reply.R;

/**
 * The auto reply switch, the reply counters with their reset, and the card that opens the reply
 * editor.
 */
public class MainFragment extends Fragment {
    public Activity activity;
    /**
     * Static, so each new view replaces the object shared by every instance.
     */
    public static k interstitialAd;
    public AppSelectionStore selectedApps;
    public SwitchMaterial autoReplySwitch;
    public SharedPreferences prefs;
    public TextView wpCounterText, messengerCounterText, totalReplyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        activity = getActivity();
        // The same shared store from which NotificationService reads pref_service_enabled.
        selectedApps = AppSelectionStore.getInstance(activity);
        autoReplySwitch = view.findViewById(R.id.mainAutoReplySwitch);
        wpCounterText = view.findViewById(R.id.wp_counter);
        messengerCounterText = view.findViewById(R.id.fb_counter);
        totalReplyText = view.findViewById(R.id.total_reply);
        // The state is set before the listener is attached, so this first setChecked does not
        // reach AutoReplySwitchListener.
        updateSwitchState();
        autoReplySwitch.setOnCheckedChangeListener(new AutoReplySwitchListener(this));
        view.findViewById(R.id.reply_card).setOnClickListener(new AutoReplyCardClickListener(this));
        view.findViewById(R.id.reset_btn).setOnClickListener(new ResetClickListener(this));
        // A tap on the counters card shows a reminder only while the switch is off.
        view.findViewById(R.id.counters_card).setOnClickListener(new SwitchReminderClickListener(this));

        e adRequest = new e.a_2().a();
        interstitialAd = new k(activity);
        interstitialAd.d(getString(R.string.interstial));
        interstitialAd.b(adRequest);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSwitchState();
        // The same file and keys NotificationService increments; a missing key shows 0.
        prefs = getActivity().getSharedPreferences("AUTO_COUNT_PREFS", Context.MODE_PRIVATE);
        wpCounterText.setText(String.valueOf(prefs.getInt("wp_counter", 0)));
        messengerCounterText.setText(String.valueOf(prefs.getInt("fb_counter", 0)));
        totalReplyText.setText(String.valueOf(prefs.getInt("totalReply", 0)));
    }

    /**
     * Whether the user granted notification access to this service.
     */
    public boolean isNotificationServiceEnabled(Context context, Class<?> serviceClass) {
        // The secure setting lists granted listeners as flattened component names separated by
        // colons.
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        ComponentName service = new ComponentName(context, serviceClass);
        // null when no listener has been granted, which returns false.
        if (enabledListeners != null) {
            for (String listener : enabledListeners.split(":")) {
                // unflattenFromString gives null for a malformed entry, and equals against null is
                // false, so such entries never match.
                if (service.equals(ComponentName.unflattenFromString(listener))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setNotificationServiceEnabled(boolean enabled) {
        // Sets the enabled state of the service component in the package manager; DONT_KILL_APP
        // keeps the app's process running while the change is applied.
        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, NotificationService.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * On only while the saved choice is on and notification access is granted.
     */
    public void updateSwitchState() {
        // E.g. the pref is on but access was revoked in settings: the switch shows off.
        boolean enabled = selectedApps.prefs.getBoolean("pref_service_enabled", false)
                && isNotificationServiceEnabled(activity, NotificationService.class);
        // In onResume the listener is already attached, and setChecked notifies it only when the
        // state actually changes.
        autoReplySwitch.setChecked(enabled);
        autoReplySwitch.setText(enabled ? R.string.mainAutoReplySwitchOnLabel : R.string.mainAutoReplySwitchOffLabel);
    }

    public void requestNotificationAccess() {
        // Opens the system screen for notification access; the next onResume picks up the user's
        // choice through updateSwitchState.
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
