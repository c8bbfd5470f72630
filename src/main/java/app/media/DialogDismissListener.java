/*
 * Closes the bottom sheet given at construction on any click; SongInfoListener uses it for the
 * info sheet's cancel button.
 */
package app.media;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    
    public final BottomSheetDialog dialog ;

    public DialogDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
