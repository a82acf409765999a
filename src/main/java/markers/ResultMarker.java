package markers;

/**
 * 标记:实现类的点击会给出检测结果
 */
public interface ResultMarker {
}
