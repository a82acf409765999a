/*
 * Value implementation of ParameterizedType built from an owner type, a raw type and an argument
 * array. It keeps the array reference it is given, and getActualTypeArguments returns that same
 * array. equals and hashCode compare the arguments element by element and the owner and raw types
 * as nullable values, so two instances built from equal parts are equal and hash alike.
 */
package app.serialize;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] typeArguments) {
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // Because the classes must match, an instance is never equal to a ParameterizedType
        // implemented by another class, even one with the same parts.
        if(other == null || getClass() != other.getClass()) {
            return false;
        }

        ParameterizedTypeImpl that = (ParameterizedTypeImpl) other;
        if(!Arrays.equals(typeArguments, that.typeArguments)) {
            return false;
        }

        if(ownerType != null ? !ownerType.equals(that.ownerType) : that.ownerType != null) {
            return false;
        }
        return rawType == null ? that.rawType == null : rawType.equals(that.rawType);
    }

    public final Type[] getActualTypeArguments() {
        return typeArguments;
    }

    public final Type getOwnerType() {
        return ownerType;
    }

    public final Type getRawType() {
        return rawType;
    }
    public final int hashCode() {
        int result = typeArguments != null ? Arrays.hashCode(typeArguments) : 0;
        result = 31 * result + (ownerType == null ? 0 : ownerType.hashCode());
        result = 31 * result + (rawType == null ? 0 : rawType.hashCode());
        return result;
    }

    public final Type typeArguments[];
    public final Type ownerType;
    public final Type rawType;
}
