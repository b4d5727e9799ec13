package org.velravia.mobilebanking.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.Map;

import nz.co.lorvario.phone.ui.module.PhoneUIModule;

import org.robolectric.Robolectric;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.Listener;
import org.velravia.mobilebanking.NavigationManager;

/**
 * An activity that hosts the app's pages in tests as the tab host does: a container with the
 * page_content id, into which the app's NavigationManager (from the Guice injector that the test
 * made) shows the pages it creates.
 */
public class ScreenHost extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(nz.co.lorvario.toolkit.R.id.rootLayout);
        FrameLayout content = new FrameLayout(this);
        content.setId(nz.co.lorvario.toolkit.R.id.page_content);
        root.addView(content);
        setContentView(root);
    }

    /**
     * The bindings the pages need to be shown: the NavigationManager of the phone app, the event
     * bus, and a Listener that registers the pages on the bus while they show, as the app's
     * BusHelper does.
     */
    public static Module pages() {
        return new AbstractModule() {
            @Override
            protected void configure() {
                install(new PhoneUIModule());
                final Bus bus = new Bus(ThreadEnforcer.ANY);
                bind(Bus.class).toInstance(bus);
                bind(Listener.class).toInstance(new Listener() {
                    @Override
                    public void onError(Object object) {
                        bus.register(object);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        bus.unregister(value);
                    }
                });
            }
        };
    }

    /** Starts a host and hands it to the injector's NavigationManager. */
    public static ScreenHost start() {
        ScreenHost host = Robolectric.buildActivity(ScreenHost.class).setup().get();
        InjectorHolder.getRequiredInstance(NavigationManager.class).setActivity(host);
        return host;
    }

    /** Opens a page the way the app's screens do: createPage, its parameters, show. */
    public static Fragment open(Class<?> page, Map<String, Object> parameters) {
        NavigationManager navigationManager = InjectorHolder.getRequiredInstance(NavigationManager.class);
        NavigationManager.Page created = navigationManager.createPage(page);
        if (parameters != null) {
            created.setParameters(parameters);
        }
        created.show();
        idle();
        return navigationManager.getCurrentFragment();
    }

    /** @return the page that the NavigationManager shows now */
    public static Fragment current() {
        idle();
        return InjectorHolder.getRequiredInstance(NavigationManager.class).getCurrentFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
