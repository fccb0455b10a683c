// Stand-in for R8's name of Firebase components' deferred provider as app.tasks.TaskRunnable case 8
// uses it: a_3, the handler told of the provider once it is given (h).
package yd;

public interface a_2 {
    interface a_3 {
        void h(b_2 provider);
    }
}
