// Stand-in for linc.com.amplituda.callback.AmplitudaErrorListener (Amplituda, not served by the registry).
package linc.com.amplituda.callback;

import linc.com.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
