/*
 * Opens a second dialog with the licenses text, parsed from an HTML string resource, a title and
 * an OK button wired to NoOpClickListener.
 */
package app.flashlight.ui;

import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AlertController;

import apps.syrupy.secureflashlighttorch.MainActivity;
import apps.syrupy.secureflashlighttorch.R;

public final class LicensesClickListener implements DialogInterface.OnClickListener {

   public final MainActivity activity;

   public LicensesClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      h4.b_2 builder = new h4.b_2(activity);
      // Html.fromHtml turns the resource's markup into styled text before it is placed in the
      // dialog.
      Spanned content = Html.fromHtml(activity.getString(R.string.dialog_licenses_content));
      AlertController.b_2 params = builder.a;
      // The message is set straight on the builder's params field f, not through a builder method.
      params.f = content;
      builder.g(R.string.dialog_licenses_title);
      builder.f(R.string.dialog_licenses_ok, new NoOpClickListener());
      params.m = true;
      builder.a().show();
   }
}
