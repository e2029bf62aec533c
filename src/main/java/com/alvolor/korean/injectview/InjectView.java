/*
 * Fills a holder object's View fields by reflection: each field of the holder's own class
 * annotated with ViewId or ListViewId is set to the view found under an id inside a given or
 * freshly inflated layout. When the annotation gives no id, the R.id constant with the field's
 * name is used. A ListViewId field must resolve to a ListView, which then gets the annotation's
 * header and footer layouts inflated and attached. A first pass handles both annotations, and a
 * second pass over ViewId fields runs only if a ListViewId field was seen. A missing R.id name, a
 * type mismatch or a non-ListView target ends in a runtime exception.
 */
package com.alvolor.korean.injectview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alvolor.korean.R;
import com.alvolor.korean.base.MyApplication;
import com.alvolor.korean.utils.LogHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InjectView {
    public static void inject(final Object holder, final View view) {
        // getDeclaredFields returns only fields declared by the holder's own class, so annotated
        // fields inherited from a superclass are not injected.
        final Field[] fields = holder.getClass().getDeclaredFields();
        // Collects ViewId fields whose lookup in the layout returned null.
        List<Field> notFoundValueFields = new ArrayList<Field>();
        // When list headers or footers were added, the plain view fields are injected again
        if (injectFields(holder, view, fields, notFoundValueFields)) {
            injectViewIdFields(holder, view, fields, notFoundValueFields);
        }
    }

    public static View inject(final Object holder, int resourceId) {
        // Inflates with no parent, so the root view is not attached anywhere; the caller gets it
        // back after its fields are filled.
        View view = getInflater().inflate(resourceId, null);
        inject(holder, view);
        return view;
    }

    private static boolean injectFields(final Object obj, final View view, final Field[] fields, List<Field> notFoundValueFields) {
        boolean appendView = false;
        for (Field field : fields) {
            try {
                // A field is tried as ViewId first, and ListViewId is checked only if that
                // annotation is absent, so a field carrying both is treated as a plain ViewId.
                if (!injectViewIdField(obj, view, field, notFoundValueFields)) {
                    if (injectListViewIdField(obj, view, field, notFoundValueFields)) {
                        appendView = true;
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                // Reached when the field has no R.id constant of the same name; the stack trace is
                // printed and the lookup failure becomes a ViewIdNotFoundException naming the
                // field.
                throw new ViewIdNotFoundException(field.getName());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // True when at least one ListViewId field was injected, which makes inject run the second
        // pass.
        return appendView;
    }

    private static boolean injectViewIdFields(final Object obj, final View view, final Field[] fields, List<Field> notFoundValueFields) {
        boolean appendView = false;
        for (Field field : fields) {
            try {
                // Only ViewId fields are set again here; ListViewId fields are not revisited, so
                // their headers and footers are added once.
                injectViewIdField(obj, view, field, notFoundValueFields);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                throw new ViewIdNotFoundException(field.getName());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return appendView;
    }

    private static boolean injectViewIdField(final Object obj,
                                             final View view,
                                             Field field,
                                             List<Field> notFoundValueFields) throws IllegalAccessException, NoSuchFieldException {
        boolean annotated = field.isAnnotationPresent(ViewId.class);
        if (annotated) {
            final ViewId anno = field.getAnnotation(ViewId.class);
            final int vid = anno.value();
            final View fview = injectField(obj, view, field, vid);
            // A null lookup does not fail: the field has already been set to null and is only
            // recorded.
            if (fview == null) {
                notFoundValueFields.add(field);
            }
        }
        return annotated;
    }

    private static boolean injectListViewIdField(final Object obj,
                                                 final View view,
                                                 Field field,
                                                 List<Field> notFoundValueFields) throws IllegalAccessException, NoSuchFieldException {
        boolean annotated = field.isAnnotationPresent(ListViewId.class);
        if (annotated) {
            final ListViewId anno = field.getAnnotation(ListViewId.class);
            final int vid = anno.lvid();
            final View fview = injectField(obj, view, field, vid);
            // No null check here; a list view that was not found reaches addHeaderFooter as null
            // and fails its ListView test.
            addHeaderFooter(field, fview, anno);
        }
        return annotated;
    }

    private static View injectField(final Object obj, final View view, Field field, int vid) throws IllegalAccessException,
            NoSuchFieldException {
        // Without an explicit id, the R.id entry named like the field is used
        final View fview = view.findViewById(vid == 0 ? R.id.class.getField(field.getName()).getInt(null) : vid);
        // Needed so private holder fields can be written.
        field.setAccessible(true);
        try {
            field.set(obj, fview);
        } catch (IllegalArgumentException e) {
            // Field.set throws IllegalArgumentException when the found view's class does not fit
            // the field's declared type.
            throw new RuntimeException("please check the type of R.id." + field.getName() + " is right!");
        }
        return fview;
    }

    private static void addHeaderFooter(Field field, View contentView, ListViewId anno) {
        if (!(contentView instanceof ListView))
            throw new NotListViewException(field.getName());
        ListView listview = (ListView) contentView;
        try {
            // Headers and then footers are added in the order listed in the annotation, each
            // inflated without a parent.
            for (int id : anno.headerView()) {
                LogHelper.i(InjectView.class, "addHeader:" + id);
                View headerView = getInflater().inflate(id, null);
                listview.addHeaderView(headerView);
            }
            for (int id : anno.footerView()) {
                View footerView = getInflater().inflate(id, null);
                listview.addFooterView(footerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while inflating or adding is reported as this single generic
            // RuntimeException.
            throw new RuntimeException(" add addHeaderFooter failed");
        }
    }

    static class NotListViewException extends RuntimeException {
        private static final long serialVersionUID = -977178772612285963L;

        public NotListViewException(String fieldName) {
            super("R.id." + fieldName + " not ListView instance");
        }
    }

    static class ViewIdNotFoundException extends RuntimeException {
        private static final long serialVersionUID = -669699716851870725L;

        public ViewIdNotFoundException(String fieldName) {
            super("R.id." + fieldName + " not't found!");
        }
    }

    private static LayoutInflater inflater;

    private static LayoutInflater getInflater() {
        // The inflater is created once from the application instance and reused for every later
        // inflation.
        if (inflater == null)
            inflater = LayoutInflater.from(MyApplication.getInstance());
        return inflater;
    }
}
