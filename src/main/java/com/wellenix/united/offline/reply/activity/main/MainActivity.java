/*
 * Sets the activity_main layout and nothing more; the screen's work happens in the fragment that
 * layout embeds.
 */
package com.wellenix.united.offline.reply.activity.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wellenix.united.offline.reply.R;

/**
 * Holds MainFragment, which its layout declares.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
