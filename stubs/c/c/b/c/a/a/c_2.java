// Stand-in for the Play Store library's update options: c(type) gives a builder a_2, whose b(flag)
// sets the flag and a() builds the options.
package c.c.b.c.a.a;

public final class c_2 {
    public final int type;
    public final boolean flag;

    c_2(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    public static a_2 c(int type) {
        return new a_2(type);
    }

    public static final class a_2 {
        public final int type;
        public boolean flag;

        a_2(int type) {
            this.type = type;
        }

        public a_2 b(boolean flag) {
            this.flag = flag;
            return this;
        }

        public c_2 a() {
            return new c_2(type, flag);
        }
    }
}
