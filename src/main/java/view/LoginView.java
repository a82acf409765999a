package view;

/**
 * One value passed through a MultiValueLD: the response, or the error of a failed request.
 */
public final class LoginView<T> {
    public final T data;
    public final Throwable error;

    public LoginView(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }
}
