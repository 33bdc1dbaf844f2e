// Stand-in for the xUtils library (com.lidroid.xutils) used by the app.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;

/**
 * Reads the view annotations on the handler's class and on its superclasses up to, not including,
 * the first android / androidx / java class. Superclasses are handled first, so a listener set for
 * the same id by a subclass wins. A @ViewInject id with no view leaves the field unchanged, and so
 * does a listener id with no view.
 */
public class ViewUtils {

    /** Calls setContentView with the class's @ContentView layout, if any, then injects from the activity. */
    public static void inject(Activity activity) {
        for (Class<?> c : appClasses(activity.getClass())) {
            ContentView cv = c.getAnnotation(ContentView.class);
            if (cv != null) {
                activity.setContentView(cv.value());
                break;
            }
        }
        injectAll(activity, activity::findViewById);
    }

    /** Injects into handler (for example a fragment) views found under root. */
    public static void inject(Object handler, View root) {
        injectAll(handler, root::findViewById);
    }

    private static void injectAll(Object handler, IntFunction<View> finder) {
        List<Class<?>> classes = appClasses(handler.getClass());
        Collections.reverse(classes);
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                ViewInject vi = f.getAnnotation(ViewInject.class);
                if (vi == null) {
                    continue;
                }
                View v = finder.apply(vi.value());
                if (v != null) {
                    try {
                        f.setAccessible(true);
                        f.set(handler, v);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method m : c.getDeclaredMethods()) {
                OnClick oc = m.getAnnotation(OnClick.class);
                if (oc != null) {
                    m.setAccessible(true);
                    for (int id : oc.value()) {
                        View v = finder.apply(id);
                        if (v != null) {
                            v.setOnClickListener(view -> call(m, handler, view));
                        }
                    }
                }
                OnItemClick oic = m.getAnnotation(OnItemClick.class);
                if (oic != null) {
                    m.setAccessible(true);
                    for (int id : oic.value()) {
                        View v = finder.apply(id);
                        if (v instanceof AdapterView) {
                            ((AdapterView<?>) v).setOnItemClickListener(
                                    (parent, view, position, rowId) ->
                                            call(m, handler, parent, view, position, rowId));
                        }
                    }
                }
            }
        }
    }

    /** The class and its superclasses, subclass first, stopping at the first framework class. */
    private static List<Class<?>> appClasses(Class<?> start) {
        List<Class<?>> out = new ArrayList<>();
        for (Class<?> c = start; c != null && !isFramework(c.getName()); c = c.getSuperclass()) {
            out.add(c);
        }
        return out;
    }

    private static boolean isFramework(String name) {
        return name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("java.") || name.startsWith("javax.");
    }

    private static void call(Method m, Object handler, Object... args) {
        try {
            m.invoke(handler, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
