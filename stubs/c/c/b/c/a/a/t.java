// Stand-in for the Play Store library's update component: f.a() gives its update manager.
package c.c.b.c.a.a;

public final class t {
    public final Provider f;

    public t(h module) {
        this.f = new Provider(new b_2(module.context));
    }

    public static final class Provider {
        public final b_2 manager;

        Provider(b_2 manager) {
            this.manager = manager;
        }

        public b_2 a() {
            return manager;
        }
    }
}
