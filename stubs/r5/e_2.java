// Stand-in for Kotlin's Intrinsics under its minified name: hands on to kotlin-stdlib.
package r5;

import kotlin.jvm.internal.Intrinsics;

public class e_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
