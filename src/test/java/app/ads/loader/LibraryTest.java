/*
 * Tests the reporting and findRetryConfig of AdLoadResultCallback, and the custom-tabs Proxy.
 * setUp installs a handler that keeps a copy of each handled message. It also assigns a fresh
 * b3.n_2 to b3.m_2.a().a, which reports read back as version 7, period 2000 ms and 40 max calls.
 * report runs g for feature 4, with or without an entry under a new key, then drains the main
 * looper and returns the lone payload. Service plays the remote side for the Proxy tests.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static final String TOKEN = "android.support.customtabs.ICustomTabsService";
    private final List<Message> posted = new ArrayList<>();
    private Handler handler;
    private long before;

    @Before
    public void setUp() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the looper recycles the message after handleMessage
                // returns, which clears its fields.
                posted.add(Message.obtain(msg));
            }
        };
        b3.m_2.a().a = new b3.n_2(7, true, true, 2000, 40);
        // Taken before any report, so it is the lower bound for a kept endTime.
        before = System.currentTimeMillis();
    }

    /** Runs g(task) for feature 4 with the entry (if any) and returns the one message-18 report, or null. */
    private d0_2 report(boolean ready, v_2<?> entry, long startTime, t3.g_2<Object> task) {
        d_2 manager = new d_2(handler, ready);
        a_2<Object> key = new a_2<>();
        if (entry != null) manager.r.put(key, entry);
        // The last argument lies 250 ms before now, which assertTimes expects back as elapsedMs
        // when timing is kept.
        new AdLoadResultCallback<Object>(manager, 4, key, startTime, SystemClock.elapsedRealtime() - 250).g(task);
        // Messages posted to the main looper run only when it is drained; without idling, posted
        // would stay empty.
        shadowOf(Looper.getMainLooper()).idle();
        if (posted.isEmpty()) return null;
        assertEquals(1, posted.size());
        Message msg = posted.remove(0);
        assertEquals(18, msg.what);
        return (d0_2) msg.obj;
    }

    private d0_2 report(v_2<?> entry, long startTime, t3.g_2<Object> task) { return report(true, entry, startTime, task); }

    private static v_2<?> entry(b3.d_2 retry, boolean rootLimits, int calls) {
        // Client code 9 comes back as clientCode; a null retry config leaves the client's second
        // argument null instead of wrapping it.
        return new v_2<>(new b3.b_2<>(9, retry == null ? null : new b3.p0_2(retry), rootLimits), calls);
    }

    private static t3.g_2<Object> ok() { return new t3.g_2<>(true, false, null); }

    private static t3.g_2<Object> failed(Exception e) { return new t3.g_2<>(false, false, e); }

    /** The report's "statusCode/resultCode" for the task's outcome. */
    private String codes(t3.g_2<Object> task) {
        d0_2 r = report(entry(null, false, 0), 1234, task);
        return r.invocation.statusCode + "/" + r.invocation.resultCode;
    }

    private static void assertLimits(d0_2 r, int version, int periodMs, int maxCalls) {
        assertEquals(version + "/" + periodMs + "/" + maxCalls, r.configVersion + "/" + r.periodMs + "/" + r.maxCalls);
    }

    /** Asserts the times: kept (start 1234, end now, 250 ms elapsed) or dropped (0, 0, -1). */
    private void assertTimes(d0_2 r, boolean kept) {
        long end = r.invocation.endTime;
        // endTime comes from the clock when g runs, so the check can only require a range between
        // setUp and now.
        assertTrue(kept ? end >= before && end <= System.currentTimeMillis() : end == 0);
        assertEquals(kept ? 1234 : 0, r.invocation.startTime);
        assertEquals(kept ? 250 : -1, r.invocation.elapsedMs);
    }

    @Test
    public void reportCarriesStatusAndResultCodeOfEachOutcome() {
        // Outcomes map to codes: success gives 0/0 and the second flag set gives 100/-1. A z2.b_2
        // carries its Status code and the inner code, or -1 when there is none. Any other
        // exception gives 101/-1.
        assertEquals("0/0", codes(ok()));
        assertEquals("100/-1", codes(new t3.g_2<>(false, true, null)));
        assertEquals("8/16", codes(failed(new z2.b_2(new Status(8, new y2.b_2(16))))));
        assertEquals("7/-1", codes(failed(new z2.b_2(new Status(7, null)))));
        assertEquals("101/-1", codes(failed(new RuntimeException("x"))));
    }

    @Test
    public void reportTakesIdsLimitsAndTimesFromRootConfig() {
        d0_2 r = report(entry(null, false, 0), 1234, ok());
        assertEquals(4, r.invocation.featureId);
        assertEquals(9, r.invocation.clientCode);
        assertNull(r.invocation.moduleId);
        assertNull(r.invocation.moduleVersion);
        assertLimits(r, 7, 2000, 40);
        assertTimes(r, true);
        // No timing without a positive start time, or when the root config turns timing off.
        assertTimes(report(entry(null, false, 0), 0, ok()), false);
        b3.m_2.a().a = new b3.n_2(7, true, false, 2000, 40);
        assertTimes(report(entry(null, false, 0), 1234, ok()), false);
    }

    @Test
    public void missingRootConfigGivesDefaultsAndSkipsConnectionConfig() {
        // The defaults replace every root value, including the timing switch, which then leaves
        // times kept.
        b3.m_2.a().a = null;
        // The connection config is off (it would rule the feature out), yet the report is posted.
        d0_2 r = report(entry(new b3.d_2(false, false, null, 3, null), false, 0), 1234, ok());
        assertLimits(r, 0, 5000, 100);
        assertTimes(r, true);
    }

    @Test
    public void connectionConfigSuppliesMaxCallsAndTimingUnlessClientUsesRootLimits() {
        b3.m_2.a().a = new b3.n_2(7, true, false, 2000, 40);
        // Root timing is off here, yet an enabled connection config with its timing flag on keeps
        // the times and lowers max calls from 40 to 3.
        d0_2 r = report(entry(new b3.d_2(true, true, null, 3, null), false, 0), 1234, ok());
        assertLimits(r, 7, 2000, 3);
        assertTimes(r, true);
        // A connection timing flag that is off drops the times; so does a start time of 0 with the
        // flag on.
        assertTimes(report(entry(new b3.d_2(true, false, null, 3, null), false, 0), 1234, ok()), false);
        assertTimes(report(entry(new b3.d_2(true, true, null, 3, null), false, 0), 0, ok()), false);
        // A client that uses the root limits ignores its connection config.
        r = report(entry(new b3.d_2(true, true, null, 3, null), true, 0), 1234, ok());
        assertLimits(r, 7, 2000, 40);
        assertTimes(r, false);
    }

    @Test
    public void nothingPostedWhenNotReadyEntryMissingOrFeatureRuledOut() {
        // Each null case in turn: a manager that is not ready, no entry under the key, and an
        // entry built on a z2.a_2.e_2 instead of a b3.b_2. Then a call count of 3 against a limit
        // of 3, and a root config whose second flag is false.
        assertNull(report(false, entry(null, false, 0), 1234, ok()));
        assertNull(report(null, 1234, ok()));
        assertNull(report(new v_2<>(new z2.a_2.e_2() { }, 0), 1234, ok()));
        assertNull(report(entry(new b3.d_2(true, true, null, 3, null), false, 3), 1234, ok()));
        b3.m_2.a().a = new b3.n_2(7, false, true, 2000, 40);
        assertNull(report(entry(null, false, 0), 1234, ok()));
    }

    private static b3.d_2 find(b3.d_2 config, int calls, int featureId) {
        b3.b_2<?> client = new b3.b_2<>(9, config == null ? null : new b3.p0_2(config), false);
        return AdLoadResultCallback.findRetryConfig(new v_2<>(client, calls), client, featureId);
    }

    @Test
    public void findRetryConfigChecksIncludeListElseExcludeListThenCallCount() {
        // Feature 7 is both included and excluded; the include list is checked first, so the
        // config is returned.
        b3.d_2 included = new b3.d_2(true, true, new int[] {3, 7}, 3, new int[] {7});
        assertSame(included, find(included, 0, 7));
        // With an include list present, a feature missing from it is ruled out even though it is
        // not excluded.
        assertNull(find(included, 0, 5));
        b3.d_2 excluded = new b3.d_2(true, true, null, 3, new int[] {5, 5});
        // A duplicated exclude entry still matches.
        assertNull(find(excluded, 0, 5));
        // A feature that is not excluded returns the config at 2 calls, below the limit of 3; at 3
        // calls it reaches the limit and gives null.
        assertSame(excluded, find(excluded, 2, 6));
        assertNull(find(excluded, 3, 6));
    }

    @Test
    public void findRetryConfigIsNullWithoutSettingsOrEnabledConfig() {
        b3.b_2<?> noSettings = new b3.b_2<>(9, null, false);
        assertNull(AdLoadResultCallback.findRetryConfig(new v_2<>(noSettings, 0), noSettings, 4));
        assertNull(find(null, 0, 4));
        assertNull(find(new b3.d_2(false, true, null, 3, null), 0, 4));
    }

    /** Plays the custom-tabs service: records the call and answers with an int or an exception. */
    private static final class Service extends Binder {
        int code = -1, flags = -1, answer;
        Object arg;
        RuntimeException error;

        String call() { return "code " + code + ", flags " + flags + ", arg " + arg; }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            this.flags = flags;
            // Code and flags are recorded first, so an unknown code still shows in call();
            // returning false marks the call unhandled.
            if (code != 2 && code != 3) return false;
            // enforceInterface throws when the token differs, so a wrong descriptor fails the
            // test.
            data.enforceInterface(TOKEN);
            arg = code == 2 ? (Object) data.readLong() : data.readStrongBinder();
            if (error != null) {
                // The proxy's readException rethrows this with the same type and message.
                reply.writeException(error);
            } else {
                reply.writeNoException();
                reply.writeInt(answer);
            }
            return true;
        }
    }

    @Test
    public void proxySendsTokenAndArgumentsAndReadsReplyIntAsBoolean() throws Exception {
        Service service = new Service();
        ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy(service);
        service.answer = 1;
        assertTrue(proxy.warmup());
        assertEquals("code 2, flags 0, arg 0", service.call());
        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub();
        // An answer of 5 shows that any nonzero answer reads as true, not only 1.
        service.answer = 5;
        assertTrue(proxy.newSession(callback));
        assertEquals("code 3, flags 0, arg " + callback, service.call());
        // Within one process the binder read back is the callback object itself, not a proxy for
        // it.
        assertSame(callback, service.arg);
    }

    @Test
    public void proxyThrowsExceptionWrittenByService() {
        Service service = new Service();
        ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy(service);
        service.error = new IllegalStateException("busy");
        assertEquals("busy", assertThrows(IllegalStateException.class, proxy::warmup).getMessage());
        service.error = new SecurityException("denied");
        assertEquals("denied", assertThrows(SecurityException.class, () -> proxy.newSession(new ICustomTabsCallback.Stub())).getMessage());
    }
}
