package com.alrilix.momo.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind an AddTrendsActivity by returning an AddTrendsActivity_ViewBinding for the
 * given target and source.
 */
public final class AddTrendsActivity_ViewBinder implements ViewBinder<AddTrendsActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTrendsActivity target, Object source) {
    return new AddTrendsActivity_ViewBinding<>(target, finder, source);
  }
}
