/*
 * Click listener serving three screens by kind. Kind 0 copies FindAddressActivity's address text
 * to the clipboard and reports the result in a toast. Kind 1 opens a speech-rate dialog on
 * AnnounmentSettingsActivity. Any other kind opens the privacy policy page from HomeFragment.
 * Target is an Object cast in each branch, so a wrong pairing throws ClassCastException on click.
 * The rate dialog's cancel button uses kind 1 of HybridMapLocationClickHandler to dismiss the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import announcer.StringListAdapter;
import app.screens.HomeFragment;
import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;

public final class CopyAndRateClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CopyAndRateClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:{
                FindAddressActivity activity = (FindAddressActivity) target;
                String caption;
                // Empty text counts as failure: nothing is copied and the toast says so.
                // Whitespace-only text is not empty, so it is copied.
                if (activity.addressText.getText().toString().isEmpty()) {
                    caption = "Something went wrong!";
                } else {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); //to  copy text from TextView
                    // A null label is allowed. The text is read from the view again here, at click
                    // time.
                    ClipData clip = ClipData.newPlainText(null, activity.addressText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    caption = "Copied Successfully!";
                }
                Toast.makeText(activity, caption, Toast.LENGTH_SHORT).show(); //simple information display
            }
            break;
            case 1:{
                AnnounmentSettingsActivity activity = (AnnounmentSettingsActivity) target;
                // Dialog for choosing the speech rate
                Dialog dialog = new Dialog(activity);
                // Has to come before setContentView, because window features can't be requested
                // once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent background means only the inflated layout draws, without the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.activity_change_speech_rate);
                ((TextView) dialog.findViewById(R.id.tv_title)).setText("Change Speech Rate");
                RecyclerView rateList = (RecyclerView) dialog.findViewById(R.id.rv_speech_rate);
                RelativeLayout cancelButton = (RelativeLayout) dialog.findViewById(R.id.rel_cancel);
                // Five rates in ascending order, very slow to very fast, so the adapter sees them
                // at positions 0 to 4.
                ArrayList<String> rates = new ArrayList<>();
                rates.add(activity.getResources().getString(R.string.vslow));
                rates.add(activity.getResources().getString(R.string.slow));
                rates.add(activity.getResources().getString(R.string.normal));
                rates.add(activity.getResources().getString(R.string.fast));
                rates.add(activity.getResources().getString(R.string.vfast));
                StringListAdapter adapter = new StringListAdapter(activity, rates);
                // A single span makes the grid one column. Fixed size tells RecyclerView that
                // adapter changes don't resize the list.
                rateList.setLayoutManager(new GridLayoutManager(activity, 1));
                rateList.setHasFixedSize(true);
                rateList.setAdapter(adapter);
                cancelButton.setOnClickListener(new HybridMapLocationClickHandler(dialog, 1));
                dialog.show();
            }
            break;
            default:{
                HomeFragment fragment = (HomeFragment) target;
                // Opens the page with ACTION_VIEW. If no installed app can handle the intent,
                // startActivity throws ActivityNotFoundException.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/p/privacy-policy.html")));
            }
            break;
        }
    }
}
