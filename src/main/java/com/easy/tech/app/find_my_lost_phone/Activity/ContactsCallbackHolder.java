/*
 * Implements ContactsAdapter.ContactsListener and keeps the ContactsActivity.ContactLoadTask it
 * was built with in a final field.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import app.contacts.ui.ContactsAdapter;

public final class ContactsCallbackHolder implements ContactsAdapter.ContactsListener {
    public final ContactsActivity.ContactLoadTask outer;

    public ContactsCallbackHolder(ContactsActivity.ContactLoadTask task) {
        this.outer = task;
    }
}
