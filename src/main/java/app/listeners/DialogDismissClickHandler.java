/*
 * Click listener that closes its dialog. Kind 0 calls cancel, which also runs any cancel listener
 * set on the dialog. Every other kind calls dismiss, which does not run that listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickHandler implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissClickHandler(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0: {
                Dialog dialog = this.dialog;
                dialog.cancel();
            }
            break;
            default:{
                Dialog dialog = this.dialog;
                dialog.dismiss();
            }
            break;
        }
    }
}
