// Stand-in for AWSMobileClient (not served): the result-or-error callback of its calls.
package com.amazonaws.mobile.client;

public interface Callback<R> {

    void onResult(R result);

    void onError(Exception e);
}
