/*
 * Receives one boolean telling whether a watched ad granted its reward.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean rewarded);
}
