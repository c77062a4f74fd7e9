package cn.jalmerel.hexinli.counselor.callback;

/**
 * A StringCallback whose after-request hook goes by the name onAfter as well.
 */
public abstract class ApiCallback extends StringCallback {

    @Override
    public void a(int id) {
        super.a(id);
        onAfter(id);
    }

    public void onAfter(int id) {
    }
}
