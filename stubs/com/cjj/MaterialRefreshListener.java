// Stand-in for the MaterialRefreshLayout library (com.cjj), which no registry serves: the callback
// that MaterialRefreshLayout calls when a pull starts a refresh or a load-more, and when either ends.
package com.cjj;

public abstract class MaterialRefreshListener {

    /** Called when the content is pulled down at its top and released past the trigger distance. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Called when load-more is enabled and the content is pulled up at its end. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** Called when finishRefresh or finishRefreshLoadMore ends a running refresh or load-more. */
    public void onfinish() {
    }
}
