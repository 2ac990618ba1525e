// Stand-in for the shrunk null-check helper d.j.b.d_2, which no registry serves: each check is handed on to
// kotlin-stdlib's Intrinsics, which does that work.
package d.j.b;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    /** Throws when the parameter named name is null. */
    public static void d(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when the value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws when the value of the expression is null. */
    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Whether the two values are equal, nulls included. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
