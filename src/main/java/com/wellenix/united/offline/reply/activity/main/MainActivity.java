package com.wellenix.united.offline.reply.activity.main;

import a.b.c.h;

import android.os.Bundle;

import com.wellenix.united.offline.reply.R;

/**
 * Holds MainFragment, which its layout declares.
 */
public class MainActivity extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
