package app.listeners;

import android.content.Intent;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.ContactsActivity;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.ISD_Codes_List;

import app.screens.CodesFragment;

/**
 * kind 0 expects a ContactsActivity and goes back. Any other kind expects a CodesFragment and
 * opens the ISD code list through its adManager.
 */
public final class ContactsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContactsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ContactsActivity) this.target).onBackPressed();
                return;
            default: {
                CodesFragment fragment = (CodesFragment) this.target;
                fragment.adManager.launch(new Intent(fragment.activity, ISD_Codes_List.class));
                return;
            }
        }
    }
}
