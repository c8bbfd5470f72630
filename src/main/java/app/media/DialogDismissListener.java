package app.media;

import android.view.View;

import c.c.b.b.h.d;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
public final class DialogDismissListener implements View.OnClickListener {
    
    public final d dialog ;

    public DialogDismissListener(d dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
