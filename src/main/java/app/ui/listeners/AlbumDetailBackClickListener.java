/*
 * Makes the album detail back button act like the system back press.
 */
package app.ui.listeners;

import android.view.View;

import com.mellavo.melodymusicplayer.activities.AlbumDetailActivity;

public final class AlbumDetailBackClickListener implements View.OnClickListener{

    public final AlbumDetailActivity activity;

    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }

    public AlbumDetailBackClickListener(final AlbumDetailActivity activity) {
        this.activity = activity;
    }

}
