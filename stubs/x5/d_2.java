// Stand-in for Kotlin's minified text helpers: trim hands on to kotlin-stdlib.
package x5;

import kotlin.text.StringsKt;

public class d_2 {
    public static CharSequence o(CharSequence text) {
        return StringsKt.trim(text);
    }
}
