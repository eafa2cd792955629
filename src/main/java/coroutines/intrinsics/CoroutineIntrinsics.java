/*
 * Static facade over coroutine start and interception helpers: each start and intercept method
 * forwards to JvmIntrinsics, and getCoroutineSuspended forwards to IntrinsicsBase.
 */
package coroutines.intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class CoroutineIntrinsics extends IntrinsicsBase {
    public static Continuation startUndispatched(Function2 function, Object obj, Continuation cont) {
        return JvmIntrinsics.startUndispatched(function, obj, cont);
    }

    public static Continuation intercepted(Continuation continuation) {
        return JvmIntrinsics.intercepted(continuation);
    }

    public static Object startUninterceptedOrReturn(Function2 function, Object obj, Continuation cont) {
        return JvmIntrinsics.startUninterceptedOrReturn(function, obj, cont);
    }

    /**
     * The Function3 overload passes two values plus the continuation and forwards to
     * startUninterceptedOrReturn3.
     */
    public static Object startUninterceptedOrReturn(Function3 function, Object obj, Object obj2, Continuation cont) {
        return JvmIntrinsics.startUninterceptedOrReturn3(function, obj, obj2, cont);
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsBase.getCoroutineSuspended();
    }
}
