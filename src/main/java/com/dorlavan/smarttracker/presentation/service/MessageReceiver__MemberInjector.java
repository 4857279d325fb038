/*
 * Assigns MessageReceiver's mReadSmsInteractor from whatever scope the caller passes in; on the
 * factory path that is the requesting scope.
 */
package com.dorlavan.smarttracker.presentation.service;

import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MessageReceiver__MemberInjector implements MemberInjector<MessageReceiver> {
  @Override public void inject(MessageReceiver target, Scope scope) {
    target.mReadSmsInteractor = scope.getInstance(ReadSmsInteractor.class);
  }
}
