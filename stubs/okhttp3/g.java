// Stand-in for OkHttp 3's Call under its shrunk name okhttp3.g. The app only receives it in the
// error hooks; it carries the real okhttp3.Call (OkHttp 3.14.9) that failed.
package okhttp3;

public final class g {

    private final Call call;

    public g(Call call) {
        this.call = call;
    }
}
