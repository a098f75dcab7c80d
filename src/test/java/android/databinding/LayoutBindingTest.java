/*
 * Walks every layout resource and asks the generated DataBinderMapper for an id under the tag
 * "layout/<name>_0". For each mapped layout it inflates the binding, calls each public
 * one-argument setter with a value built by value, then runs the pending bindings. Any failure is
 * rethrown under the layout's name. value builds arguments recursively: fixed values for basic
 * types, the themed context, proxies for interfaces, and other objects through their public
 * constructor with the fewest parameters.
 */
package android.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalmero.televzr.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the mapper maps inflates with its binding and binds with its variables set. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Themed with AppTheme so that layouts resolving theme attributes can inflate.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = new DataBinderMapper().getLayoutId("layout/" + layout.getName() + "_0");
            // Zero means the mapper has no binding for that tag, so plain layouts are skipped and
            // not counted.
            if (id == 0) {
                continue;
            }
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id,
                        new FrameLayout(context), false);
                assertNotNull(binding);
                for (Method setter : binding.getClass().getDeclaredMethods()) {
                    if (setter.getName().startsWith("set") && !setter.getName().equals("setVariable")
                            && Modifier.isPublic(setter.getModifiers()) && setter.getParameterCount() == 1) {
                        setter.invoke(binding, value(setter.getParameterTypes()[0], 0));
                    }
                }
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Wraps any error, failed asserts included, with the layout's name so the failing
                // layout can be told.
                throw new AssertionError(layout.getName(), e);
            }
        }
        // The total is pinned, so adding or removing a bound layout means changing this count. It
        // also fails if the mapper maps nothing.
        if (mapped != 46) {
            throw new AssertionError("mapped layouts: " + mapped);
        }
    }

    /** A filled value of the type: a stand-in for interfaces, a built object with its setters called. */
    private Object value(Class<?> type, int depth) throws Exception {
        if (type == int.class || type == Integer.class) {
            return 1;
        }
        if (type == long.class || type == Long.class) {
            return 1L;
        }
        if (type == boolean.class || type == Boolean.class) {
            return true;
        }
        if (type == String.class) {
            return "1";
        }
        if (Context.class.isAssignableFrom(type)) {
            return context;
        }
        if (type.isInterface()) {
            // Proxy methods answer false for a boolean return, 0 for other primitive returns, and
            // null otherwise, void included.
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
                    m.getReturnType() == boolean.class ? Boolean.FALSE
                            : m.getReturnType().isPrimitive() && m.getReturnType() != void.class ? 0 : null);
        }
        Constructor<?> fewest = null;
        for (Constructor<?> c : type.getConstructors()) {
            if (fewest == null || c.getParameterCount() < fewest.getParameterCount()) {
                fewest = c;
            }
        }
        // Beyond depth 3, or with no public constructor, the value is null. The depth cap stops
        // types whose constructors or setters need each other from recursing without end.
        if (depth > 3 || fewest == null || type.isPrimitive()) {
            return null;
        }
        Object[] args = new Object[fewest.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            args[i] = value(fewest.getParameterTypes()[i], depth + 1);
        }
        Object object = fewest.newInstance(args);
        // getMethods includes inherited setters. A setter whose argument came out null is skipped.
        for (Method setter : type.getMethods()) {
            Object arg = setter.getName().startsWith("set") && setter.getParameterCount() == 1
                    ? value(setter.getParameterTypes()[0], depth + 1) : null;
            if (arg != null) {
                setter.invoke(object, arg);
            }
        }
        return object;
    }
}
