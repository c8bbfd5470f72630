/*
 * Starts an image picker from the hosting background screen when the custom slot is tapped. It
 * does nothing while the adapter has no listener.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.mellavo.melodymusicplayer.activities.BackgroundActivity;

public final class PickImageClickListener implements View.OnClickListener {

    public final BackgroundAdapter adapter;

    public PickImageClickListener(BackgroundAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter.BackgroundSelectionListener listener = adapter.listener;
        if (listener != null) {
            BackgroundActivity.SelectionListener backgroundActivity = (BackgroundActivity.SelectionListener) listener;

            try {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picker belongs to the hosting screen, so that screen handles the chosen
                // image, not this class.
                backgroundActivity.picker.launch(intent, null);
            } catch (ActivityNotFoundException ex) {
                // When no app can handle the pick intent, the error is only printed and the tap
                // has no visible effect.
                ex.printStackTrace();
            }
        }
    }
}
