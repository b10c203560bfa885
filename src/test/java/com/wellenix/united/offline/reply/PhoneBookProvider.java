/*
 * Serves a contacts table from memory for tests. A query on the Contacts URI lists every entry of
 * rows with its list index as _id. Any other query returns one phone number, taken from the row
 * whose index is the first selection argument, so a caller reads ids from the first query and
 * passes one back. rows and contactQueries belong to the class, so all provider instances share
 * them, and nothing here clears them.
 */
package com.wellenix.united.offline.reply;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** The host's phone book for tests: answers the contacts and phone-number queries from the rows a test adds. */
public class PhoneBookProvider extends ContentProvider {
    /** Each row: name and number, or null for a contact without a number. */
    public static final List<String[]> rows = new ArrayList<>();
    /**
     * Counts only Contacts-URI queries; the phone-number lookup leaves it unchanged.
     */
    public static int contactQueries;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            contactQueries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            for (int i = 0; i < rows.size(); i++) {
                // For example, rows {"Ann","555"} and {"Bob",null} give ("0","Ann","1") and
                // ("1","Bob","0").
                cursor.addRow(new Object[]{String.valueOf(i), rows.get(i)[0], rows.get(i)[1] == null ? "0" : "1"});
            }
            return cursor;
        }
        // Every URI other than Contacts lands here; projection, selection and sort order are
        // ignored.
        MatrixCursor cursor = new MatrixCursor(new String[]{"data1"});
        // selectionArgs[0] must parse to an index inside rows; a row without a number yields a
        // null data1.
        cursor.addRow(new Object[]{rows.get(Integer.parseInt(selectionArgs[0]))[1]});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
