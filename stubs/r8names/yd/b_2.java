// Stand-in for R8's name of Firebase components' provider as app.tasks.TaskRunnable case 8 hands it on
// (none of its members is called).
package yd;

public interface b_2 {
}
