package apps.syrupy.secureflashlighttorch

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * The main screen's image buttons, used from layouts.
 */
class VectorDrawableButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
