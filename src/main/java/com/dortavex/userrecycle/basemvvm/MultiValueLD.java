/*
 * A MutableLiveData subtype whose values are LoginView<T>; it adds no members.
 */
package com.dortavex.userrecycle.basemvvm;

import androidx.lifecycle.MutableLiveData;

import view.LoginView;

public class MultiValueLD<T> extends MutableLiveData<LoginView<T>> {
}
