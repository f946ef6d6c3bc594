/*
 * Contract for the content view wrapped by a pull-to-refresh layout. The layout hands it the
 * kernel and the refresh and fixed header views, then moves it by spinner offsets and the header
 * and footer heights. It also asks whether refresh or load-more is possible and forwards
 * touch-down events.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * 刷新内容封装
 */
public interface RefreshContent {

    /**
     * 更改刷新内容界面
     *
     * @param component 加载组件
     * @param fixedHeader 固定在最上面的视图
     */
    void setUpComponent(RefreshKernel component, View refresh, View fixedHeader);

    /**
     * 获取嵌套滚动视图(可以移动的视图)
     */
    @NonNull
    View getScrollableView();

    /**
     * 获取刷新视图
     */
    @NonNull
    View getView();

    /**
     * 移动偏移量
     */
    void moveSpinner(int fullSpinnerY, int headerHeight, int footerHeight);

    /**
     * 设置内容不满一屏时 是否可以上拉加载更多
     */
    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    /**
     * 完成时滚动内容的动画
     */
    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner);

    /**
     * 是否可以下拉刷新
     */
    boolean canRefresh();

    /**
     * 是否可以上拉加载
     */
    boolean canLoadMore();

    /**
     * Lets the layout swap in the rule that decides whether the content is scrolled to its top or
     * bottom edge.
     */
    void setScrollBoundaryDecider(ScrollBoundaryDecider boundaryDecider);

    /**
     * Called with the touch-down event that starts a gesture.
     */
    void onActionDown(MotionEvent event);
}
