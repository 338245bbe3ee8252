/* Stand-in for HMS tasks (see Task.java). */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
