package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mellavo.melodymusicplayer.activities.MainActivity;

/**
 * Toggles the start drawer of MainActivity's drawerLayout on each click.
 */
public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 8388611 is the start gravity: close the start drawer if open, else open it
        DrawerLayout drawerLayout = activity.drawerLayout;
        View drawerView = drawerLayout.e(8388611);
        // A missing start drawer counts as closed here.
        if (drawerView != null ? drawerLayout.m(drawerView) : false) {
            activity.drawerLayout.b(8388611, true);
        } else {
            DrawerLayout layout = activity.drawerLayout;
            View startDrawer = layout.e(8388611);
            // With no start drawer, the click throws IllegalArgumentException naming the gravity
            // instead of doing nothing.
            if (startDrawer == null) {
                throw new IllegalArgumentException(c.a.a.a.a_2.k("No drawer view found with gravity ")
                        .append(DrawerLayout.j(8388611)).toString());
            }
            layout.p(startDrawer, true);
        }
    }
}
