/*
 * Dismisses only the delete-confirmation sheet it was built with, leaving the playlist and the
 * options sheet beneath it untouched.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CancelDeleteDialogListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public CancelDeleteDialogListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
