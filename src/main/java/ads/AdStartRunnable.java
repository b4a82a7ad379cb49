/*
 * Runs after launch's 1 s delay: it clears the loading dialog, gives any ready interstitial its
 * one show, and then starts the target screen.
 */
package ads;

import android.content.Intent;

/**
 * Posted 1 s after the ad loading view is shown: hides it, shows the interstitial if one is
 * loaded, then starts the screen.
 */
public final class AdStartRunnable implements Runnable {
    public final AdManager adManager;
    public final Intent intent;

    public AdStartRunnable(AdManager adManager, Intent intent) {
        this.adManager = adManager;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (adManager.loadingDialog != null) {
            adManager.loadingDialog.dismiss();
        }
        adManager.showLoadedInterstitial();
        // The screen starts even when no interstitial was ready.
        adManager.context.startActivity(this.intent);
    }
}
