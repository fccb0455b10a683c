/*
 * Static helpers that build, start, cancel and query coroutines over kotlin.coroutines contexts. b
 * and f merge a scope's context with an extra one through z_2.b, pick a coroutine object by start
 * mode and start it with H0. g runs a block while parking the calling thread until the coroutine
 * completes, then rethrows any failure it recorded. h runs a block under a changed context,
 * choosing among three ways by how the new context differs from the caller's. c and e read the
 * element under key f1_2.b_2.v from a scope's context, named job here, to cancel it or report its
 * state.
 */
package kotlinx.coroutines;

import app.adapters.BindingAdapters;
import app.resources.ImageResourcesKt;
import app.ui.support.ViewHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.LockSupport;

public final class g_2 {

    /**
     * Adds u0_2.f() to the context only when it has no element under key f1_2.b_2.v; a context
     * that already has one is wrapped unchanged.
     */
    public static final kotlinx.coroutines.internal.c_2 a(CoroutineContext coroutineContext) {
        return new kotlinx.coroutines.internal.c_2(coroutineContext.get(f1_2.b_2.v) == null ? coroutineContext.plus(androidx.fragment.app.u0_2.f()) : coroutineContext);
    }

    /**
     * Bits of i act as default flags: bit 1 replaces the given context with EmptyCoroutineContext,
     * and bit 2 sets the start mode to 1, otherwise 0; for example i = 3 gives an empty context
     * and mode 1.
     */
    public static k0_2 b(f0_2 footerLambda, CoroutineContext coroutineContext, Function2 function2, int i) {
        k0_2 eagerJobCoroutine;
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        int i2;
        if ((i & 2) != 0) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        CoroutineContext newCoroutineContext = z_2.b(footerLambda, coroutineContext);
        if (i2 == 2) {
            eagerJobCoroutine = new l1_2<>(newCoroutineContext, function2);
        } else {
            eagerJobCoroutine = new k0_2<>(newCoroutineContext, true);
        }
        // H0 receives the mode, the coroutine itself and the block, and that same object is
        // returned as the handle.
        eagerJobCoroutine.H0(i2, eagerJobCoroutine, function2);
        return eagerJobCoroutine;
    }

    public static final void c(f0_2 footerLambda, CancellationException cancellationException) {
        CoroutineContext coroutineContext = footerLambda.getCoroutineContext();
        int i = f1_2.l;
        f1_2 job = coroutineContext.get(f1_2.b_2.v);
        // A scope without a job element is an error, not a silent no-op.
        if (job != null) {
            job.i(cancellationException);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + footerLambda).toString());
    }

    /**
     * The scope coroutine is built from the caller's own continuation and context before the block
     * is run.
     */
    public static final Object d(Function2 function2, Continuation continuation) {
        kotlinx.coroutines.internal.p_2 scopeCoroutine = new kotlinx.coroutines.internal.p_2<>(continuation, continuation.getContext());
        return ViewHelpers.runSuspendBlock(scopeCoroutine, scopeCoroutine, function2);
    }

    public static final boolean e(f0_2 footerLambda) {
        CoroutineContext coroutineContext = footerLambda.getCoroutineContext();
        int i = f1_2.l;
        f1_2 job = coroutineContext.get(f1_2.b_2.v);
        // A context with no job element always reports true.
        return job != null ? job.b() : true;
    }

    /**
     * Same default-flag scheme as b, but here the caller's mode i is kept unless bit 2 is set;
     * mode 2 builds m1_2 from the block and any other mode builds v1_2, so i = 2 with i2 = 0
     * yields m1_2.
     */
    public static v1_2 f(f0_2 footerLambda, CoroutineContext coroutineContext, int i, Function2 function2, int i2) {
        v1_2 lazyDeferredCoroutine;
        if ((i2 & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            i = 1;
        }
        CoroutineContext newCoroutineContext = z_2.b(footerLambda, coroutineContext);
        if ((i == 2 ? 1 : 0) != 0) {
            lazyDeferredCoroutine = new m1_2(newCoroutineContext, function2);
        } else {
            lazyDeferredCoroutine = new v1_2(newCoroutineContext, true);
        }
        lazyDeferredCoroutine.H0(i, lazyDeferredCoroutine, function2);
        return lazyDeferredCoroutine;
    }

    public static final Object g(n1_2 composeLayoutPlatform, Function2 function2) throws InterruptedException {
        Thread currentThread = Thread.currentThread();
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
        ContinuationInterceptor continuationInterceptor = composeLayoutPlatform.get(key);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        u0_2 eventLoop;
        CoroutineContext context;
        // With no interceptor, a fresh loop from y1_2.a() is added into the context; otherwise the
        // context is used as given and the loop comes from y1_2.a.get().
        if (continuationInterceptor == null) {
            eventLoop = y1_2.a();
            context = z_2.a(emptyContext, CoroutineContext.DefaultImpls.plus(composeLayoutPlatform, eventLoop), true);
            // p0_2.a is added only when the context still has no interceptor, so one supplied by
            // the caller is kept.
            kotlinx.coroutines.scheduling.c_2 defaultDispatcher = p0_2.a;
            if (context != defaultDispatcher && context.get(key) == null) {
                context = context.plus(defaultDispatcher);
            }
        } else {
            if (continuationInterceptor instanceof u0_2) {
                u0_2 interceptorLoop = (u0_2) continuationInterceptor;
            }
            eventLoop = y1_2.a.get();
            context = z_2.a(emptyContext, composeLayoutPlatform, true);
            kotlinx.coroutines.scheduling.c_2 defaultDispatcher = p0_2.a;
            if (context != defaultDispatcher && context.get(key) == null) {
                context = context.plus(defaultDispatcher);
            }
        }
        e blockingCoroutine = new e<>(context, currentThread, eventLoop);
        blockingCoroutine.H0(1, blockingCoroutine, function2);
        u0_2 eventLoop2 = blockingCoroutine.y;
        // D0(false) before the wait is paired with B0(false) in the finally block, so the pair
        // stays balanced even when the wait throws.
        if (eventLoop2 != null) {
            int i = u0_2.A;
            eventLoop2.D0(false);
        }
        try {
            // Park the thread until the coroutine completes or the thread is interrupted.
            while (true) {
                // An interrupt is first reported to the coroutine through B and then rethrown to
                // the caller.
                if (Thread.interrupted()) {
                    InterruptedException interruptedException = new InterruptedException();
                    blockingCoroutine.B(interruptedException);
                    throw interruptedException;
                }
                // The park time comes from F0() on the loop, or Long.MAX_VALUE without one;
                // parkNanos can return early, so completion is checked again on every pass.
                long processNextEvent = eventLoop2 != null ? eventLoop2.F0() : Long.MAX_VALUE;
                if (blockingCoroutine.k0()) {
                    break;
                }
                LockSupport.parkNanos(blockingCoroutine, processNextEvent);
            }
        } finally {
            if (eventLoop2 != null) {
                int i2 = u0_2.A;
                eventLoop2.B0(false);
            }
        }
        // A final state of type u_2 carries a failure in its field a, which is rethrown unchanged;
        // any other state is returned as the result.
        Object unboxState = ImageResourcesKt.unboxState(blockingCoroutine.h0());
        u_2 completionFailure = unboxState instanceof u_2 ? (u_2) unboxState : null;
        if (completionFailure != null) {
            throw sneakyThrow(completionFailure.a);
        }
        return unboxState;
    }

    public static final Object h(CoroutineContext coroutineContext, Function2 function2, Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        CoroutineContext newContext;
        // The fold over the given context with a0_2.v decides the merge: false joins it with plus,
        // true goes through z_2.a.
        if (!(Boolean) coroutineContext.fold(Boolean.FALSE, a0_2.v)) {
            newContext = context.plus(coroutineContext);
        } else {
            newContext = z_2.a(context, coroutineContext, false);
        }
        // The merged context is passed to u0_2.Z before any of the three paths runs.
        androidx.fragment.app.u0_2.Z(newContext);
        Object obj;
        // Same context: run directly in a p_2. Same interceptor but a different context: run in a
        // d2_2 with u_2.c applied and undone by u_2.a in a finally. Different interceptor: start
        // an n0_2 and take its result from I0().
        if (newContext == context) {
            kotlinx.coroutines.internal.p_2 scopeCoroutine = new kotlinx.coroutines.internal.p_2<>(continuation, newContext);
            obj = ViewHelpers.runSuspendBlock(scopeCoroutine, scopeCoroutine, function2);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            if (Intrinsics.areEqual(newContext.get(key), context.get(key))) {
                d2_2 undispatchedCoroutine = new d2_2<>(continuation, newContext);
                Object oldState = kotlinx.coroutines.internal.u_2.c(newContext, null);
                try {
                    obj = ViewHelpers.runSuspendBlock(undispatchedCoroutine, undispatchedCoroutine, function2);
                } finally {
                    kotlinx.coroutines.internal.u_2.a(newContext, oldState);
                }
            } else {
                n0_2 dispatchedCoroutine = new n0_2<>(continuation, newContext);
                try {
                    BindingAdapters.resumeCancellable(androidx.fragment.app.u0_2.t0(androidx.fragment.app.u0_2.M(dispatchedCoroutine, dispatchedCoroutine, function2)), Unit.INSTANCE, null);
                } catch (Throwable th) {
                    // A failure while starting is handed to the coroutine through resumeWith and
                    // also rethrown to the caller.
                    dispatchedCoroutine.resumeWith(androidx.fragment.app.u0_2.N(th));
                    throw th;
                }
                obj = dispatchedCoroutine.I0();
            }
        }
        return obj;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // No value is ever returned; the RuntimeException return type only lets callers write
        // throw sneakyThrow(x) so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
