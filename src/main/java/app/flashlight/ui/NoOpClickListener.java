package app.flashlight.ui;

import android.content.DialogInterface;

/**
 * Passed where a dialog button needs a listener object but no action.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Nothing to do; the dialog dismisses itself.
   }
}
