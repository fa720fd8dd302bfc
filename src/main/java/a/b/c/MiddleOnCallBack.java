/*
 * Receives a status text and a flag; the tests pass lifecycle names such as onResume.
 */
package a.b.c;

public interface MiddleOnCallBack {
    void FiveOnSet(String s, boolean b);
}
