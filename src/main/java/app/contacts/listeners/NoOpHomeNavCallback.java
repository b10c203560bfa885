/*
 * Home-screen callback subclass; both the constructor argument and the error passed to its
 * override are ignored.
 */
package app.contacts.listeners;

import b.b.b.b.a.c_2;
import b.b.b.b.a.l;

import com.wellenix.united.offline.reply.activity.HomeActivity;

public class NoOpHomeNavCallback extends c_2 {

    public NoOpHomeNavCallback(HomeActivity activity) {
    }

    @Override
    public void d(l error) {
    }
}
