package navigation;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * String.format(format, *args) as R8 outlined it (app.callbacks2.FragmentCallback case 20 joins address
 * and city with it): the first count args are formatted, and the result is checked non-null with message.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String format(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
