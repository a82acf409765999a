package com.dortavex.userrecycle.utils;

import java.lang.reflect.Field;

/**
 * Sets fields that the platform classes keep hidden.
 */
public class ReflectUtil {

    /**
     * Sets the named field, looked up from the object's class up through its superclasses.
     *
     * @return false when no such field exists or it cannot be set
     */
    public static boolean setFieldValue(Object object, String fieldName, Object value) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
