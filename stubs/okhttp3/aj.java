// Stand-in for OkHttp 3's Request under its shrunk name okhttp3.aj. The app only receives it in the
// before-request hooks; it carries the real okhttp3.Request (OkHttp 3.14.9) that is being sent.
package okhttp3;

public final class aj {

    private final Request request;

    public aj(Request request) {
        this.request = request;
    }
}
