/* Stand-in for HMS tasks (see Task.java). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
