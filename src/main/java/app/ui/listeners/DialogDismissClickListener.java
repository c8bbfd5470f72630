/*
 * Dismisses the given bottom sheet dialog on click.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(final View view) {
        AppCompatDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogDismissClickListener(final BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

}
