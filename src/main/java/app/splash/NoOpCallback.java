/*
 * Shared singleton BooleanListener whose callback ignores the result, for callers that must pass a
 * listener but need no response.
 */
package app.splash;

import app.remote.RemoteApi;

public final class NoOpCallback implements RemoteApi.BooleanListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public final void onBooleanResult(boolean flag) {
    }
}
