/* Stand-in for Google Play services' tasks: the result of a call to the sign-in stand-in, done at once. */
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {

    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // Runs at once and ignores the activity, unlike Play services.
        listener.onComplete(this);
        return this;
    }
}
