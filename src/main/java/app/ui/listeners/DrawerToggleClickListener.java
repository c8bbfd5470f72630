/*
 * Toggles the main screen's start-side navigation drawer from a button, reading the drawer layout
 * from the activity on each click.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mellavo.melodymusicplayer.activities.MainActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 8388611 is the start gravity: close the start drawer if open, else open it
        DrawerLayout drawerLayout = activity.drawerLayout;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // The true argument animates both the close and the open.
            activity.drawerLayout.closeDrawer(GravityCompat.START, true);
        } else {
            DrawerLayout layout = activity.drawerLayout;
            layout.openDrawer(GravityCompat.START, true);
        }
    }
}
