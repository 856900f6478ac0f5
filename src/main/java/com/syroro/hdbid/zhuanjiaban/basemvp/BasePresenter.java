/*
 * The constructor reflects over the subclass's generic superclass chain to create the model.
 * attach keeps the real view and builds a java.lang.reflect.Proxy over every IBaseView-derived
 * interface in the view's class hierarchy. ViewHandler forwards each proxy call to the current
 * view or, once detach has cleared it, returns a default. getModel gives the same model instance
 * for the presenter's whole life.
 */
package com.syroro.hdbid.zhuanjiaban.basemvp;

import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

import android.content.Context;

/**
 * 基类Presenter: holds the view and creates the model named by the second type argument.
 * getView() hands out a proxy of the view's IBaseView interfaces; once detached, calls on it do nothing
 * (they return null, false or 0; getContext() returns the application), so replies that arrive
 * after the screen is gone are dropped.
 */
public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> implements IBasePresenter {

    /**
     * The real view: null before attach and after detach, and read by ViewHandler on each call.
     */
    private V mView;
    /**
     * Created in attach and kept after detach, so getView returns null until attach runs.
     */
    private V mProxyView;
    private M mModel;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        Type type = getClass().getGenericSuperclass();
        Class<?> cls = getClass();
        // Some class in the chain must extend BasePresenter with type arguments. For example, if P
        // extends Base2<X> and Base2 extends BasePresenter<X, LoginModel>, the loop moves from P
        // to Base2 and finds LoginModel.
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BasePresenter.class)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        // The second argument must be a concrete class with a no-argument constructor. A type
        // variable fails the cast inside the try and surfaces as the RuntimeException.
        Type modelType = ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            mModel = ((Class<M>) modelType).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create model " + modelType, e);
        }
    }

    /**
     * The contracts extend the raw IBasePresenter, so this takes any IBaseView; it must be a V.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(IBaseView view) {
        // The cast is unchecked, so a view of the wrong type is not caught here.
        mView = (V) view;
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // Walks the view class and each superclass, since getInterfaces lists only directly
        // declared interfaces.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            collectInterfaces(c, interfaces);
        }
        // A proxy can only implement interfaces, so V must be an IBaseView subinterface that the
        // view implements, or callers using getView() as a V fail.
        mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new ViewHandler());
    }

    @Override
    public void detach() {
        // Only the real view is dropped; the proxy stays and switches to defaults.
        mView = null;
    }

    public V getView() {
        return mProxyView;
    }

    public M getModel() {
        return mModel;
    }

    private static void collectInterfaces(Class<?> c, Set<Class<?>> out) {
        for (Class<?> i : c.getInterfaces()) {
            // Keeps only IBaseView subtypes, and out.add stops the recursion on an interface
            // already seen. For example, a view implementing LoginContract.View, which extends
            // IBaseView, yields both.
            if (IBaseView.class.isAssignableFrom(i) && out.add(i)) {
                collectInterfaces(i, out);
            }
        }
    }

    private class ViewHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Read once into a local, so the check and the call use the same value.
            V view = mView;
            if (view != null) {
                try {
                    return method.invoke(view, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Unwrapping lets the caller see the view's own exception instead of
                    // InvocationTargetException.
                    throw e.getCause();
                }
            }
            // Object methods on a detached proxy: equals is identity, hashCode is the identity
            // hash, and anything else, such as toString, gets this fixed text.
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(method.getName())) {
                    return proxy == args[0];
                } else if ("hashCode".equals(method.getName())) {
                    return System.identityHashCode(proxy);
                }
                return "detached view";
            }
            Class<?> returnType = method.getReturnType();
            // A method returning a Context type that the application object fits, such as
            // getContext(), gets the application rather than null.
            if (Context.class.isAssignableFrom(returnType) && returnType.isInstance(AppGlobals.getApplication())) {
                return AppGlobals.getApplication();
            }
            // Reference types and void get null.
            if (!returnType.isPrimitive() || returnType == void.class) {
                return null;
            }
            if (returnType == boolean.class) {
                return false;
            }
            if (returnType == char.class) {
                return (char) 0;
            }
            if (returnType == long.class) {
                return 0L;
            }
            if (returnType == float.class) {
                return 0f;
            }
            if (returnType == double.class) {
                return 0d;
            }
            if (returnType == byte.class) {
                return (byte) 0;
            }
            if (returnType == short.class) {
                return (short) 0;
            }
            // Each primitive needs a box of its own type, because the proxy throws when a returned
            // box does not match the method's primitive; the one left here is int.
            return 0;
        }
    }
}
