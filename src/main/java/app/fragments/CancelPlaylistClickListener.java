/*
 * Dismisses the bottom sheet it was given when clicked; the add-playlist sheet uses it for its
 * cancel button.
 */
package app.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CancelPlaylistClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public CancelPlaylistClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
