/*
 * Builds a retry handler for an Observable's error stream, with exponential backoff. The retry
 * delay and retry count come from FireBaseManager when the handler is created. Each error is
 * zipped with an attempt number from 1 to maxRetries+1. decideRetry marks an error with -100 when
 * its type is not listed or the retries are used up. retryDelay turns that mark into an error that
 * ends retrying, and otherwise into a timer whose emission signals one more attempt. The shape
 * fits Observable.retryWhen.
 */
package com.galdedex.assistmanager.networkmanager.newarch.Rx;

import androidx.core.util.Pair;

import com.galdedex.assistmanager.firebase.manager.FireBaseManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public class RetryAPI {
    /**
     * Reads the settings once per call, so each handler keeps the values that were current when it
     * was built.
     */
    private static Function createRetryFunction(final TimeUnit timeUnit, final Class... retryExceptions) {
        long delay = FireBaseManager.getRetryDelay();
        long retryCount = FireBaseManager.getNumOfRetries();
        final long retryDelay = delay;
        final int maxRetries = (int) retryCount;

        return errors -> applyRetry(maxRetries, retryExceptions, retryDelay, timeUnit, (Observable) errors);
    }

    // A count of -100 marks an error that must not be retried.
    private static Pair decideRetry(int maxRetries, Class[] retryExceptions, Throwable throwable, Integer count) {
        // Example: with maxRetries 3, the fourth error is paired with count 4 and is given up even
        // if its type is retryable.
        if (count == maxRetries + 1) {
            return new Pair<>(throwable, -100);
        }
        if (retryExceptions != null) {
            for (Class c : retryExceptions) {
                if (c.isInstance(throwable)) {
                    return new Pair<>(throwable, count);
                }
            }
        }
        return new Pair<>(throwable, -100);
    }

    private static ObservableSource retryDelay(long retryDelay, TimeUnit timeUnit, Pair pair) {
        int count = (int) pair.second;
        if (count == -100)
            return Observable.error((Throwable) pair.first);
        // The wait is retryDelay raised to the attempt number. For example, a delay of 2 gives 2,
        // 4 and 8 units for attempts 1 to 3.
        return Observable.timer((long) Math.pow(retryDelay, (int) count), timeUnit);
    }

    private static Observable applyRetry(int maxRetries, Class[] retryExceptions, long retryDelay, TimeUnit timeUnit, Observable errors) {
        // zipWith pairs each incoming error with the next number of the range, so at most
        // maxRetries+1 errors are ever examined.
        return errors.zipWith(Observable.range(1, maxRetries + 1), (BiFunction<Throwable, Integer, Pair>) (throwable, count) -> decideRetry(maxRetries, retryExceptions, throwable, count))
                .flatMap(pair -> retryDelay(retryDelay, timeUnit, (Pair) pair));
    }

    public static Function<Observable<? extends Throwable>, Observable<?>> retryWithExponentialBackOff() {
        // Only SocketTimeoutException is retried, and the computed waits are in microseconds.
        return createRetryFunction(TimeUnit.MICROSECONDS, SocketTimeoutException.class);
    }

}
