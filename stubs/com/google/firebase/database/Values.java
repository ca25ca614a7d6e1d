// Part of the Firebase Realtime Database stand-in: how values are stored, ordered and mapped.
// A stored value is a String, Long, Double, Boolean or a TreeMap of child key to stored value
// (never empty, never mutated once stored). Models go in and out through their getters and
// setters, named by @PropertyName where present.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    /** Keys that read as 32-bit integers come first, in numeric order, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    /** Order of values: none, false, true, numbers, text, objects. */
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) return Integer.compare(rankA, rankB);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (rankA == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (rankA == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    @SuppressWarnings("unchecked")
    static Object at(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(segment);
        }
        return node;
    }

    /** Returns node with value stored at path (null deletes), copying the maps on the way. */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Turns a value given to a write into its stored form. */
    static Object store(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Firebase throws DatabaseException for a Map whose keys are not Strings. Here any
                // key is turned into text with String.valueOf.
                putStored(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putStored(map, String.valueOf(i), list.get(i));
        } else {
            // Only public getters are read here, while Firebase's mapper also reads public fields
            // and throws DatabaseException for arrays and Characters. Here arrays and Characters
            // have no getters and store as nothing, and so does a model with only public fields.
            for (Method getter : value.getClass().getMethods()) {
                String name = propertyName(getter, 0);
                if (name != null) putStored(map, name, invoke(getter, value));
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putStored(Map<String, Object> map, String key, Object value) {
        Object stored = store(value);
        if (stored != null) map.put(key, stored);
    }

    /** A stored value as the caller gets it: maps become fresh HashMaps. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        // Firebase's getValue gives a List for a node whose keys are mostly the indices 0 to n,
        // such as one written from a List. Here every node comes back as a HashMap.
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** A stored value read as the given type. A model class asked of a plain value gives null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> target = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (target.isPrimitive()) target = BOXED.get(target);
        if (target == Object.class) return copy(value);
        if (value instanceof Number && Number.class.isAssignableFrom(target)) {
            Number number = (Number) value;
            if (target == Long.class) return number.longValue();
            // Narrowing wraps silently here, so 3000000000L read as Integer gives -1294967296.
            // Firebase throws DatabaseException for a value outside the int range.
            if (target == Integer.class) return number.intValue();
            if (target == Double.class) return number.doubleValue();
            if (target == Float.class) return number.floatValue();
            if (target == Short.class) return number.shortValue();
            if (target == Byte.class) return number.byteValue();
            return number;
        }
        if (!(value instanceof Map) && target.isInstance(value)) return value;
        if (target.isEnum() && value instanceof String) return Enum.valueOf((Class) target, (String) value);
        boolean model = !target.isEnum() && !target.getName().startsWith("java.");
        if (value instanceof Map) {
            // A List target is not handled, so a stored list read into a List property falls
            // through to the DatabaseException below, where Firebase builds the List.
            if (target.isAssignableFrom(HashMap.class)) return copy(value);
            if (model) return toModel((Map<String, Object>) value, target);
        } else if (model) {
            // Firebase throws DatabaseException here instead of giving null.
            return null;
        }
        throw new DatabaseException("Can't convert object of type " + value.getClass().getName()
                + " to type " + target.getName());
    }

    private static Object toModel(Map<String, Object> map, Class<?> type) {
        Object model;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " has no usable no-argument constructor");
        }
        for (Method setter : type.getMethods()) {
            String name = propertyName(setter, 1);
            if (name == null || !map.containsKey(name)) continue;
            Object value = convert(map.get(name), setter.getGenericParameterTypes()[0]);
            if (value != null) invoke(setter, model, value);
        }
        return model;
    }

    /** The property a public getter (arguments 0) or setter (arguments 1) stands for, or null. */
    private static String propertyName(Method method, int arguments) {
        if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                || method.getParameterCount() != arguments || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        String bare;
        if (arguments == 1 && name.startsWith("set")) {
            bare = name.substring(3);
        } else if (arguments == 0 && name.startsWith("get") && method.getReturnType() != void.class) {
            bare = name.substring(3);
        } else if (arguments == 0 && name.startsWith("is")
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            bare = name.substring(2);
        } else {
            return null;
        }
        if (bare.isEmpty()) return null;
        PropertyName annotation = method.getAnnotation(PropertyName.class);
        if (annotation != null) return annotation.value();
        return Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to call " + method + ": " + e);
        }
    }

    private static final Map<Class<?>, Class<?>> BOXED = new HashMap<>();

    static {
        List<Class<?>> primitives = Arrays.asList(long.class, int.class, double.class, float.class,
                short.class, byte.class, boolean.class, char.class);
        List<Class<?>> boxes = Arrays.asList(Long.class, Integer.class, Double.class, Float.class,
                Short.class, Byte.class, Boolean.class, Character.class);
        for (int i = 0; i < primitives.size(); i++) BOXED.put(primitives.get(i), boxes.get(i));
    }
}
