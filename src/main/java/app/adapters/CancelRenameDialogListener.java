/*
 * Closes the rename sheet without saving, so the typed text is dropped and the playlist options
 * sheet stays open.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CancelRenameDialogListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public CancelRenameDialogListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
