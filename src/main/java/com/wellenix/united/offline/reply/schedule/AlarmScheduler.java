package com.wellenix.united.offline.reply.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reply.db.ContactDaoImpl;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

/**
 * Started by LoadContactsTask's two-hourly alarm: drops the cached phone contacts, so the next
 * contact picker reads the phone book again.
 */
public class AlarmScheduler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(context, ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        ContactsDB database = builder.build();
        ((ContactDaoImpl) database.contactDao()).deleteAllContacts();
        database.close();
        context.getSharedPreferences("CONTACTS", Context.MODE_PRIVATE).edit().remove("contact").apply();
    }
}
