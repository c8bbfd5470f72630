package app.ui.listeners;

import android.view.View;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class BackPressedClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public BackPressedClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only calls the back-press dispatcher; what the back press does is decided there.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
