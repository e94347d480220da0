package com.google.firebase.components;

/** Stand-in for Firebase's component runtime: it makes a component of the asked class. */
public class ComponentRuntime {
    public <T> T get(Class<T> type) {
        try {
            // Builds any class by its no-argument constructor, unlike Firebase's runtime, which
            // serves only registered components.
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
