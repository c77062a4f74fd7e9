package cn.jalmerel.hexinli.counselor.callback;

/**
 * A StringCallback for the API's answers.
 */
public abstract class ApiCallback extends StringCallback {
}
