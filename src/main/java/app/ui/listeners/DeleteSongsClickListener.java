/*
 * Asks for confirmation before deleting the selected songs. Each click builds a fresh bottom sheet
 * from the delete layout and sets its heading and message to the plural wording. It then wires the
 * delete button to SelectionDeleteClickListener and the cancel button to
 * DialogDismissClickListener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.SelectionActivity;

public final class DeleteSongsClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public DeleteSongsClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.layout_delete_song_bottomsheet);
        // These lookups only work after setContentView. If the layout lacks any of these ids, the
        // cast view is null and the following setText or setOnClickListener call throws.
        TextView headingView = (TextView) dialog.findViewById(R.id.textView_delete_song_heading);
        TextView messageView = (TextView) dialog.findViewById(R.id.textView_delete_song_message);
        headingView.setText(R.string.delete_songs);
        messageView.setText(R.string.are_you_sure_you_want_to_delete_this_songs);
        TextView deleteView = (TextView) dialog.findViewById(R.id.textView_delete_song);
        TextView cancelView = (TextView) dialog.findViewById(R.id.textView_cancel_delete_song);
        deleteView.setOnClickListener(new SelectionDeleteClickListener(activity, dialog));
        cancelView.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }
}
