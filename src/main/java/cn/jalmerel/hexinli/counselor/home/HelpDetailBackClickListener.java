package cn.jalmerel.hexinli.counselor.home;

/**
 * The help page's back button: WebBackClickListener, under the name HelpDetailActivity uses.
 */
class HelpDetailBackClickListener extends WebBackClickListener {

    HelpDetailBackClickListener(HelpDetailActivity activity) {
        super(activity);
    }
}
