/*
 * Binding classes are found by listing compiled .class files under target/classes for each
 * package, loaded by name, and inflated through their static inflate method called by reflection
 * with an inflater themed by AppTheme. Each failure is recorded with its class name and the loop
 * goes on, so one run reports every broken binding.
 */
package com.garlator.hdbid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every binding of both packages through its own inflate(): a layout that lacks a view the
 * binding looks up, or holds it under another type, makes bind() throw.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private static final String[] PACKAGES = {
            "com.garlator.hdbid.databinding", "com.syroro.hdbid.zhuanjiaban.databinding"};

    @Test
    public void everyBindingInflates() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            // The path is relative to the working directory; for example
            // "com.garlator.hdbid.databinding" becomes
            // target/classes/com/garlator/hdbid/databinding.
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                // Dropping the last 6 characters removes ".class", so "FooBinding.class" loads the
                // class FooBinding.
                Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                count++;
                try {
                    ViewBinding result;
                    ViewGroup parent = new FrameLayout(inflater.getContext());
                    try {
                        Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                        result = (ViewBinding) inflate.invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {
                        Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        result = (ViewBinding) inflate.invoke(null, inflater, parent);
                    }
                    assertNotNull(result.getRoot());
                } catch (Throwable e) {
                    // Method.invoke wraps what the binding throws in an InvocationTargetException,
                    // so its cause is reported when it has one.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(binding.getSimpleName() + ": " + cause);
                }
            }
        }
        // A lower bound on the number of bindings found, so a wrong or empty directory fails
        // instead of passing with nothing checked.
        assertTrue("found " + count, count >= 178);
        // Comparing with an empty list makes a failure print every broken binding at once.
        assertEquals(new ArrayList<String>(), failures);
    }
}
