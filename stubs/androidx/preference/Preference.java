// Stand-in for the preference library's Preference: wraps a framework preference and hands its
// change events to a d_2.
package androidx.preference;

import java.io.Serializable;

public class Preference {
    private final android.preference.Preference preference;

    public Preference(android.preference.Preference preference) {
        this.preference = preference;
    }

    public void setOnPreferenceChangeListener(d_2 listener) {
        preference.setOnPreferenceChangeListener((changed, newValue) -> listener.a(this, (Serializable) newValue));
    }

    public interface d_2 {
        boolean a(Preference preference, Serializable newValue);
    }
}
