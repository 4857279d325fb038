/*
 * Creates a MessageReceiver with its no-argument constructor, then fills its fields through
 * MessageReceiver__MemberInjector. Injection uses the requesting scope itself, because
 * getTargetScope returns it unchanged.
 */
package com.dorlavan.smarttracker.presentation.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MessageReceiver__Factory implements Factory<MessageReceiver> {
  private MemberInjector<MessageReceiver> memberInjector = new MessageReceiver__MemberInjector();

  @Override public MessageReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MessageReceiver messageReceiver = new MessageReceiver();
    // Field injection must follow construction; without it mReadSmsInteractor stays unset.
    memberInjector.inject(messageReceiver, targetScope);
    return messageReceiver;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
