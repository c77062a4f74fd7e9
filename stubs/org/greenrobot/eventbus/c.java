// Stand-in for greenrobot EventBus under its shrunk name org.greenrobot.eventbus.c:
// a() is the default instance, c(Object) posts an event. Hands on to the real
// org.greenrobot.eventbus.EventBus 3.2.0 default instance, so subscribers registered
// through EventBus.getDefault() receive what is posted here.
package org.greenrobot.eventbus;

public class c {

    private static final c DEFAULT = new c();

    public static c a() {
        return DEFAULT;
    }

    public void c(Object event) {
        EventBus.getDefault().post(event);
    }
}
