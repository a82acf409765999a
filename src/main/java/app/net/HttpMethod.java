/*
 * Fixed set of six HTTP request methods, in declaration order.
 */
package app.net;

public enum HttpMethod {
    DELETE,
    GET,
    HEAD,
    POST,
    PUT,
    OPTIONS;

    private HttpMethod() {
    }
}
