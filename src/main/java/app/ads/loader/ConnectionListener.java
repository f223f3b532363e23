/*
 * Callback pair for a connection: ready, or suspended with a code.
 */
package app.ads.loader;

public interface ConnectionListener {

    void onReady();

    void onSuspended(int errorCode);
}
