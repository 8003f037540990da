/*
 * Callback that receives an exception reported by the code holding the listener.
 */
package app.event;

public interface ErrorListener {
    void onError(Exception e);
}
