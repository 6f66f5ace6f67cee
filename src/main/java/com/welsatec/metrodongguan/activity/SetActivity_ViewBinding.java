/*
 * Connects a SetActivity's views to its fields and its click handling, and later undoes both. The
 * constructor looks up each view by id in the source view and stores six of them in the activity's
 * fields. It routes clicks on six views to the single onViewClicked(View) method, which must tell
 * them apart by id. unbind() reverses both steps and may run once. The private view fields keep
 * each clickable view so its listener can be removed, even where the activity has no field for
 * that view.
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

@SuppressWarnings("all")
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private SetActivity target;

  private View viewBtnClose;

  private View viewBtnAgreement;

  private View viewBtnProtocol;

  private View viewBtnAuth;

  private View viewBtnKefu;

  private View viewBtnMarket;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Binding from the activity alone searches its whole window decor view, so the layout must
    // already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent from the layout or the view has another
    // type, and the description string is what that error names.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    viewBtnClose = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btnAgreement, "field 'btnAgreement'", RelativeLayout.class);
    viewBtnAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProtocol, "field 'btnProtocol' and method 'onViewClicked'");
    target.btnProtocol = Utils.castView(view, R.id.btnProtocol, "field 'btnProtocol'", RelativeLayout.class);
    viewBtnProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", RelativeLayout.class);
    viewBtnAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // btnKefu and btnMarket are only clickable: SetActivity has no field for them, so just the
    // listener is attached and the view kept here for unbind().
    view = Utils.findRequiredView(source, R.id.btnKefu, "method 'onViewClicked'");
    viewBtnKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMarket, "method 'onViewClicked'");
    viewBtnMarket = view;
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
    SetActivity target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on views already cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so the activity holds no bound views after unbinding.
    target.tvTitle = null;
    target.btnClose = null;
    target.btnAgreement = null;
    target.btnProtocol = null;
    target.btnAuth = null;
    target.tvVersion = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity no longer calls back into it.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnAgreement.setOnClickListener(null);
    viewBtnAgreement = null;
    viewBtnProtocol.setOnClickListener(null);
    viewBtnProtocol = null;
    viewBtnAuth.setOnClickListener(null);
    viewBtnAuth = null;
    viewBtnKefu.setOnClickListener(null);
    viewBtnKefu = null;
    viewBtnMarket.setOnClickListener(null);
    viewBtnMarket = null;
  }
}
