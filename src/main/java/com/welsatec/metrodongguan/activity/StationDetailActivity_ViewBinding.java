/*
 * Binds StationDetailActivity's ten view fields and routes clicks on six of them to its
 * onViewClicked(View). The constructor resolves each id against the source view and assigns the
 * typed view to the activity field. For clickable views it also keeps the view here so unbind()
 * can remove its listener. unbind() may run only once; it clears the activity's fields first and
 * then the listeners.
 */
package com.welsatec.metrodongguan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsatec.metrodongguan.R;

@SuppressWarnings("all")
public class StationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), whose null check rejects a second call.
   */
  private StationDetailActivity target;

  private View viewBtnStart;

  private View viewBtnEnd;

  private View viewBtnAround;

  private View viewBtnNav;

  private View viewBtnClose;

  private View viewBtnMenu;

  @UiThread
  public StationDetailActivity_ViewBinding(StationDetailActivity target) {
    // Using the decor view means setContentView must already have run, as StationDetailActivity
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailActivity_ViewBinding(final StationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or castView finds another view type, so a layout
    // change that drops or retypes one of these views fails at bind time, with the error naming
    // the field.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // re-enabled, so one double tap on btnStart runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnd, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btnEnd, "field 'btnEnd'", Button.class);
    viewBtnEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAround, "field 'btnAround' and method 'onViewClicked'");
    target.btnAround = Utils.castView(view, R.id.btnAround, "field 'btnAround'", ImageButton.class);
    viewBtnAround = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNav, "field 'btnNav' and method 'onViewClicked'");
    target.btnNav = Utils.castView(view, R.id.btnNav, "field 'btnNav'", ImageButton.class);
    viewBtnNav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // listView and tvTitle, like layoutMap and layoutCover below, get no click listener; they are
    // only assigned to fields.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", LinearLayout.class);
    viewBtnMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layoutMap, "field 'layoutMap'", LinearLayout.class);
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailActivity target = this.target;
    // Fails fast on a repeated unbind instead of calling setOnClickListener on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first. Then each kept view loses its click listener, so no view
    // retained after unbinding still calls back into the activity.
    target.btnStart = null;
    target.btnEnd = null;
    target.btnAround = null;
    target.btnNav = null;
    target.listView = null;
    target.tvTitle = null;
    target.btnClose = null;
    target.btnMenu = null;
    target.layoutMap = null;
    target.layoutCover = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnEnd.setOnClickListener(null);
    viewBtnEnd = null;
    viewBtnAround.setOnClickListener(null);
    viewBtnAround = null;
    viewBtnNav.setOnClickListener(null);
    viewBtnNav = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnMenu.setOnClickListener(null);
    viewBtnMenu = null;
  }
}
