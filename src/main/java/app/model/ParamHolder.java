/*
 * Plain holder for one parameter: its name, value, type, description, extra field and an arbitrary
 * payload.
 */
package app.model;

public final class ParamHolder {

    public String name;    // 参数名称
    public String value;   // 参数值

    /**
     * 参数类型
     */
    public String type;

    /**
     * 参数的描述信息
     */
    public String description;


    /**
     * 参数扩展字段
     */
    public String extra;

    /**
     * 参数携带的payload
     */
    public Object payload;
}
