/*
 * Wires MainActivity's bound fields and click handlers to the views of a given source. bind looks
 * up each id with findRequiredView, casts the view to the field's type and stores it on the
 * target. It attaches listeners that forward clicks to target methods: the five channel buttons
 * all go to btn01Click, and the zjcg_fl_bg view goes to zjcg_fl_bgClick. unbind drops the stored
 * field references, so the fields hold views only between bind and unbind.
 */
package com.dortavia.invest.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class MainActivity$$ViewBinder<T extends com.dortavia.invest.ui.index.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails the whole bind
   * instead of leaving a null field; the quoted text names the member in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
    target.imageView5 = finder.castView(view, R.id.imageView5, "field 'imageView5'");
    view = finder.findRequiredView(source, R.id.tab_textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.tab_textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.tab_textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.tab_textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tab_textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.tab_textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tab_textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.tab_textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.tab_textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.tab_textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.zjcg_fl_anim, "field 'zjcg_fl_anim'");
    target.zjcg_fl_anim = finder.castView(view, R.id.zjcg_fl_anim, "field 'zjcg_fl_anim'");
    // One view serves both a field and a click method, so its description names both; the listener
    // below is attached to the same view just stored in zjcg_fl_bg.
    view = finder.findRequiredView(source, R.id.zjcg_fl_bg, "field 'zjcg_fl_bg' and method 'zjcg_fl_bgClick'");
    target.zjcg_fl_bg = finder.castView(view, R.id.zjcg_fl_bg, "field 'zjcg_fl_bg'");
    // The debouncing listener ignores a repeat click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.zjcg_fl_bgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zjvg_iv, "field 'zjvg_iv'");
    target.zjvg_iv = finder.castView(view, R.id.zjvg_iv, "field 'zjvg_iv'");
    // The channel buttons are not stored in fields, only given listeners; each passes its own View
    // so btn01Click can read which id was tapped.
    view = finder.findRequiredView(source, R.id.btn_channel1, "method 'btn01Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_channel2, "method 'btn01Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_channel3, "method 'btn01Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_channel4, "method 'btn01Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_channel5, "method 'btn01Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
  }

  /**
   * Clears the thirteen view fields set in bind; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.zjcg_fl_anim = null;
    target.zjcg_fl_bg = null;
    target.zjvg_iv = null;
  }
}
