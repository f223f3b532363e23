// Stand-in for the services' RootTelemetryConfigManager: one per process, holding the config.
package b3;

public class m_2 {
    private static final m_2 instance = new m_2();

    public n_2 a;

    public static m_2 a() {
        return instance;
    }
}
