/*
 * Stand-in for the phone's service manager (compiled for tests and runs, not into the app): a
 * shadow of the app's contexts that keeps one instance per service of the app. A start and a bind
 * of one service class reach the same instance; a bind is not a start; a started service lives
 * until stopSelf or stopService, one that is only bound ends with its last unbind that created it.
 * A binding made without BIND_AUTO_CREATE waits for the service and loses it when it ends
 * (onServiceDisconnected). The service's calls run on the main thread after the caller's, as the
 * system's do. Services of other packages are left to Robolectric.
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class DeviceServices extends ShadowContextImpl {
    private static final Map<ComponentName, Record> sRecords = new HashMap<>();

    /**
     * A service class of the app: its instance while it runs, whether it is started, its bindings
     * (with their intent and BIND_AUTO_CREATE) and the binder onBind gave for each bound intent.
     */
    private static final class Record {
        final ComponentName component;
        ServiceController<? extends Service> controller;
        boolean started;
        int startId;
        final Map<ServiceConnection, Intent> connections = new LinkedHashMap<>();
        final Map<ServiceConnection, Boolean> creates = new HashMap<>();
        final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();

        Record(ComponentName component) {
            this.component = component;
        }

        boolean wanted() {
            return started || creates.containsValue(true);
        }
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        Record record = record(intent);
        if (record == null) {
            return super.startService(intent);
        }
        Intent start = new Intent(intent);
        post(() -> {
            run(record, start);
            record.started = true;
            record.controller.get().onStartCommand(start, 0, ++record.startId);
        });
        return record.component;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent intent) {
        Record record = record(intent);
        if (record == null) {
            return super.stopService(intent);
        }
        boolean running;
        synchronized (sRecords) {
            running = record.started;
        }
        post(() -> stop(record));
        return running;
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Record record = record(intent);
        if (record == null) {
            return super.bindService(intent, connection, flags);
        }
        Intent bind = new Intent(intent);
        synchronized (sRecords) {
            record.connections.put(connection, bind);
            record.creates.put(connection, (flags & Context.BIND_AUTO_CREATE) != 0);
        }
        post(() -> {
            if (record.controller == null && record.wanted()) {
                run(record, bind);
            } else if (record.controller != null) {
                connect(record, connection);
            }
        });
        return true;
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        Record record = null;
        Intent intent = null;
        synchronized (sRecords) {
            for (Record r : sRecords.values()) {
                if (r.connections.containsKey(connection)) {
                    record = r;
                    intent = r.connections.remove(connection);
                    r.creates.remove(connection);
                }
            }
        }
        if (record == null) {
            super.unbindService(connection);
            return;
        }
        Record unbound = record;
        Intent.FilterComparison key = new Intent.FilterComparison(intent);
        post(() -> {
            // The last binding of an intent unbinds it.
            for (Intent other : unbound.connections.values()) {
                if (key.equals(new Intent.FilterComparison(other))) {
                    return;
                }
            }
            if (unbound.controller != null && unbound.binders.remove(key) != null) {
                unbound.controller.get().onUnbind(key.getIntent());
            }
            end(unbound);
        });
    }

    /** A service that called stopSelf is no longer started; true when one did. */
    static boolean settle() {
        boolean any = false;
        for (Record record : new ArrayList<>(sRecords.values())) {
            if (record.controller != null && shadowOf(record.controller.get()).isStoppedBySelf()) {
                ReflectionHelpers.setField(shadowOf(record.controller.get()), "selfStopped", false);
                stop(record);
                any = true;
            }
        }
        return any;
    }

    @Resetter
    public static void reset() {
        synchronized (sRecords) {
            sRecords.clear();
        }
    }

    /** The record of a service of the app that the intent names, or null for another package's. */
    private static Record record(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            component = info == null ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return null;
        }
        synchronized (sRecords) {
            return sRecords.computeIfAbsent(component, Record::new);
        }
    }

    /** Creates the service if it isn't running, and hands its binder to the waiting bindings. */
    private static void run(Record record, Intent intent) {
        if (record.controller != null) {
            return;
        }
        Class<? extends Service> type;
        try {
            type = Class.forName(record.component.getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The app names a missing service " + record.component, e);
        }
        record.controller = Robolectric.buildService(type, intent).create();
        for (ServiceConnection connection : new ArrayList<>(record.connections.keySet())) {
            connect(record, connection);
        }
    }

    private static void connect(Record record, ServiceConnection connection) {
        if (!record.connections.containsKey(connection)) {
            return;
        }
        Intent.FilterComparison key = new Intent.FilterComparison(record.connections.get(connection));
        if (!record.binders.containsKey(key)) {
            record.binders.put(key, record.controller.get().onBind(key.getIntent()));
        }
        IBinder binder = record.binders.get(key);
        if (binder != null) {
            connection.onServiceConnected(record.component, binder);
        } else {
            connection.onNullBinding(record.component);
        }
    }

    private static void stop(Record record) {
        record.started = false;
        end(record);
    }

    /** Ends the service when nothing keeps it; the bindings that wait on lose it. */
    private static void end(Record record) {
        if (record.controller == null || record.wanted()) {
            return;
        }
        for (Intent.FilterComparison key : record.binders.keySet()) {
            record.controller.get().onUnbind(key.getIntent());
        }
        record.binders.clear();
        record.controller.destroy();
        record.controller = null;
        for (ServiceConnection connection : new ArrayList<>(record.connections.keySet())) {
            connection.onServiceDisconnected(record.component);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
