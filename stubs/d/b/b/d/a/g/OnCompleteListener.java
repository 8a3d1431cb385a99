// Part of the Play Core task stand-in: told once a task has completed.
package d.b.b.d.a.g;

public interface OnCompleteListener<T> {
    void onComplete(r<T> task);
}
