/*
 * Used by the base activity and fragment. inject walks the view's class chain from the concrete
 * class up to stopAt. For each field marked @InjectPresenter, it builds the field's declared type
 * with its no-argument constructor, attaches the view and stores the presenter in the field. It
 * returns the list of presenters, which detach later empties.
 */
package com.syroro.hdbid.zhuanjiaban.basemvp;

import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates, attaches and sets the fields marked @InjectPresenter on a view, and detaches them again.
 */
final class PresenterInjector {

    private PresenterInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<BasePresenter> inject(IBaseView view, Class<?> stopAt) {
        List<BasePresenter> presenters = new ArrayList<>();
        // stopAt and the classes above it are not scanned; the null check ends the walk when
        // stopAt is not an ancestor.
        for (Class<?> c = view.getClass(); c != null && c != stopAt; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(InjectPresenter.class) == null) {
                    continue;
                }
                try {
                    // The field must be declared as a concrete BasePresenter subclass, not an
                    // interface. Any failure aborts with the field's name.
                    BasePresenter presenter = (BasePresenter) field.getType().getDeclaredConstructor().newInstance();
                    presenter.attach(view);
                    field.setAccessible(true);
                    field.set(view, presenter);
                    presenters.add(presenter);
                } catch (Exception e) {
                    throw new RuntimeException("cannot inject presenter " + field.getName(), e);
                }
            }
        }
        return presenters;
    }

    @SuppressWarnings("rawtypes")
    static void detach(List<BasePresenter> presenters) {
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        // Clearing makes a second detach call do nothing.
        presenters.clear();
    }
}
