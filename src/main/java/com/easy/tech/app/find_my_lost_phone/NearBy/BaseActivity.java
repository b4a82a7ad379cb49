/*
 * An AppCompat base activity whose only override, onDestroy, just defers to the superclass.
 */
package com.easy.tech.app.find_my_lost_phone.NearBy;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
