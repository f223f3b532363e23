// Stand-in for AppCompatActivity: applies the night mode set through e.i_2.z to the activity's
// resources at creation, so the DayNight theme follows it.
package e;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Calendar;

public class d_2 extends androidx.fragment.app.q_2 {
    private int themeId;

    @Override
    public void setTheme(int resid) {
        themeId = resid;
        super.setTheme(resid);
    }

    /**
     * The mode is read only here. AppCompat recreates running activities when the default night
     * mode changes, but here an activity already created keeps its old mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int night;
        if (i_2.mode == 0) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            night = hour >= 22 || hour < 6 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        } else if (i_2.mode == 1) {
            night = Configuration.UI_MODE_NIGHT_NO;
        } else if (i_2.mode == 2) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else {
            night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        Resources resources = getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) != night) {
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            // The theme is built again, so that a DayNight parent takes the new mode.
            if (themeId != 0) {
                Resources.Theme theme = resources.newTheme();
                theme.applyStyle(themeId, true);
                getTheme().setTo(theme);
            }
        }
        super.onCreate(savedInstanceState);
        // The window decor is set up at creation, as the support library does.
        getWindow().getDecorView();
    }
}
