/*
 * Direct tests of the storage layer, without any screens: the group and contact DAO, the package
 * and log DAOs that track reply times, and the saved custom replies. Each test writes through one
 * API and reads back through another to check ids, lookups, deletes and limits.
 */
package com.wellenix.united.offline.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.autoreply.data.ReplyTextFormatter;
import app.autoreply.store.AppSelectionStore;
import app.reply.db.ContactDaoImpl;
import app.reply.db.ContactEntity;
import app.reply.db.GroupContactLink;
import app.reply.db.GroupInfo;
import app.reply.db.LogDao;
import app.reply.db.PackageDao;
import app.reply.db.MessageLog;
import app.reply.db.PackageRecord2;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTest {

    @Test
    public void groupsAndTheirContacts() {
        ContactDaoImpl dao = (ContactDaoImpl) db().contactDao();
        // The insertion adapter returns the new row id, which must match the id that getGroups
        // reports.
        long groupId = dao.__insertionAdapterOfGroupInfo.insertAndReturnId(new GroupInfo("Family", false));
        List<GroupInfo> groups = dao.getGroups();
        assertEquals(1, groups.size());
        assertEquals("Family", groups.get(0).groupName);
        assertEquals(groupId, groups.get(0).groupId);

        long annId = dao.insertContact(new ContactEntity("Ann", "555"));
        dao.insertMaintain(new GroupContactLink(annId, groupId));
        List<ContactEntity> contacts = dao.getContactsByGroup(groupId);
        assertEquals(1, contacts.size());
        assertEquals("Ann", contacts.get(0).userName);
        assertEquals("555", contacts.get(0).phoneNumber);
        assertEquals(annId, contacts.get(0).contactId);
        // An id with no group gives an empty list, not null.
        assertTrue(dao.getContactsByGroup(groupId + 1).isEmpty());

        dao.updateSwitch(true, groupId);
        assertTrue(dao.getGroups().get(0).groupKeyEnabled);
        // deleteId takes an int, and deleting a contact also drops it from its group's list.
        dao.deleteId((int) annId);
        assertTrue(dao.getContactsByGroup(groupId).isEmpty());
        dao.deleteGroup(groupId);
        assertTrue(dao.getGroups().isEmpty());
    }

    @Test
    public void lastReplyTimeIsPerTitleAndPackage() {
        ContactsDB db = db();
        PackageDao packages = db.packageDao();
        LogDao log = db.logDao();
        // A package that was never inserted gives index 0.
        assertEquals(0, packages.getPackageIndex("com.whatsapp"));
        packages.insertPackage(new PackageRecord2("com.facebook.orca"));
        packages.insertPackage(new PackageRecord2("com.whatsapp"));
        int whatsapp = packages.getPackageIndex("com.whatsapp");
        // com.whatsapp was inserted second and gets index 2, so indexes follow insert order
        // starting at 1.
        assertEquals(2, whatsapp);

        log.insertLog(new MessageLog(whatsapp, "Ann", 100, "Busy", 200));
        log.insertLog(new MessageLog(whatsapp, "Ann", 300, "Busy", 400));
        // Of Ann's two WhatsApp logs, the later one gives 400. Another package or another title
        // with no log gives 0.
        assertEquals(400, log.getLastReplyTime("Ann", "com.whatsapp"));
        assertEquals(0, log.getLastReplyTime("Ann", "com.facebook.orca"));
        assertEquals(0, log.getLastReplyTime("Bob", "com.whatsapp"));
    }

    @Test
    public void savedRepliesKeepTheLastTen() throws Exception {
        ReplyTextFormatter replies = ReplyTextFormatter.getInstance(app);
        // Before anything is saved, the last reply falls back to the default message string.
        assertEquals(app.getString(R.string.auto_reply_default_message), replies.getLastCustomReply());
        assertEquals("Back at five", replies.addCustomReply("Back at five"));
        // An empty reply and a 501-character reply are rejected with null, and the last saved
        // reply stays unchanged.
        assertNull(replies.addCustomReply(""));
        assertNull(replies.addCustomReply("x".repeat(501)));
        assertEquals("Back at five", replies.getLastCustomReply());

        // Ten more replies make eleven in all, but only ten are kept: "Back at five" is dropped,
        // and the oldest kept one, "reply 0", is first.
        for (int i = 0; i < 10; i++) {
            replies.addCustomReply("reply " + i);
        }
        JSONArray saved = replies.loadCustomReplies();
        assertEquals(10, saved.length());
        assertEquals("reply 0", saved.get(0));
        // The reply sent is the newest saved one, whatever the incoming text is.
        assertEquals("reply 9", replies.getReplyMessage("original"));

        // With the attribution preference on, the reply ends with the attribution string.
        AppSelectionStore.getInstance(app).prefs.edit().putBoolean("pref_is_append_attribution", true).apply();
        assertTrue(replies.getReplyMessage("original").endsWith(app.getString(R.string.sent_using_Auto_Responder)));
    }
}
