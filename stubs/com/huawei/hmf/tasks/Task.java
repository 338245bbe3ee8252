/*
 * Stand-in for HMS tasks (com.huawei.hmf.tasks): a task completes once, with a result or an
 * exception, and each listener hears of it when added after or before that.
 */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean done;
    private T result;
    private Exception exception;
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (!done) successListeners.add(listener);
        else if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!done) failureListeners.add(listener);
        else if (exception != null) listener.onFailure(exception);
        return this;
    }

    public void setResult(T value) {
        done = true;
        result = value;
        for (OnSuccessListener<T> listener : successListeners) listener.onSuccess(value);
    }

    public void setException(Exception e) {
        done = true;
        exception = e;
        for (OnFailureListener listener : failureListeners) listener.onFailure(e);
    }
}
