package app.reply.listeners;

import a.b.c.h;

/**
 * Base of the reply editor and the notification screen.
 */
public class BaseActivity extends h {
}
