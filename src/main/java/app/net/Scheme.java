/*
 * URL schemes whose toString yields the lowercase protocol text.
 */
package app.net;

public enum Scheme {
    HTTP("http"),
    HTTPS("https");

    private final String httpProtocol;

    private Scheme(String httpProtocol) {
        this.httpProtocol = httpProtocol;
    }

    public String toString() {
        return this.httpProtocol;
    }
}
