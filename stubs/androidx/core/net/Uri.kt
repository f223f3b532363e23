// Stand-in for core-ktx's String.toUri(): the framework's Uri.parse.
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
