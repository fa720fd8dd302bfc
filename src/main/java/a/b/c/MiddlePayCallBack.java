/*
 * Receives one boolean telling whether a payment succeeded.
 */
package a.b.c;

public interface MiddlePayCallBack {
    void PayResult(boolean success);
}
