package com.wellenix.united.offline.reply.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import a.r.g;

import app.reply.db.ContactDaoImpl;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

/**
 * Started by LoadContactsTask's two-hourly alarm: drops the cached phone contacts, so the next
 * contact picker reads the phone book again.
 */
public class AlarmScheduler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        g.a_2 builder = a.p.a_2.q(context, ContactsDB.class, "contactsDB");
        builder.g_2 = true;
        ContactsDB database = (ContactsDB) builder.a();
        ((ContactDaoImpl) database.contactDao()).deleteAllContacts();
        database.d();
        context.getSharedPreferences("CONTACTS", Context.MODE_PRIVATE).edit().remove("contact").apply();
    }
}
