/*
 * Re-applies the main screen background through MediaHelper whenever the launched activity
 * returns. The result code and data are ignored, so a cancelled return also triggers it.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.MainActivity;

public final class MainLayoutResultCallback implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;
    public final ConstraintLayout layout;

    @Override
    public final void onActivityResult(final ActivityResult result) {
        MainActivity activity = this.activity;
        ConstraintLayout layout = this.layout;
        MediaHelper.applyBackground(activity, layout);
    }

    public MainLayoutResultCallback(final MainActivity activity, final ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

}
