/*
 * Lets ButterKnife bind a SetMemoNameDialog by creating a SetMemoNameDialog_ViewBinding, which
 * fills the dialog's view fields and serves as the Unbinder.
 */
package com.alrilix.momo.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetMemoNameDialog_ViewBinder implements ViewBinder<SetMemoNameDialog>  { 
    public Unbinder bind(Finder finder, SetMemoNameDialog target, Object source) { 
        return new SetMemoNameDialog_ViewBinding<>(target, finder, source); 
    } 
}
