// Stand-in for the Play Store library's update component: f.a() gives its update manager.
package c.c.b.c.a.a;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class t {
    public final Provider f;

    public t(h module) {
        this.f = new Provider(new AppUpdateManager(module.context));
    }

    public static final class Provider {
        public final AppUpdateManager manager;

        Provider(AppUpdateManager manager) {
            this.manager = manager;
        }

        public AppUpdateManager a() {
            return manager;
        }
    }
}
