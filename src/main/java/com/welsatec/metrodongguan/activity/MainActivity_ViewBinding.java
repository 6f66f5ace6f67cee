/*
 * Connects MainActivity to the views of its window. The constructor finds each id, casts the view
 * to the field's type and stores it in the activity, and it sets click listeners that all call
 * target.onViewClicked with the clicked view. Views that take clicks are also kept in this
 * object's own fields, so unbind can still remove their listeners after the activity's fields are
 * set to null. unbind may run only once; a second call throws.
 */
package com.welsatec.metrodongguan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.custom.RouteView;
import com.welsatec.metrodongguan.custom.SubwayWebView;
import com.youth.banner.Banner;

@SuppressWarnings("all")
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;
  /**
   * Each view given a listener is held here until unbind clears it; for layoutTip and btnArrow
   * these are the only references, as the activity has no field for them.
   */
  private View viewBtnSearch;
  private View viewBtnMore;
  private View viewBtnLine;
  private View viewBtnStart;
  private View viewBtnEnd;
  private View viewBtnChange;
  private View viewBtnClose;
  private View viewLayoutLocation;
  private View viewBtnLocation;
  private View viewBtnShare;
  private View viewBtnAdClose;
  private View viewLayoutTip;
  private View viewBtnArrow;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set when this runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // btnArrow and layoutTip live in RouteView's own layout, found through the decor view as well.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    // findRequiredView throws IllegalStateException quoting the description when the id is absent,
    // and castView throws if the view is not a LinearLayout, so the layout and the field type must
    // agree.
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", LinearLayout.class);
    viewBtnSearch = view;
    // DebouncingOnClickListener drops any click that arrives before its posted re-enable has run
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view unchanged to the one handler, which must tell the
        // views apart itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", LinearLayout.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLine, "field 'btnLine' and method 'onViewClicked'");
    target.btnLine = Utils.castView(view, R.id.btnLine, "field 'btnLine'", LinearLayout.class);
    viewBtnLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    // btnStart and btnEnd are RelativeLayouts, unlike the LinearLayout buttons around them;
    // changing the layout's type means changing the field and this cast together.
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", RelativeLayout.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnd, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btnEnd, "field 'btnEnd'", RelativeLayout.class);
    viewBtnEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", LinearLayout.class);
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // webView, routeView, layoutSideBar and layoutRouteNav get a field but no listener;
    // findRequiredViewAsType finds and casts in one step.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", SubwayWebView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.routeView = Utils.findRequiredViewAsType(source, R.id.routeView, "field 'routeView'", RouteView.class);
    target.layoutSideBar = Utils.findRequiredViewAsType(source, R.id.layoutSideBar, "field 'layoutSideBar'", LinearLayout.class);
    // layoutLocation and btnLocation are separate views, each with its own listener into the same
    // handler.
    view = Utils.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation' and method 'onViewClicked'");
    target.layoutLocation = Utils.castView(view, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    viewLayoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRouteNav = Utils.findRequiredViewAsType(source, R.id.layoutRouteNav, "field 'layoutRouteNav'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btnLocation, "field 'btnLocation'", LinearLayout.class);
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four TextViews and the banner are bound for the activity to fill in; none of them takes
    // a click here.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvRouteStart = Utils.findRequiredViewAsType(source, R.id.tvRouteStart, "field 'tvRouteStart'", TextView.class);
    target.tvRouteEnd = Utils.findRequiredViewAsType(source, R.id.tvRouteEnd, "field 'tvRouteEnd'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btnAdClose, "field 'btnAdClose' and method 'onViewClicked'");
    target.btnAdClose = Utils.castView(view, R.id.btnAdClose, "field 'btnAdClose'", RelativeLayout.class);
    viewBtnAdClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field receives layoutTip; the lookup only requires the view to exist so the
    // listener can be set.
    view = Utils.findRequiredView(source, R.id.layoutTip, "method 'onViewClicked'");
    viewLayoutTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnArrow, "method 'onViewClicked'");
    viewBtnArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    // Setting the activity's fields to null drops its references to the views; all twenty fields
    // set in the constructor are cleared.
    target.btnSearch = null;
    target.btnMore = null;
    target.btnLine = null;
    target.btnStart = null;
    target.btnEnd = null;
    target.btnChange = null;
    target.webView = null;
    target.btnClose = null;
    target.routeView = null;
    target.layoutSideBar = null;
    target.layoutLocation = null;
    target.layoutRouteNav = null;
    target.btnLocation = null;
    target.btnShare = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvRouteStart = null;
    target.tvRouteEnd = null;
    target.banner = null;
    target.btnAdClose = null;

    // Listeners are removed through this object's own view fields, since layoutTip and btnArrow
    // have no activity field to reach them by.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnLine.setOnClickListener(null);
    viewBtnLine = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnEnd.setOnClickListener(null);
    viewBtnEnd = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewLayoutLocation.setOnClickListener(null);
    viewLayoutLocation = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnAdClose.setOnClickListener(null);
    viewBtnAdClose = null;
    viewLayoutTip.setOnClickListener(null);
    viewLayoutTip = null;
    viewBtnArrow.setOnClickListener(null);
    viewBtnArrow = null;
  }
}
