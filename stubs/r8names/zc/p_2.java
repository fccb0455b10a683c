// Stand-in for R8's name of Firebase components' optional provider as app.tasks.TaskRunnable case 8
// uses it: the pending callback (a), the provider once given (b) and the sentinel that marks none (d).
package zc;

public final class p_2 {
    public static final yd.b_2 d = new yd.b_2() {
    };

    public yd.a_2.a_3 a;
    public volatile yd.b_2 b = d;

    public p_2(yd.a_2.a_3 a) {
        this.a = a;
    }
}
