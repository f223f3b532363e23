// Stand-in for the services' ApiKey: a key of the manager's entries.
package app.ads.loader;

public class a_2<T> {
}
