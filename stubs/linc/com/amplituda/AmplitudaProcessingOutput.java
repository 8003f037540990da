// Stand-in for linc.com.amplituda.AmplitudaProcessingOutput (Amplituda, not served by the registry).
package linc.com.amplituda;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    /** Hands the result to success, or the failure to error. */
    public void get(AmplitudaSuccessListener<T> success, AmplitudaErrorListener error) {
        if (result != null) {
            success.onSuccess(result);
        } else {
            error.onError(this.error);
        }
    }
}
