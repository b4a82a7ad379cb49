/*
 * Opens PinMainActivity from the codes page through the fragment's AdManager.launch, so the
 * fragment's view must already exist for adManager to be set.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.codes.PinMainActivity;

public final class PinClickListener implements View.OnClickListener {
    public final CodesFragment owner;

    public PinClickListener(CodesFragment codesFragment) {
        this.owner = codesFragment;
    }

    @Override
    public final void onClick(View view) {
        CodesFragment codesFragment = this.owner;
        codesFragment.adManager.launch(new Intent(codesFragment.activity, PinMainActivity.class));
    }
}
