/*
 * Click listener serving four screens by kind. Kind 0 switches FindAddressActivity's map to normal
 * tiles. Kind 1 opens a speech-pitch dialog on AnnounmentSettingsActivity. Kind 2 opens
 * MobileNumberActivity from HomeFragment if permissions are held. Any other kind backs out of
 * DistrictActivity. Target is an Object cast in each branch, so kind and target type must agree or
 * the click throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import announcer.StringListAdapter;
import app.screens.HomeFragment;
import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.Activity.MobileNumberActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.codes.DistrictActivity;
import com.google.android.gms.maps.GoogleMap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public final class MapTypePitchClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 2 pick named branches; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public MapTypePitchClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FindAddressActivity activity = (FindAddressActivity) target;
                activity.titleView.setText("Normal Map");
                activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // Same three steps as the hybrid, terrain and satellite branches in the other
                // handlers of this package; only the title and map type differ.
                activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            break;
            case 1: {
                AnnounmentSettingsActivity activity = (AnnounmentSettingsActivity) target;
                // Dialog for choosing the speech pitch
                Dialog dialog = new Dialog(activity);
                // Window features take effect only when requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.activity_change_speech_pitch);
                ((TextView) dialog.findViewById(R.id.tv_title)).setText("Change Pitch");
                // The pitch layout is searched with the rv_speech_rate id, the same id the rate
                // dialog uses.
                RecyclerView pitchList = (RecyclerView) dialog.findViewById(R.id.rv_speech_rate);
                RelativeLayout cancelButton = (RelativeLayout) dialog.findViewById(R.id.rel_cancel);
                // Seven pitches from very low to very high; normal sits at position 3, the middle.
                ArrayList<String> pitches = new ArrayList<>();
                pitches.add(activity.getResources().getString(R.string.vlow));
                pitches.add(activity.getResources().getString(R.string.lower));
                pitches.add(activity.getResources().getString(R.string.low));
                pitches.add(activity.getResources().getString(R.string.normal));
                pitches.add(activity.getResources().getString(R.string.high));
                pitches.add(activity.getResources().getString(R.string.higher));
                pitches.add(activity.getResources().getString(R.string.vhigh));
                StringListAdapter adapter = new StringListAdapter(activity, pitches);
                pitchList.setLayoutManager(new GridLayoutManager(activity, 1));
                pitchList.setHasFixedSize(true);
                pitchList.setAdapter(adapter);
                // Kind 1 of TerrainMapSaveLocationClickHandler casts its target to Dialog and
                // dismisses it.
                cancelButton.setOnClickListener(new TerrainMapSaveLocationClickHandler(dialog, 1));
                dialog.show();
            }
            break;
            case 2:{
                HomeFragment fragment = (HomeFragment) target;
                // check perms before open phone number screen
                if (!fragment.hasAllPermissions()) {
                    fragment.requestPermissions();
                } else {
                    Intent intent = new Intent(fragment.activity, MobileNumberActivity.class);
                    fragment.adLoader.launch(intent);
                }
            }
            break;
            default:{
                DistrictActivity activity=(DistrictActivity)target;
                // Kind 3 and any other unmatched value expect a DistrictActivity target.
                activity.onBackPressed();
            }
            break;
        }
    }
}
