/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package a.b.c;

public interface MiddleApplcaitonCallBack {
}
