/*
 * Runs each test under Robolectric with a local backend server started before the application
 * starts, then resets app state after the test. Both hooks reach their classes through the
 * sandbox, so the static server field set here is the one the test classes read.
 */
package com.torsavio.freevpn;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import standin.backend.BackendServer;

/** Robolectric as the app's host, with the backend stand-in up before the application starts. */
public class AppRunner extends RobolectricTestRunner {
    /**
     * Kept from beforeTest because afterTest gets no sandbox parameter and must reach the same
     * class loader.
     */
    private Sandbox sandbox;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        // Called reflectively on the sandbox's copy of Backend, because a direct call would set
        // the field in the runner's class loader, not the tests'. It runs before super.beforeTest
        // so the server exists when the app starts.
        sandbox.bootstrappedClass(Backend.class).getMethod("start").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            sandbox.bootstrappedClass(AppDriver.class).getMethod("resetAppState").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    /** The one backend stand-in of the sandbox. */
    public static final class Backend {
        public static BackendServer server;

        public static void start() throws IOException {
            // Only the first test in a sandbox starts a server. Later tests reuse it, so its
            // request log keeps growing.
            if (server == null) {
                server = BackendServer.startLocal();
            }
        }
    }
}
