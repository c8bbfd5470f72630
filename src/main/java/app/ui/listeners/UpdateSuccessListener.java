package app.ui.listeners;

import app.tasks.OnSuccessListener;
import com.mellavo.melodymusicplayer.activities.MainActivity;

import java.util.Objects;

/**
 * Starts the update flow when the returned info passes the checks below.
 */
public final class UpdateSuccessListener implements OnSuccessListener<c.c.b.c.a.a.a_2> {

    public final MainActivity activity;

    @Override
    public final void onSuccess(final c.c.b.c.a.a.a_2 info) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);

        // && binds tighter than ||, so a value of 3 from o() is enough on its own.
        if (info.o() == 2 && info.j(c.c.b.c.a.a.c_2.c(1).a()) != null || info.o() == 3) {
            c.c.b.c.a.a.b_2 updateManager = activity.updateManager;
            c.c.b.c.a.a.c_2.a_2 builder = c.c.b.c.a.a.c_2.c(1);
            builder.b(true);
            updateManager.b(info, activity, builder.a());
        }
    }

    public UpdateSuccessListener(final MainActivity activity) {
        this.activity = activity;
    }

}
