package com.dalteza.utils;

import java.lang.reflect.Field;

/**
 * 反射读写字段 (含父类的私有字段)
 */
public class ReflectUtil {

    /**
     * 读取 target 的字段值; 字段不存在或不可访问时抛出 IllegalAccessException
     */
    public static Object getValue(String fieldName, Object target) throws IllegalAccessException {
        Field field = findField(target.getClass(), fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * 设置 target 的字段值; 字段不存在或不可访问时抛出 IllegalAccessException
     */
    public static void setValue(String fieldName, Object target, Object value) throws IllegalAccessException {
        Field field = findField(target.getClass(), fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Field findField(Class<?> clazz, String fieldName) throws IllegalAccessException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        throw new IllegalAccessException("No field " + fieldName + " in " + clazz.getName());
    }
}
