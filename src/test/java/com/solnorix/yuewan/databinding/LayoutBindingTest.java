/*
 * For each R.layout field that the generated DataBinderMapper knows, the layout is inflated
 * through DataBindingUtil and checked two ways: the binding class name must be the camel-cased
 * layout name plus "Binding", and every public non-static View field must be set. Faults are
 * collected instead of failing at once, so one run reports them all. The count of layouts that
 * bind must be exactly 110, so a layout that drops out of the mapper also fails the test.
 */
package com.solnorix.yuewan.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solnorix.yuewan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout that DataBinderMapper names inflates through DataBindingUtil into its binding class, with every mapped view. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    @Test
    public void everyMappedLayoutGivesItsBindingWithEveryView() throws Exception {
        // A plain activity only supplies a layout inflater that Robolectric can use.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> faults = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            if (!isMapped(name)) {
                continue;
            }
            try {
                // Inflated with no parent and not attached, so the layout root is bound on its
                // own.
                ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getInt(null), null, false);
                // For example, item_team_detail must give ItemTeamDetailBinding.
                String expected = camel(name) + "Binding";
                if (binding == null || !binding.getClass().getSimpleName().equals(expected)) {
                    faults.add(name + " gave " + binding);
                    continue;
                }
                for (Field f : binding.getClass().getFields()) {
                    // getFields returns only public fields, so private members of the binding are
                    // not checked.
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
                        faults.add(name + "." + f.getName() + " is null");
                    }
                }
                bound++;
            } catch (Throwable t) {
                faults.add(name + ": " + t);
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
        assertEquals(110, bound);
    }

    private static boolean isMapped(String layout) throws Exception {
        // getLayoutId is not public, so the method is reached through reflection and called on a
        // new mapper made for each layout.
        Class<?> mapper = Class.forName("android.databinding.DataBinderMapper");
        java.lang.reflect.Method getLayoutId = mapper.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        java.lang.reflect.Constructor<?> c = mapper.getDeclaredConstructor();
        c.setAccessible(true);
        // The mapper keys each layout by the tag of its root, "layout/<name>_0", and returns 0 for
        // a tag it does not know.
        return (int) getLayoutId.invoke(c.newInstance(), "layout/" + layout + "_0") != 0;
    }

    /**
     * Splits on "_" and upper-cases the first letter of each part; empty parts from doubled or
     * edge underscores are skipped, so "fm_my" gives "FmMy".
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }
}
