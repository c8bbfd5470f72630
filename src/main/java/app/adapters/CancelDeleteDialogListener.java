package app.adapters;

import android.view.View;

import c.c.b.b.h.d;

/**
 * Closes the confirm sheet only; the options sheet beneath stays open.
 */
public final class CancelDeleteDialogListener implements View.OnClickListener {

    public final d dialog;

    public CancelDeleteDialogListener(d dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
