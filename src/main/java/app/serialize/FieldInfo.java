/*
 * Describes one serializable property of a class: its name, reflective field and/or accessor
 * method, declared class and generic type, an optional format and alternate names from a
 * FieldConfig annotation, and a sort position. The first constructor takes the class and type
 * exactly as given. The second derives them from a getter, a setter or a field, then resolves type
 * variables against the concrete class being processed, using resolveType and TypeUtil. Each
 * instance precomputes a 64-bit FNV-1a hash of its name, and compareTo orders properties by
 * sortOrder, then by name.
 */
package app.serialize;

import com.alibaba.fastjson.JSONAware;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import annotation.FieldConfig;

public final class FieldInfo implements Comparable<FieldInfo> {
    /**
     * Both constructors compute this hash the same way over the characters of name, so two
     * FieldInfo objects with equal names get equal hashes.
     */
    public final long nameHash;
    public final String name;
    /**
     * Never null: it is an empty array when there is no annotation.
     */
    public final String[] alternateNames;

    public final Class<?> fieldClass;
    public final Type fieldType;
    public final Field field;
    public final Method method;
    public final String format;
    /**
     * In the second constructor this is true when there is no method, or when the field is public
     * and the method's return type equals the field's type.
     */
    public final boolean hasField;
    public final boolean isFinal;
    public final boolean isEnum;
    public final boolean isTransient;
    public final int features;
    
    public final Class<?> declaringClass;

    /**
     * Never negative after construction, because both constructors clamp negative values to 0.
     */
    public int sortOrder;

    /**
     * Nothing is resolved here: method is null, format is null and isFinal is false, and the
     * caller's fieldClass and fieldType are kept unchanged.
     */
    public FieldInfo(String name, Class<?> declaringClass, Class<?> fieldClass, Type fieldType, Field field, int sortOrder, int serialzeFeatures) {
        this.sortOrder = 0;
        // A negative order such as -3 becomes 0, so compareTo then ranks this property by name
        // among the order-0 properties.
        if(sortOrder < 0) {
           sortOrder = 0;
        }
        this.name = name;
        this.declaringClass = declaringClass;
        this.fieldClass = fieldClass;
        this.fieldType = fieldType;
        this.method = null;
        this.field = field;
        this.sortOrder = sortOrder;
        this.features = serialzeFeatures;
        // An enum class that also implements JSONAware is not treated as an enum.
        this.isEnum = fieldClass.isEnum() && !JSONAware.class.isAssignableFrom(fieldClass);
        if(field != null) {
            int modifiers = field.getModifiers();
            hasField = true;
            isTransient = Modifier.isTransient(modifiers);
        } else {
            hasField = false;
            isTransient = false;
        }
        isFinal = false;
        // 64-bit FNV-1a hash of the name
        long hashCode64 = 0xcbf29ce484222325L;
        int i = 0;
        while(i < name.length()) {
            hashCode64 ^= (long)name.charAt(i);
            hashCode64 *= 0x100000001b3L;
            ++i;
        }
        nameHash = hashCode64;
        this.format = null;
        this.alternateNames = new String[0];
    }
    
    /**
     * The method is taken as a setter when it has exactly one parameter and as a getter otherwise.
     * clazz is the concrete class being processed and type its generic form, which may be null.
     */
    public FieldInfo(String name, Method method, Field field, Class clazz, Type type, int ordinal, int serialzeFeatures, FieldConfig annotation, FieldConfig fieldAnnotation) {
        this.sortOrder = 0;
        if(ordinal < 0) {
            ordinal = 0;
        }
        this.name = name;
        this.method = method;
        this.field = field;
        this.sortOrder = ordinal;
        this.features = serialzeFeatures;
        // An annotation on the field overrides the one on the method.
        if(fieldAnnotation != null) {
            annotation = fieldAnnotation;
        }
        String propertyFormat = null;
        if(annotation != null) {
        	propertyFormat = annotation.format();
            // A format that is blank or only whitespace becomes null, so format is either null or
            // has visible characters.
            if(propertyFormat.trim().length() == 0) {
            	propertyFormat = null;
            }
            alternateNames = annotation.alternateNames();
        } else {
            alternateNames = new String[0];
        }
        this.format = propertyFormat;
        if(field != null) {
            int modifiers = field.getModifiers();
            // The value 1 is the Modifier.PUBLIC bit.
            hasField = method == null || (modifiers & 1) != 0 && method.getReturnType() == field.getType();
            // The value 0x80 is the Modifier.TRANSIENT bit.
            isTransient = (modifiers & 0x80) != 0;
        } else {
            hasField = false;
            isTransient = false;
        }
        long hashCode64 = 0xcbf29ce484222325L;
        for(int i = 0; i < name.length(); ++i) {
            hashCode64 ^= (long)name.charAt(i);
            hashCode64 *= 0x100000001b3L;
        }
        nameHash = hashCode64;
        Class<?> fieldClass;
        Type fieldType;
        Type fieldGenericType;
        // When method is null, field must be non-null, because its type is read straight away.
        if(method == null) {
            fieldClass = field.getType();
            // Primitives, String and enums cannot carry type arguments, so the raw class serves as
            // the type.
            if(fieldClass.isPrimitive() || fieldClass == String.class || fieldClass.isEnum()) {
                fieldType = fieldClass;
            } else {
                fieldType = field.getGenericType();
            }
            this.declaringClass = field.getDeclaringClass();
            this.isFinal = Modifier.isFinal(field.getModifiers());
        } else {
            Class<?>[] methodParamTypes = method.getParameterTypes();
            // In the setter case the parameter's type is the property type, and the property is
            // writable, so isFinal is false.
            if(methodParamTypes.length == 1) {
                fieldClass = methodParamTypes[0];
                if(fieldClass != Class.class && fieldClass != String.class &&
                        !fieldClass.isPrimitive()) {
                    fieldType = method.getGenericParameterTypes()[0];
                } else {
                    fieldType = fieldClass;
                }
                this.isFinal = false;
            } else {
                // In the getter case the return type is the property type, and the property is
                // marked final.
                fieldClass = method.getReturnType();
                if(fieldClass == Class.class) {
                    fieldType = fieldClass;
                } else {
                    fieldType = method.getGenericReturnType();
                }
                this.isFinal = true;
            }
            this.declaringClass = method.getDeclaringClass();
        }
        // A property declared as a bare type variable erases to Object. This walks from clazz up
        // to declaringClass, re-expressing the type arguments at each level. Example: with Box<T>
        // declaring T value and IntBox extends Box<Integer>, clazz IntBox yields [Integer], the
        // walk stops at Box, and T at index 0 resolves to Integer.
        if(clazz != null &&
                fieldClass == Object.class &&
                fieldType instanceof TypeVariable) {
            TypeVariable textVar = (TypeVariable) fieldType;
            Type[] actualTypeArguments = null;
            // When type is itself parameterized, for example Box<String> with clazz Box, the loop
            // below does not run and the arguments come straight from type, giving [String].
            if(type instanceof ParameterizedType) {
                actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            }
            Class<?> superClass = clazz;
            while(superClass != null && superClass != Object.class && superClass != declaringClass) {
                fieldGenericType = superClass.getGenericSuperclass();
                if(fieldGenericType instanceof ParameterizedType) {
                    ParameterizedType parametricType = (ParameterizedType) fieldGenericType;
                    Type[] superTypeArguments = parametricType.getActualTypeArguments();
                    TypeUtil.substituteTypeArguments(superTypeArguments, superClass.getTypeParameters(), actualTypeArguments);
                    actualTypeArguments = superTypeArguments;
                }
                superClass = superClass.getSuperclass();
            }
            Type resolvedType = null;
            if(actualTypeArguments != null) {
                // The variable is matched by position among the declaring class's type parameters,
                // and the argument at that same position is taken.
                TypeVariable[] declaringClassTypes = declaringClass.getTypeParameters();
                for(int i = 0; i < declaringClassTypes.length; ++i) {
                    Type declaringClassTypeVar = declaringClassTypes[i];
                    if(textVar.equals(declaringClassTypeVar)) {
                        resolvedType = actualTypeArguments[i];
                        break;
                    }
                }
            }
            // On success both fieldClass and fieldType come from the resolved type, and the return
            // skips the general resolution below.
            if(resolvedType != null) {
                this.fieldClass = TypeUtil.toClass(resolvedType);
                this.fieldType = resolvedType;
                this.isEnum = this.fieldClass.isEnum() && !JSONAware.class.isAssignableFrom(this.fieldClass);
                return;
            }
        }
        // Types that are not plain classes, such as parameterized types, generic arrays or
        // unresolved variables, go through resolveType, with type defaulting to clazz.
        if(!(fieldType instanceof Class)) {
            if(type == null) {
                type = clazz;
            }
            fieldGenericType = resolveType(type, clazz, fieldType);
            // resolveType returns the very same object when nothing changed, so fieldClass is only
            // re-derived when a new type came back.
            if(fieldGenericType != fieldType) {
                if(fieldGenericType instanceof ParameterizedType) {
                    fieldClass = TypeUtil.toClass(fieldGenericType);
                } else if(fieldGenericType instanceof Class) {
                    fieldClass = TypeUtil.toClass(fieldGenericType);
                }
            }
            fieldType = fieldGenericType;
        }
        this.fieldType = fieldType;
        this.fieldClass = fieldClass;
        // Array classes never count as enums, and neither do enums that implement JSONAware.
        if(!fieldClass.isArray() && fieldClass.isEnum() && !JSONAware.class.isAssignableFrom(fieldClass)) {
            this.isEnum = true;
        } else {
            this.isEnum = false;
        }
    }
    
    /**
     * Substitutes type variables in superType using the arguments carried by actualType, or by
     * clazz's generic superclass. It returns superType unchanged, as the identical object, when it
     * finds nothing to substitute, and the constructor relies on that identity check.
     */
    public static Type resolveType(Type actualType, Class<?> clazz, Type superType) {
        if(clazz == null || actualType == null) {
            return superType;
        }
        // For a generic array the component is resolved first. If it changed, the plain array
        // class is returned, so T[] with T bound to String gives String[].class and drops any type
        // arguments of the component.
        if(superType instanceof GenericArrayType) {
            GenericArrayType genericArrayType = (GenericArrayType) superType;
            Type componentType = genericArrayType.getGenericComponentType();
            Type componentTypeNew = resolveType(actualType, clazz, componentType);
            if(componentType != componentTypeNew) {
                Class<?> componentClass = TypeUtil.toClass(componentTypeNew);
                return Array.newInstance(componentClass, 0).getClass();
            }

            return superType;
        }
        // No substitution is attempted unless TypeUtil reports actualType as a generic parameter
        // type.
        if(!TypeUtil.isGenericParamType(actualType)) {
            return superType;
        }

        // A bare variable is matched by name against the raw class's type parameters, and the
        // argument at the same index is returned.
        if(superType instanceof TypeVariable) {
            ParameterizedType parameterizedType = (ParameterizedType) TypeUtil.getGenericParamType(actualType);
            Class<?> classX = TypeUtil.toClass(parameterizedType);
            TypeVariable typeVariable = (TypeVariable) superType;
            TypeVariable varNames[] = classX.getTypeParameters();
            for(int i = 0; i < varNames.length; ++i) {
                TypeVariable varName = varNames[i];
                if(varName.getName().equals(typeVariable.getName())) {
                    Type actualTypeArgument = parameterizedType.getActualTypeArguments()[i];
                    return actualTypeArgument;
                }
            }

            return superType;
        }

        // For a type such as List<T>, each variable argument is replaced by the argument of the
        // same name. With actualType Box<String> and clazz Box<T>, this gives a new List<String>.
        // If actualType is not parameterized, clazz's generic superclass and that superclass's
        // type parameters supply the pairs.
        if(superType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) superType;
            Type argTypes[] = parameterizedType.getActualTypeArguments();
            boolean changed = false;
            ParameterizedType actualParameterizedType = null;
            TypeVariable actualArgTypes[] = null;
            if(actualType instanceof ParameterizedType) {
                actualParameterizedType = (ParameterizedType) actualType;
                actualArgTypes = clazz.getTypeParameters();
            } else {
                Type clazzGenericType = clazz.getGenericSuperclass();
                if(clazzGenericType instanceof ParameterizedType) {
                    actualParameterizedType = (ParameterizedType) clazzGenericType;
                    actualArgTypes = clazz.getSuperclass().getTypeParameters();
                }
            }
            for(int i = 0; i < argTypes.length && actualParameterizedType != null; ++i) {
                Type argType = argTypes[i];
                if(argType instanceof TypeVariable) {
                    TypeVariable typeVariable = (TypeVariable) argType;
                    for(int j = 0; j < actualArgTypes.length; ++j) {
                        TypeVariable actualArgType = actualArgTypes[j];
                        if(actualArgType.getName().equals(typeVariable.getName())) {
                            Type[] actualParameterizedTypeArgs = actualParameterizedType.getActualTypeArguments();
                            argTypes[i] = actualParameterizedTypeArgs[j];
                            changed = true;
                        }
                    }
                }
            }
            // A new ParameterizedTypeImpl is built only when an argument was replaced, which keeps
            // the identity test in the constructor meaningful.
            if(changed) {
                return new ParameterizedTypeImpl(parameterizedType.getOwnerType(), parameterizedType.getRawType(), argTypes);
            }
        }
        return superType;
    }
    
    /**
     * Orders by sortOrder first, then alphabetically by name: (1,"b") sorts before (2,"a"), and
     * (0,"a") sorts before (0,"b").
     */
    @Override
    public final int compareTo(FieldInfo o) {
        if(sortOrder < o.sortOrder) {
            return -1;
        }

        if(sortOrder > o.sortOrder) {
            return 1;
        }

        return name.compareTo(o.name);
    }
    
    @Override
    public final String toString() {
        return name;
    }
}
