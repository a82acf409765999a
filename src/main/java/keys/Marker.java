package keys;

/**
 * 空的类型标记接口。
 */
public interface Marker<T> {
}
