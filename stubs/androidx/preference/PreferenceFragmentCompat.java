// Stand-in for PreferenceFragmentCompat, over the framework PreferenceFragment.
package androidx.preference;

import android.content.Context;

import androidx.fragment.app.q_2;

public class PreferenceFragmentCompat extends android.preference.PreferenceFragment {

    /** The hosting activity. */
    public final q_2 m() {
        return (q_2) getActivity();
    }

    /** The fragment's context. */
    public final Context S() {
        return getContext();
    }

    /** The preference with the given key, or null. */
    public final Preference a(String key) {
        android.preference.Preference preference = findPreference(key);
        return preference == null ? null : new Preference(preference);
    }
}
